/* Stand-in for the Google Mobile Ads SDK: no ad service can be reached here, so nothing ever loads. */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
