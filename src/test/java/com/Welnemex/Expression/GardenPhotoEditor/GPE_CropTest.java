/*
 * Each test opens the crop screen from the launcher with the 400x300 photo whose top-left quarter
 * is red and the rest blue. done() clicks the given buttons in order, presses Done, checks that
 * bm1 is always 720x720 and returns GPE_MRG_Glob.bitmap, which holds the crop at its own size. The
 * loop test reuses one screen, so each mode replaces the one before it, and each mode's button
 * must be the only one with yellow text. Other tests trace known red and blue pixels through the
 * circle mask and the rotations, and check that Cancel and Back each finish the screen.
 */
package com.Welnemex.Expression.GardenPhotoEditor;

import static com.Welnemex.Expression.GardenPhotoEditor.GPE_Screens.crop;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_Imagecrop_activity;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_model_classes.GPE_MRG_Glob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** The crop screen's buttons, on the 400x300 photo picked from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GPE_CropTest {

    /**
     * Nine modes, in the same order as the rows of sizes below.
     */
    static final int[] MODES = {R.id.buttonFree, R.id.buttonFitImage, R.id.button1_1, R.id.button3_4, R.id.button4_3,
            R.id.button9_16, R.id.button16_9, R.id.buttonCustom, R.id.buttonCircle};

    /**
     * Buttons are clicked in the order given, before Done.
     */
    private static Bitmap done(GPE_Imagecrop_activity crop, int... buttons) {
        for (int id : buttons) crop.findViewById(id).performClick();
        crop.findViewById(R.id.buttonDone).performClick();
        assertEquals(720, GPE_Imagecrop_activity.bm1.getWidth());
        assertEquals(720, GPE_Imagecrop_activity.bm1.getHeight());
        // The crop's pixels at the crop's own size.
        return GPE_MRG_Glob.bitmap;
    }

    @Test
    public void eachModeCropsItsFrameAndHighlightsItsButton() {
        GPE_Imagecrop_activity crop = crop();
        int yellow = crop.getResources().getColor(R.color.yellow);
        // Worked sizes: 1:1 uses the full height, 300x300; 3:4 is 300*3/4 = 225 wide; 9:16 is
        // 300*9/16 = 168.75, cut to 168; 16:9 is 400*9/16 = 225 high; 4:3 fits the whole 400x300
        // photo.
        int[][] sizes = {{400, 300}, {400, 300}, {300, 300}, {225, 300}, {400, 300}, {168, 300}, {400, 225}, {400, 285}, {300, 300}};
        for (int i = 0; i < MODES.length; i++) {
            Bitmap cropped = done(crop, MODES[i]);
            assertEquals("width of mode " + i, sizes[i][0], cropped.getWidth());
            assertEquals("height of mode " + i, sizes[i][1], cropped.getHeight());
            for (int id : MODES) {
                // True only for the mode just clicked.
                assertEquals(id == MODES[i], ((Button) crop.findViewById(id)).getCurrentTextColor() == yellow);
            }
        }
        // 1:1 keeps the centre: its left edge is the photo's column 50 (red on top, blue below).
        Bitmap square = done(crop, R.id.button1_1);
        assertEquals(Color.RED, square.getPixel(0, 0));
        assertEquals(Color.BLUE, square.getPixel(0, 299));
        assertEquals(Color.BLUE, square.getPixel(299, 0));
    }

    @Test
    public void circleLeavesCornersTransparent() {
        Bitmap circle = done(crop(), R.id.buttonCircle);
        // (2,2) lies outside the circle inscribed in the 300x300 square, so it is fully
        // transparent.
        assertEquals(0, Color.alpha(circle.getPixel(2, 2)));
        // Square (100,100) is photo (150,100), red; (200,200) is photo (250,200), blue.
        assertEquals(Color.RED, circle.getPixel(100, 100));
        assertEquals(Color.BLUE, circle.getPixel(200, 200));
    }

    @Test
    public void rotationTurnsThePixels() {
        GPE_Imagecrop_activity crop = crop();
        // Turned right, the red top-left quarter lies top right.
        Bitmap right = done(crop, R.id.buttonRotateRight, R.id.buttonFitImage);
        assertEquals(300, right.getWidth());
        assertEquals(400, right.getHeight());
        assertEquals(Color.RED, right.getPixel(250, 50));
        assertEquals(Color.BLUE, right.getPixel(50, 50));
        assertEquals(Color.BLUE, right.getPixel(250, 350));
        // Twice left from there: turned left once from the start, red lies bottom left.
        Bitmap left = done(crop, R.id.buttonRotateLeft, R.id.buttonRotateLeft);
        assertEquals(300, left.getWidth());
        assertEquals(Color.RED, left.getPixel(50, 350));
        assertEquals(Color.BLUE, left.getPixel(250, 350));
    }

    @Test
    public void cancelAndBackLeave() {
        GPE_Imagecrop_activity crop = crop();
        // Cancel finishes the screen.
        crop.findViewById(R.id.buttonCancel).performClick();
        assertTrue(crop.isFinishing());

        GPE_Imagecrop_activity other = crop();
        ArrayList<View> back = new ArrayList<>();
        // The back control is found by its text, and the first match is clicked.
        other.getWindow().getDecorView().findViewsWithText(back, other.getString(R.string.back), View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(other.isFinishing());
    }
}
