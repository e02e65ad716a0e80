/*
 * Drives the photo-set and photo-edit activities under Robolectric with native graphics, so pixels
 * read from views and captured layouts come from real drawing. Each strip test taps a row, then
 * compares the centre colour of three things: the row's drawable resource, the row's own picture,
 * and what ended up on the photo. The edit test runs on one activity in a fixed order: emoji,
 * overlay, then text added empty and again with words. Screen setup, row taps, captures and drags
 * come from the statically imported GPE_Screens helpers. The last test builds multi-finger
 * MotionEvents with touch() and checks the photo's translation, scale and rotation.
 */
package com.Welnemex.Expression.GardenPhotoEditor;

import static com.Welnemex.Expression.GardenPhotoEditor.GPE_AppFlowTest.count;
import static com.Welnemex.Expression.GardenPhotoEditor.GPE_Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_ImageEdit_activity;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_Imageset_activity;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_ColorsControl.GPE_Color_DataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The set and edit screens' strips, tapped row by row, and the set screen's movable photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GPE_StripsTest {

    /** The colour in the middle of a placeholder drawable. */
    static int color(Context context, int drawable) {
        // Sampling the centre of the decoded resource gives one colour per drawable, whatever size
        // it is decoded or shown at.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int shown(ImageView view) {
        // The cast requires the view to hold a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Used for bitmaps that no view holds: the activity's static bmsticker and captured layouts.
     */
    static int middle(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void setScreenStripsSetBackgroundAndAddFlowers() {
        GPE_Imageset_activity set = set();
        set.findViewById(R.id.bg_icon).performClick();
        idle();
        // Tapping the background icon marks its label as the active tab in the yellow1 colour.
        assertEquals(set.getResources().getColor(R.color.yellow1), ((TextView) set.findViewById(R.id.atxtBackground)).getCurrentTextColor());
        View row = tapRow(set, set.findViewById(R.id.recyclerViewBackGround), 3);
        // Row 3's resource and row 3's own picture must both match the background, so the strip
        // shows and applies the same item.
        assertEquals(color(set, GPE_Imageset_activity.Backgroundimage.get(3)), shown(set.findViewById(R.id.background_img)));
        assertEquals(shown((ImageView) row), shown(set.findViewById(R.id.background_img)));

        set.findViewById(R.id.sticker_icon).performClick();
        idle();
        // Opening the sticker strip hides the background strip.
        assertEquals(View.GONE, set.findViewById(R.id.recyclerViewBackGround).getVisibility());
        row = tapRow(set, set.findViewById(R.id.recyclerViewsticker), 33);
        set.findViewById(R.id.next_icon).performClick();
        // The chosen flower is read from the static bmsticker after next_icon is clicked.
        assertEquals(color(set, GPE_Imageset_activity.sticker_flower.get(33)), middle(GPE_Imageset_activity.bmsticker));
        assertEquals(shown((ImageView) row), middle(GPE_Imageset_activity.bmsticker));
    }

    @Test
    public void editScreenStripsAddEmojiSetOverlayAndStyleText() {
        GPE_ImageEdit_activity edit = edit(set());
        View layout = edit.findViewById(R.id.imgedt_relative);
        edit.findViewById(R.id.imageSticker).performClick();
        idle();
        View row = tapRow(edit, edit.findViewById(R.id.recyclerview_sticker), 100);
        // Stickers are added centred, so the middle of the captured layout is the emoji's middle.
        assertEquals(color(edit, GPE_ImageEdit_activity.sticker_emoji.get(100)), middle(capture(layout)));
        assertEquals(shown((ImageView) row), middle(capture(layout)));

        edit.findViewById(R.id.imageOverly).performClick();
        idle();
        row = tapRow(edit, edit.findViewById(R.id.recyclerview_overlay), 4);
        assertEquals(color(edit, GPE_ImageEdit_activity.Overlays.get(4)), shown(edit.findViewById(R.id.imgEffectOverlay)));
        assertEquals(shown((ImageView) row), shown(edit.findViewById(R.id.imgEffectOverlay)));

        // Done with no text shows the font and colour strips, with no text yet to style.
        addText(edit, "");
        RecyclerView fonts = edit.findViewById(R.id.recyclerview_text);
        // Capturing before the taps lets sameAs show that, with no text, the font and colour rows
        // draw nothing new.
        Bitmap none = capture(layout);
        tapRow(edit, fonts, 0);
        tapRow(edit, edit.findViewById(R.id.recyclerview_color), 2);
        assertTrue(capture(layout).sameAs(none));
        addText(edit, "");
        // Past the double-tap timeout, so the next taps on the same rows are single taps again.
        SystemClock.sleep(1000);

        addText(edit, "Garden");
        // The font strip has 22 entries, and the first is labelled Akadora.
        assertEquals(22, fonts.getAdapter().getItemCount());
        assertEquals("Akadora", ((TextView) fonts.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        Bitmap plain = capture(layout);
        // Each font tap must change the rendering: first differs from plain, and font 12 differs
        // from first.
        tapRow(edit, fonts, 0);
        Bitmap first = capture(layout);
        tapRow(edit, fonts, 12);
        assertFalse(first.sameAs(plain));
        assertFalse(capture(layout).sameAs(first));

        // Entry 2 of the colour data set is the colour that row 2 of the colour strip applies.
        int red = new GPE_Color_DataSet().get(2).getIntValue();
        assertEquals(0, count(capture(layout), red));
        tapRow(edit, edit.findViewById(R.id.recyclerview_color), 2);
        // None of that colour before the tap and more than 20 matching pixels after shows that the
        // text itself took the colour.
        assertTrue(count(capture(layout), red) > 20);
    }

    @Test
    public void photoIsDraggedAndPinched() {
        GPE_Imageset_activity set = set();
        View photo = set.findViewById(R.id.crop_setimg);
        View frame = set.findViewById(R.id.Relative1);
        // c is the frame's centre in screen coordinates, the start of both gestures.
        int[] c = onScreen(frame, frame.getWidth() / 2f, frame.getHeight() / 2f);
        // The drag passes +30,+20 and ends at +50,+30, so the total offset is 50,30.
        drag(set, c, new int[]{c[0] + 30, c[1] + 20}, new int[]{c[0] + 50, c[1] + 30});
        assertEquals(50, photo.getTranslationX(), 0.5);
        assertEquals(30, photo.getTranslationY(), 0.5);

        // Two fingers 100 px apart end 200 px apart and turned a quarter.
        float[] one = {c[0] - 50, c[1]}, two = {c[0] + 50, c[1]}, moved = {c[0] - 50, c[1] + 200};
        // All events share one down time, as they do within a single gesture.
        long down = SystemClock.uptimeMillis();
        touch(set, down, MotionEvent.ACTION_DOWN, one);
        // The pointer index 1, shifted into the action, marks the second finger as the one going
        // down.
        touch(set, down, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, one, two);
        // The vector between the fingers goes from (100, 0) to (0, 200). Its length doubles, so
        // the scale is 2, and its angle turns from 0° to 90°.
        touch(set, down, MotionEvent.ACTION_MOVE, one, moved);
        touch(set, down, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, one, moved);
        touch(set, down, MotionEvent.ACTION_UP, one);
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);
        assertEquals(90, photo.getRotation(), 0.5);
        // The pinch leaves the drag's 50 px horizontal translation unchanged.
        assertEquals(50, photo.getTranslationX(), 0.5);
    }

    /**
     * Pointer ids follow the order of points, so the first array is pointer 0 throughout the
     * gesture.
     */
    static void touch(Activity activity, long down, int action, float[]... points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Event time equals down time for every event, so nothing sees time pass within the
        // gesture. Dispatching through the activity routes the event by position, as a real touch
        // would be.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, action, points.length, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }
}
