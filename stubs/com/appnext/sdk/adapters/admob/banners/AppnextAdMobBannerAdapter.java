/* Stand-in for the Appnext SDK: no ad service can be reached here; the settings go nowhere. */
package com.appnext.sdk.adapters.admob.banners;

public class AppnextAdMobBannerAdapter {
}
