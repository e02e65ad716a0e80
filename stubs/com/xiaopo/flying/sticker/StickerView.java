/*
 * Working replacement for the flying sticker library, which no reachable registry serves, written
 * from this project's callers.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers above its children. While unlocked, a finger on a sticker drags it; a touch
 * that hits no sticker passes on to the views below.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker current;
    private boolean locked;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Sticker sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    /** Puts the given sticker in the current one's place. */
    public void replace(Sticker sticker) {
        int index = stickers.indexOf(current);
        if (index < 0) return;
        if (sticker != current) sticker.matrix.set(current.matrix);
        stickers.set(index, sticker);
        current = sticker;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (locked) return false;
                Sticker hit = null;
                for (Sticker sticker : stickers) if (sticker.contains(x, y)) hit = sticker;
                if (hit == null) return false;
                current = hit;
                break;
            case MotionEvent.ACTION_MOVE:
                current.matrix.postTranslate(x - lastX, y - lastY);
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
