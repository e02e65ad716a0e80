package com.Welnemex.Expression.GardenPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_ImageEdit_activity;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_Image_erase_activity;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_Imagecrop_activity;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_Imageset_activity;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Opens the screens as the app does, from the launcher, and touches them as a finger would. */
class GPE_Screens {

    static final Uri PHOTO = Uri.parse("content://media/external/images/media/7");

    /** A 400x300 blue photo whose top-left quarter is red. */
    static Bitmap photo() {
        int[] pixels = new int[400 * 300];
        for (int i = 0; i < pixels.length; i++) pixels[i] = i % 400 < 200 && i / 400 < 150 ? Color.RED : Color.BLUE;
        return Bitmap.createBitmap(pixels, 400, 300, Bitmap.Config.ARGB_8888);
    }

    static GPE_MainActivity launcher() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo().compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(PHOTO, new ByteArrayInputStream(png.toByteArray()));
        return Robolectric.buildActivity(GPE_MainActivity.class).setup().get();
    }

    /** Picks the photo in the gallery and returns the pick's answer to the launcher. */
    static void pick(GPE_MainActivity main, int resultCode, Intent data) {
        main.findViewById(R.id.btn_gallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, resultCode, data);
    }

    static GPE_Imagecrop_activity crop() {
        GPE_MainActivity main = launcher();
        pick(main, Activity.RESULT_OK, new Intent().setData(PHOTO));
        return next(main, GPE_Imagecrop_activity.class);
    }

    static GPE_Imageset_activity set() {
        GPE_Imagecrop_activity crop = crop();
        crop.findViewById(R.id.buttonDone).performClick();
        return next(crop, GPE_Imageset_activity.class);
    }

    static GPE_ImageEdit_activity edit(GPE_Imageset_activity set) {
        set.findViewById(R.id.next_icon).performClick();
        return next(set, GPE_ImageEdit_activity.class);
    }

    /** The set screen's Erase tab; the erase screen's intent is the one its result answers. */
    static GPE_Image_erase_activity erase(GPE_Imageset_activity set) {
        set.findViewById(R.id.eraser_icon).performClick();
        Intent intent = shadowOf(set).getNextStartedActivityForResult().intent;
        GPE_Image_erase_activity erase = Robolectric.buildActivity(GPE_Image_erase_activity.class, intent).setup().get();
        idle();
        return erase;
    }

    /** The edit screen's Text tab: types the text in the dialog and presses Done. */
    static void addText(GPE_ImageEdit_activity edit, String text) {
        edit.findViewById(R.id.imageText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(R.id.btn_done).performClick();
        idle();
    }

    /** Starts the screen that the given one asked for, and checks that it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int[] onScreen(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0] + (int) x, at[1] + (int) y};
    }

    /** One finger: down at the first point, moving through the others, up at the last. */
    static void drag(Activity activity, int[]... points) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down, action, points[i][0], points[i][1], 0));
        }
        int[] last = points[points.length - 1];
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, last[0], last[1], 0));
        idle();
    }

    /** Taps the strip's row for that adapter position. */
    static View tapRow(Activity activity, RecyclerView strip, int position) {
        strip.scrollToPosition(position);
        idle();
        View row = strip.findViewHolderForAdapterPosition(position).itemView;
        drag(activity, onScreen(row, row.getWidth() / 2f, row.getHeight() / 2f));
        return row;
    }

    /** What the view shows, drawn as the screen draws it. */
    static Bitmap capture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
