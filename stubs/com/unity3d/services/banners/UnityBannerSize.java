/* Stand-in for the Unity Ads SDK: no ad service can be reached here, so no ad is ever ready. */
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
