package com.Welnemex.Expression.GardenPhotoEditor.GPE_Views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is attached to: one finger drags it, two fingers scale and turn it. Touch
 * points come in the view's own coordinates, which move with it, so each gesture is measured
 * against where it started on the view.
 */
public class GPE_MultiTouchListener implements View.OnTouchListener {

    float downX, downY, startSpan, startAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(event);
                startAngle = angle(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Go on dragging with the finger that stays.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getX(stays);
                downY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float scale = view.getScaleX() * span(event) / startSpan;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(view.getRotation() + angle(event) - startAngle);
                } else {
                    float[] move = {event.getX() - downX, event.getY() - downY};
                    view.getMatrix().mapVectors(move);
                    view.setTranslationX(view.getTranslationX() + move[0]);
                    view.setTranslationY(view.getTranslationY() + move[1]);
                }
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
