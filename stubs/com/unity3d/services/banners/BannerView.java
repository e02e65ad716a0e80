/* Stand-in for the Unity Ads SDK: no ad service can be reached here, so no ad is ever ready. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

/** An empty banner; load() shows nothing. */
public class BannerView extends View {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
    }

    public void destroy() {
    }
}
