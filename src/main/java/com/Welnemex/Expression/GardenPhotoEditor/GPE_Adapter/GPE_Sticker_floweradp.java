/*
 * The thumbnail strip of GPE_BG_adpter, unchanged; only the type name differs.
 */
package com.Welnemex.Expression.GardenPhotoEditor.GPE_Adapter;

import android.content.Context;

import java.util.ArrayList;

public class GPE_Sticker_floweradp extends GPE_BG_adpter {

    public GPE_Sticker_floweradp(ArrayList<Integer> imageList, Context context) {
        super(imageList, context);
    }
}
