/*
 * onCreate asks for external-storage write access on API 28 and below, and wires the Gallery
 * button to an image pick started for a result. onActivityResult opens the picked content URI,
 * decodes it into the static bitmap and only then starts the crop screen, so that screen finds the
 * bitmap already set. A pick with another request code or result code, or any exception while
 * opening or decoding, leaves the launcher where it is.
 */
package com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Welnemex.Expression.GardenPhotoEditor.R;

import java.io.InputStream;

/**
 * The launcher: the Gallery button picks a photo, which is decoded into bitmap for the crop screen.
 */
public class GPE_MainActivity extends AppCompatActivity {

    /**
     * Static so the crop screen can read it after it starts; it keeps its old value (null at
     * first) until a pick succeeds.
     */
    public static Bitmap bitmap;
    /**
     * Request code sent with the pick and matched when the answer comes back.
     */
    public static int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gpe_activity_main);

        // The edit screen saves into external storage, which needs this permission up to API 28.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }

        findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the images collection; the answer's data holds the picked item's
                // content URI.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing, so bitmap and the screen stay as they were.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            // try-with-resources closes the stream whether decoding succeeds or throws.
            try (InputStream inputStream = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(inputStream);
                // Started only after bitmap is assigned, because the crop screen reads it.
                startActivity(new Intent(GPE_MainActivity.this, GPE_Imagecrop_activity.class));
            } catch (Exception e) {
                // Any failure is only logged, and the crop screen is not started since that call
                // comes after the decode.
                Log.e("#pick", "" + e);
            }
        }
    }
}
