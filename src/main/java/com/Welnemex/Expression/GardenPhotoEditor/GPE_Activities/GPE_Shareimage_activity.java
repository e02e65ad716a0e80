/*
 * onCreate reads the file path from the "imgloc" extra once and decodes it for the preview. The
 * Share button turns that same path into a content URI through the FileProvider whose authority is
 * the package name plus ".provider", and sends it with ACTION_SEND as a PNG with read access
 * granted, through a chooser.
 */
package com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.Welnemex.Expression.GardenPhotoEditor.R;

import java.io.File;

/**
 * Shows the saved PNG from the "imgloc" extra; Share sends it through a chooser.
 */
public class GPE_Shareimage_activity extends AppCompatActivity {

    /**
     * Path of the saved PNG, used for both the preview and the share.
     */
    String imgloc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gpe_activity_shareimage_activity);

        imgloc = getIntent().getStringExtra("imgloc");
        ((ImageView) findViewById(R.id.share_img)).setImageBitmap(BitmapFactory.decodeFile(imgloc));

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authority must match a provider declared for this package, and the file must
                // lie in a path that provider shares, or getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(GPE_Shareimage_activity.this, getPackageName() + ".provider", new File(imgloc));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the receiving app open the content URI without storage permission of its
                // own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A chooser asks for the target on every share rather than using a default app.
                startActivity(Intent.createChooser(share, getString(R.string.share)));
            }
        });
    }
}
