/*
 * Working replacement for the flying sticker library, which no reachable registry serves, written
 * from this project's callers.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** Something drawn by a StickerView at the place that its matrix gives. */
public abstract class Sticker {
    final Matrix matrix = new Matrix();

    /** Draws the sticker in its own coordinates, from 0,0 to getWidth(),getHeight(). */
    protected abstract void drawContent(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
