/*
 * onCreate makes a mutable ARGB_8888 copy of the shared bitmap, wraps it in a Canvas and shows
 * that same copy in the ImageView, so whatever the canvas draws appears once the view is
 * invalidated. The touch listener maps each touch point into bitmap pixels and paints there with a
 * CLEAR-mode, round-capped paint. lastX/lastY carry one event's point to the next, so each later
 * event draws the segment from the previous point. Only the Done click hands the copy over and
 * sets a result.
 */
package com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.Welnemex.Expression.GardenPhotoEditor.GPE_model_classes.GPE_MRG_Glob;
import com.Welnemex.Expression.GardenPhotoEditor.R;

/**
 * Erases a copy of GPE_MRG_Glob.bitmap under the finger to transparent pixels. Done stores the copy
 * back and returns RESULT_OK; back leaves GPE_MRG_Glob.bitmap as it was (RESULT_CANCELED).
 */
public class GPE_Image_erase_activity extends AppCompatActivity {

    ImageView erase_img;
    /**
     * The one bitmap that the canvas draws on, the view shows and Done publishes.
     */
    Bitmap erasedBitmap;
    Canvas eraseCanvas;
    Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * End of the last drawn stroke, in bitmap pixels, not view pixels.
     */
    float lastX, lastY;
    /** Brush width on the screen, in view pixels. */
    static final float BRUSH_WIDTH = 40;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gpe_activity_image_erase_activity);

        // A Canvas needs a mutable bitmap, hence copy with mutable true; drawing on the copy
        // leaves the original untouched until Done.
        erasedBitmap = GPE_MRG_Glob.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        eraseCanvas = new Canvas(erasedBitmap);
        // CLEAR turns every pixel the paint covers fully transparent, whatever the paint's colour.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeCap(Paint.Cap.ROUND);

        erase_img = findViewById(R.id.erase_img);
        erase_img.setImageBitmap(erasedBitmap);
        erase_img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // From view pixels to the bitmap's, whatever the view's scaling.
                Matrix toBitmap = new Matrix();
                // The image matrix maps bitmap pixels into the view's content area, which starts
                // after the padding, so the padding comes off the touch point before the inverse
                // maps it back.
                erase_img.getImageMatrix().invert(toBitmap);
                float[] point = {event.getX() - erase_img.getPaddingLeft(), event.getY() - erase_img.getPaddingTop()};
                toBitmap.mapPoints(point);
                // Example: a bitmap shown at twice its size gives an inverse that halves, so 40
                // view pixels become a 20-pixel stroke and the brush looks the same on screen.
                erasePaint.setStrokeWidth(toBitmap.mapRadius(BRUSH_WIDTH));
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // A dot on down, so a tap with no move still erases.
                    eraseCanvas.drawCircle(point[0], point[1], erasePaint.getStrokeWidth() / 2, erasePaint);
                } else {
                    // Move and up both draw on from the last point.
                    eraseCanvas.drawLine(lastX, lastY, point[0], point[1], erasePaint);
                }
                lastX = point[0];
                lastY = point[1];
                // The bitmap object is unchanged, so the view must be told to redraw.
                erase_img.invalidate();
                // Returning true keeps the move and up events of this gesture coming here.
                return true;
            }
        });

        findViewById(R.id.btn_erase_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the same object the canvas drew on; RESULT_OK tells the caller apart
                // from back, which leaves the default RESULT_CANCELED.
                GPE_MRG_Glob.bitmap = erasedBitmap;
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
