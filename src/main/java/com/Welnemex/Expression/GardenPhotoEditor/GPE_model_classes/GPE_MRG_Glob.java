/*
 * Holds one Bitmap in a static field shared across the process; it stays null until some code
 * assigns it.
 */
package com.Welnemex.Expression.GardenPhotoEditor.GPE_model_classes;

import android.graphics.Bitmap;

public class GPE_MRG_Glob {
    public static Bitmap bitmap = null;
}
