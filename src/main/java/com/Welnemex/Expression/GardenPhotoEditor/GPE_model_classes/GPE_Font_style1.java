/*
 * Plain mutable holder pairing a display name with a typeface string, both set by the constructor
 * and changeable afterwards through setters.
 */
package com.Welnemex.Expression.GardenPhotoEditor.GPE_model_classes;

public class GPE_Font_style1 {
    /**
     * Package-visible, so code in the same package can read or change these fields without the
     * setters.
     */
    String name,typeFace;

    public GPE_Font_style1(String name, String typeFace) {
        this.name = name;
        this.typeFace = typeFace;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeFace() {
        return typeFace;
    }

    public void setTypeFace(String typeFace) {
        this.typeFace = typeFace;
    }
}
