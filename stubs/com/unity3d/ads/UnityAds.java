/* Stand-in for the Unity Ads SDK: no ad service can be reached here, so no ad is ever ready. */
package com.unity3d.ads;

import android.app.Activity;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public final class UnityAds {
    public enum PlacementState { READY, NOT_AVAILABLE }

    public enum UnityAdsError { NOT_INITIALIZED }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public static void load(String placementId) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }

    public static void setListener(IUnityAdsExtendedListener listener) {
    }
}
