/* Stand-in for the Appnext SDK: no ad service can be reached here; the settings go nowhere. */
package com.appnext.banners;

import java.io.Serializable;

public class BannerAdRequest implements Serializable {
    public void setCategories(String categories) {
    }

    public void setPostback(String postback) {
    }
}
