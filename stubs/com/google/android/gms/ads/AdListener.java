/* Stand-in for the Google Mobile Ads SDK: no ad service can be reached here, so nothing ever loads. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
