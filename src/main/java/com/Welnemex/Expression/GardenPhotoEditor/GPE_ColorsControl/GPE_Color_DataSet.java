package com.Welnemex.Expression.GardenPhotoEditor.GPE_ColorsControl;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * The text colours, in the same order on every new instance: the edit screen reads a fresh one by
 * the tapped position.
 */
public class GPE_Color_DataSet extends ArrayList<GPE_Color_DataSet.GPE_Color> {

    public GPE_Color_DataSet() {
        for (String hex : new String[]{"#000000", "#FFFFFF", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
                "#2196F3", "#00BCD4", "#4CAF50", "#8BC34A", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"}) {
            add(new GPE_Color(Color.parseColor(hex)));
        }
    }

    public static class GPE_Color {
        int intValue;

        GPE_Color(int intValue) {
            this.intValue = intValue;
        }

        public int getIntValue() {
            return intValue;
        }
    }
}
