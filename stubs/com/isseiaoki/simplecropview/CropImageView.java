/*
 * Working replacement for SimpleCropView's CropImageView, which no reachable registry serves,
 * written from this project's callers. It shows the (rotated) image with the crop frame drawn over
 * it; the frame is the largest one of the chosen ratio centred on the image, and
 * getCroppedBitmap() returns its pixels.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This stub has no touch handling, so the crop frame cannot be moved or resized, unlike
 * SimpleCropView, where the user drags the frame and its corners.
 */
public class CropImageView extends ImageView {

    /** Each mode's width:height ratio; 0:0 frames the whole image. */
    public enum CropMode {
        FIT_IMAGE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16),
        RATIO_16_9(16, 9), CIRCLE(1, 1), FREE(0, 0);

        final int ratioX, ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    private Bitmap source;
    private int degrees, ratioX, ratioY;
    private boolean circle;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        degrees = 0;
        super.setImageBitmap(bitmap);
    }

    public void setCropMode(CropMode mode) {
        circle = mode == CropMode.CIRCLE;
        ratioX = mode.ratioX;
        ratioY = mode.ratioY;
        invalidate();
    }

    public void setCustomRatio(int x, int y) {
        circle = false;
        ratioX = x;
        ratioY = y;
        invalidate();
    }

    public void rotateImage(RotateDegrees rotate) {
        // Rotation takes effect at once with no animation, and adding 270 is the same as turning
        // back 90.
        degrees = (degrees + (rotate == RotateDegrees.ROTATE_90D ? 90 : 270)) % 360;
        super.setImageBitmap(rotated());
    }

    private Bitmap rotated() {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private Rect frame(int width, int height) {
        int w = width, h = height;
        if (ratioX > 0) {
            if ((long) width * ratioY > (long) height * ratioX) w = height * ratioX / ratioY;
            else h = width * ratioY / ratioX;
        }
        int left = (width - w) / 2, top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    public Bitmap getCroppedBitmap() {
        Bitmap image = rotated();
        Rect f = frame(image.getWidth(), image.getHeight());
        Bitmap cropped = Bitmap.createBitmap(image, f.left, f.top, f.width(), f.height());
        if (!circle) return cropped;
        Bitmap round = Bitmap.createBitmap(f.width(), f.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(0, 0, f.width(), f.height(), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return round;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        RectF r = new RectF(frame(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        if (circle) canvas.drawOval(r, framePaint);
        else canvas.drawRect(r, framePaint);
    }
}
