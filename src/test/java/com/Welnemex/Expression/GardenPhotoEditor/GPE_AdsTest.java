/*
 * One test builds the crop screen twice through the launcher. The first build runs on
 * Robolectric's default connected network and checks that both ad containers show, with a Unity
 * BannerView as the bottom banner's first child. The second runs after the active network is set
 * to null and checks that both containers and the AdMob view are gone.
 */
package com.Welnemex.Expression.GardenPhotoEditor;

import static com.Welnemex.Expression.GardenPhotoEditor.GPE_Screens.crop;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities.GPE_Imagecrop_activity;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With no reachable ad server the AdMob banner fails: online the Unity banner takes its place. */
@RunWith(RobolectricTestRunner.class)
public class GPE_AdsTest {

    @Test
    public void unityBannerShowsOnlineAndBothAdContainersHideOffline() {
        GPE_Imagecrop_activity online = crop();
        LinearLayout banner = online.findViewById(R.id.bottomBanner);
        assertEquals(View.VISIBLE, online.findViewById(R.id.linerdata).getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The Unity banner is added as the first child of the bottom container.
        assertTrue(banner.getChildAt(0) instanceof BannerView);

        // Robolectric's shadow of the connectivity service, whose answers the test can set.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network from here on; only a screen built after this line sees it, hence the
        // second crop().
        shadowOf(cm).setActiveNetworkInfo(null);
        GPE_Imagecrop_activity offline = crop();
        assertEquals(View.GONE, offline.findViewById(R.id.linerdata).getVisibility());
        // adView is the AdMob banner; offline it is hidden along with both containers.
        assertEquals(View.GONE, offline.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.bottomBanner).getVisibility());
    }
}
