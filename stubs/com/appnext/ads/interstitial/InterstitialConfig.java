/* Stand-in for the Appnext SDK: no ad service can be reached here; the settings go nowhere. */
package com.appnext.ads.interstitial;

import java.io.Serializable;

public class InterstitialConfig implements Serializable {
    public void setButtonColor(String color) {
    }

    public void setPostback(String postback) {
    }

    public void setCategories(String categories) {
    }

    public void setSkipText(String text) {
    }

    public void setMute(boolean mute) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setCreativeType(String type) {
    }

    public void setOrientation(String orientation) {
    }
}
