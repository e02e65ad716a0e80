/*
 * Working replacement for the flying sticker library, which no reachable registry serves, written
 * from this project's callers.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/** Draws its text in its typeface and colour; resizeText() sizes the sticker to the text. */
public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private int width, height;

    public TextSticker(Context context) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        // A sized sticker stays fitted to its text in the new face.
        if (width > 0) resizeText();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void resizeText() {
        width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        height = layout().getHeight();
    }

    private StaticLayout layout() {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 1)).setAlignment(alignment).build();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        layout().draw(canvas);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
