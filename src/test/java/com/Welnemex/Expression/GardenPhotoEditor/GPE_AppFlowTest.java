/*
 * Three tests drive the screens through GPE_Screens on a 400x300 blue photo whose top-left quarter
 * is red. The long test pushes the photo through crop, set, erase, edit, save and share, and
 * follows one erased spot through each view's image matrix into the saved PNG. The other two check
 * that a cancelled pick and a cancelled erase change nothing. Screens pass bitmaps to each other
 * through static fields, which is why the tests read GPE_MainActivity.bitmap,
 * GPE_Imagecrop_activity.bm1, GPE_MRG_Glob.bitmap and GPE_Imageset_activity.bmsticker directly.
 * Native graphics mode makes bitmaps hold real pixels, so getPixel checks mean something.
 */
package com.Welnemex.Expression.GardenPhotoEditor;

import static com.Welnemex.Expression.GardenPhotoEditor.GPE_Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_ImageEdit_activity;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_Image_erase_activity;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_Imagecrop_activity;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_Imageset_activity;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_MainActivity;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_Shareimage_activity;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_model_classes.GPE_MRG_Glob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The whole path from the launcher to the share chooser, and the two ways back out of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GPE_AppFlowTest {

    @Test
    public void photoGoesFromPickToSharedPng() {
        GPE_Imagecrop_activity crop = crop();
        assertEquals(400, GPE_MainActivity.bitmap.getWidth());
        // The crop view shows the very bitmap the launcher decoded.
        assertSame(GPE_MainActivity.bitmap, ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.crop_img)).getDrawable()).getBitmap());
        crop.findViewById(R.id.buttonDone).performClick();
        // Done gives a 720x720 bm1 while the crop itself goes to GPE_MRG_Glob.bitmap.
        assertEquals(720, GPE_Imagecrop_activity.bm1.getWidth());
        assertEquals(720, GPE_Imagecrop_activity.bm1.getHeight());
        GPE_Imageset_activity set = next(crop, GPE_Imageset_activity.class);

        // Erase: a stroke over the blue right half of the crop.
        GPE_Image_erase_activity erase = erase(set);
        ImageView eraseImg = erase.findViewById(R.id.erase_img);
        // Points in GPE_MRG_Glob.bitmap pixels; x 280 to 320 on row 150 lie in the blue part,
        // since x is at least 200.
        float[] from = {280, 150}, to = {320, 150};
        // The image matrix turns bitmap pixels into view coordinates, and onScreen then adds the
        // view's place in the window.
        eraseImg.getImageMatrix().mapPoints(from);
        eraseImg.getImageMatrix().mapPoints(to);
        drag(erase, onScreen(eraseImg, from[0], from[1]), onScreen(eraseImg, to[0], to[1]));
        erase.findViewById(R.id.btn_erase_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        // Column 300 lies between the stroke's ends at 280 and 320, so it is now transparent.
        assertEquals(0, Color.alpha(GPE_MRG_Glob.bitmap.getPixel(300, 150)));
        // Column 390 is 70 pixels past the stroke's end, far enough to stay blue.
        assertEquals(Color.BLUE, GPE_MRG_Glob.bitmap.getPixel(390, 150));
        // Robolectric does not deliver results by itself, so the erase result is handed to the set
        // screen here.
        shadowOf(set).receiveResult(erase.getIntent(), Activity.RESULT_OK, null);
        ImageView setImg = set.findViewById(R.id.crop_setimg);
        // On RESULT_OK the set screen shows the erased bitmap itself.
        assertSame(GPE_MRG_Glob.bitmap, ((BitmapDrawable) setImg.getDrawable()).getBitmap());
        // Runs the tasks queued on the main looper before going on.
        idle();

        // Next: no interstitial is ready, so the edit screen opens straight away.
        GPE_ImageEdit_activity edit = edit(set);
        ImageView editImg = edit.findViewById(R.id.img_edit);
        // The edit screen shows bmsticker, a static set by the set screen.
        assertSame(GPE_Imageset_activity.bmsticker, ((BitmapDrawable) editImg.getDrawable()).getBitmap());
        assertSame("the set screen keeps the erase", GPE_MRG_Glob.bitmap, ((BitmapDrawable) setImg.getDrawable()).getBitmap());
        addText(edit, "Garden");

        // The save draws the layout as it is now, while the text strips still show.
        Matrix saveMatrix = new Matrix(editImg.getImageMatrix());
        // With no Pictures folder nothing is written, so nothing is shared.
        shadowOf(edit).clearNextStartedActivities();
        // The first save has no Pictures folder to write into.
        edit.findViewById(R.id.imageSave).performClick();
        // No file, so no share screen is started and a toast says so.
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // With the folder in place, the second save can write.
        new File(Environment.getExternalStorageDirectory(), "Pictures").mkdirs();
        edit.findViewById(R.id.imageSave).performClick();
        GPE_Shareimage_activity share = next(edit, GPE_Shareimage_activity.class);
        File png = new File(share.getIntent().getStringExtra("imgloc"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/PHOTO EDITOR"), png.getParentFile());
        // The name is eight digits, an underscore, six digits and .png.
        assertTrue(png.getName().matches("\\d{8}_\\d{6}\\.png"));
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        // The erased spot, from the crop's pixels through the set screen's and edit screen's views.
        float[] spot = {300, 150};
        // From GPE_MRG_Glob.bitmap pixels to set-view coordinates, then through the edit view's
        // saved matrix into the saved PNG's pixels.
        setImg.getImageMatrix().mapPoints(spot);
        saveMatrix.mapPoints(spot);
        // Only "not blue" is checked: the erased spot shows whatever lies behind it in the saved
        // image.
        assertNotEquals(Color.BLUE, saved.getPixel((int) spot[0], (int) spot[1]));
        // 40 pixels to the right is past the erased area and still blue.
        assertEquals(Color.BLUE, saved.getPixel((int) spot[0] + 40, (int) spot[1]));
        // The photo holds only red and blue, so black pixels can only come from the text; more
        // than 20 of them means the text was drawn.
        assertTrue("text sticker drawn", count(saved, Color.BLACK) > 20);

        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The started intent is the chooser, with the send intent inside as EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Package name plus ".provider", as the share screen builds it.
        assertEquals("com.Welnemex.Expression.GardenPhotoEditor.provider", uri.getAuthority());
        // The URI ends with the saved file's name.
        assertEquals(png.getName(), uri.getLastPathSegment());
    }

    @Test
    public void cancelledPickOpensNothing() {
        // Cleared first, so a bitmap left by an earlier test cannot satisfy the last check.
        GPE_MainActivity.bitmap = null;
        GPE_MainActivity main = launcher();
        // A cancelled pick with no data.
        pick(main, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(GPE_MainActivity.bitmap);
    }

    @Test
    public void cancelledEraseChangesNothing() {
        // set() runs crop and Done, so GPE_MRG_Glob.bitmap holds the crop.
        GPE_Imageset_activity set = set();
        Bitmap before = GPE_MRG_Glob.bitmap;
        GPE_Image_erase_activity erase = erase(set);
        ImageView eraseImg = erase.findViewById(R.id.erase_img);
        // One point: down and up at the view's centre, which erases a dot on the erase screen's
        // copy.
        drag(erase, onScreen(eraseImg, eraseImg.getWidth() / 2f, eraseImg.getHeight() / 2f));
        // Back finishes the screen and leaves the default RESULT_CANCELED.
        erase.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(erase.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(erase).getResultCode());
        assertSame(before, GPE_MRG_Glob.bitmap);
        // (200,150) is the photo's centre, near where the dot landed, and it stays blue because
        // only the copy was drawn on.
        assertEquals(Color.BLUE, before.getPixel(200, 150));
        shadowOf(set).receiveResult(erase.getIntent(), Activity.RESULT_CANCELED, null);
        ImageView setImg = set.findViewById(R.id.crop_setimg);
        // After a cancel the set view shows bm1.
        assertSame(GPE_Imagecrop_activity.bm1, ((BitmapDrawable) setImg.getDrawable()).getBitmap());
    }

    /**
     * Visits every pixel; a match needs the exact ARGB value, alpha included.
     */
    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++) if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }
}
