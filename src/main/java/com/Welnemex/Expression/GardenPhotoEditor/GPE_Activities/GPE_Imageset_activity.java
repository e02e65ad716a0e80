/*
 * Shows the cropped bitmap from GPE_Imagecrop_activity.bm1 over a chosen garden background and
 * lets the user move it, add flower stickers and send it to an erase screen, whose result replaces
 * the image here. Bitmaps pass between screens through public static fields, not intents, so bm1
 * must be set before this activity starts. On "next", the on-screen Relative1 is captured into the
 * static bmsticker, and GPE_ImageEdit_activity opens after an interstitial ad if one is ready.
 * When online, an AdMob banner is requested and a Unity banner replaces it on failure;
 * interstitials come from AdMob with Appnext extras, or else from Unity Ads.
 */
package com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Welnemex.Expression.GardenPhotoEditor.GPE_Adapter.GPE_BG_adpter;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Adapter.GPE_Sticker_floweradp;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Views.GPE_MultiTouchListener;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_model_classes.GPE_MRG_Glob;
import com.Welnemex.Expression.GardenPhotoEditor.R;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.ads.AppnextAdMobCustomEventInterstitial;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import java.util.ArrayList;
import java.util.Arrays;

public class GPE_Imageset_activity extends AppCompatActivity {

    ImageView imageView_crop,img_background;
    ImageView icon_bg,icon_stick,icon_erase,icon_next;

    LinearLayout next_icon,erase_icon,bg_icon,sticker_click;
    LinearLayout bottomBannerView,bannerBottom;
    RelativeLayout Relative1;
    RelativeLayout linerdata;

    AdView mAdView;
    BannerView bottomBanner;
    InterstitialAd mInterstitialAd;
    Bundle extras;

    /**
     * Static, so a value set here outlives this activity; bmsticker receives the drawing-cache
     * capture of Relative1 each time "next" is tapped.
     */
    public static Bitmap bitmap, bmsticker,bmp12;
    /**
     * Request code passed to startActivityForResult for the erase screen and matched again in
     * onActivityResult; both sides read this same field.
     */
    public static int LAUNCH_SECOND_ACTIVITY = 1;
    /**
     * Parallel arrays for the four bottom buttons, in the order background, sticker, erase, next;
     * changeColor pairs icon i with label i, so both arrays must keep the same order.
     */
    ImageView[] showimgarray=new ImageView[4];
    TextView[] showtxtArray=new TextView[4];


    /**
     * Background drawable ids; a tapped list position is used directly as the index here, so
     * tapping position 0 sets gpe_gardenbg_1 and position 15 sets gpe_gardenbg_17.
     */
    public static ArrayList<Integer> Backgroundimage = new ArrayList<>(Arrays.asList(
            R.drawable.gpe_gardenbg_1,
            R.drawable.gpe_gardenbg_2,
            R.drawable.gpe_gardenbg_3,
            R.drawable.gpe_gardenbg_4,
            R.drawable.gpe_gardenbg_5,
            R.drawable.gpe_gardenbg_6,
            R.drawable.gpe_gardenbg_7,
            R.drawable.gpe_gardenbg_8,
            R.drawable.gpe_gardenbg_9,
            R.drawable.gpe_gardenbg_10,
            R.drawable.gpe_gardenbg_11,
            R.drawable.gpe_gardenbg_12,
            R.drawable.gpe_gardenbg_13,
            R.drawable.gpe_gardenbg_14,
            R.drawable.gpe_gardenbg_15,
            R.drawable.gpe_gardenbg_17,
            R.drawable.gpe_gardenbg_18,
            R.drawable.gpe_gardenbg_19,
            R.drawable.gpe_gardenbg_20,
            R.drawable.gpe_gardenbg_21,
            R.drawable.gpe_gardenbg_22,
            R.drawable.gpe_gardenbg_23,
            R.drawable.gpe_gardenbg_24,
            R.drawable.gpe_gardenbg_25,
            R.drawable.gpe_gardenbg_26
    ));
    /**
     * Flower sticker drawable ids, indexed by the tapped position in the sticker list exactly as
     * Backgroundimage is for backgrounds.
     */
    public static ArrayList<Integer> sticker_flower = new ArrayList<>(Arrays.asList(
            R.drawable.gpe_garden_1,
            R.drawable.gpe_garden_2,
            R.drawable.gpe_garden_3,
            R.drawable.gpe_garden_4,
            R.drawable.gpe_garden_5,
            R.drawable.gpe_garden_6,
            R.drawable.gpe_garden_7,
            R.drawable.gpe_garden_8,
            R.drawable.gpe_garden_9,
            R.drawable.gpe_garden_10,
            R.drawable.gpe_garden_11,
            R.drawable.gpe_garden_12,
            R.drawable.gpe_garden_13,
            R.drawable.gpe_garden_14,
            R.drawable.gpe_garden_15,
            R.drawable.gpe_garden_16,
            R.drawable.gpe_garden_17,
            R.drawable.gpe_garden_18,
            R.drawable.gpe_garden_19,
            R.drawable.gpe_garden_20,
            R.drawable.gpe_garden_21,
            R.drawable.gpe_garden_22,
            R.drawable.gpe_garden_23,
            R.drawable.gpe_garden_24,
            R.drawable.gpe_garden_25,
            R.drawable.gpe_garden_26,
            R.drawable.gpe_garden_27,
            R.drawable.gpe_garden_28,
            R.drawable.gpe_garden_29,
            R.drawable.gpe_garden_30,
            R.drawable.gpe_garden_31,
            R.drawable.gpe_garden_32,
            R.drawable.gpe_garden_33,
            R.drawable.gpe_,
            R.drawable.gpe_garden_35,
            R.drawable.gpe_garden_36,
            R.drawable.gpe_garden_37,
            R.drawable.gpe_garden_38,
            R.drawable.gpe_garden_39,
            R.drawable.gpe_garden_40
    ));
    StickerView stickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws; the flags then
        // hide the status bar for a full-screen editor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.gpe_activity_imageset_activity);
        // Only the banner request reads this bundle's contents; loadInterstitialAd puts its config
        // into a new bundle of its own.
        extras=new Bundle();
        linerdata = findViewById(R.id.linerdata);
        bottomBannerView = findViewById(R.id.bottomBanner);
        mAdView = findViewById(R.id.adView);

        // With no active network nothing is requested for the banner and both ad containers are
        // hidden; the interstitial loads below still start either way.
        if (isOnline())
        {
            linerdata.setVisibility(View.VISIBLE);
            BannerAdRequest request = new BannerAdRequest();
            // The Appnext banner settings travel as a serializable object inside extras, attached
            // to the AdMob request for the Appnext banner adapter class.
            request.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            request.setPostback("Postback string");
            extras.putSerializable("AppNextBannerAdRequestKey", request);
            AdRequest adRequest = new AdRequest.Builder()
                    .addCustomEventExtrasBundle(AppnextAdMobBannerAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener()
            {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("#faill",adError.getMessage());
                    // When the AdMob banner fails, a Unity banner of 320 x 50 is built and shown
                    // in its own container instead, once: a failed refresh keeps that one.
                    if (bottomBanner != null) return;
                    bottomBannerView.setVisibility(View.VISIBLE);
                    bottomBanner = new BannerView(GPE_Imageset_activity.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bottomBannerView.addView(bottomBanner);
                    bottomBanner.load();
                }

            });
        }else {
            linerdata.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
        }

        // Loading starts now so an interstitial may already be in mInterstitialAd when "next" is
        // tapped; until its callback fires, the field stays null.
        loadInterstitialAd(extras);

        // Preloads the Unity placement that "next" shows only when no AdMob interstitial is
        // loaded.
        UnityAds.load(getString(R.string.interstitial));


        imageView_crop = findViewById(R.id.crop_setimg);
        img_background = findViewById(R.id.background_img);
        sticker_click = findViewById(R.id.sticker_icon);
        bg_icon = findViewById(R.id.bg_icon);
        stickerView = findViewById(R.id.stickerview1);
        Relative1 = findViewById(R.id.Relative1);
        erase_icon = findViewById(R.id.eraser_icon);
        next_icon = findViewById(R.id.next_icon);

        icon_bg=findViewById(R.id.icon_bg);
        icon_stick=findViewById(R.id.icon_sti);
        icon_erase=findViewById(R.id.icon_erase);
        icon_next=findViewById(R.id.icon_next);

        // The image comes from the crop screen's static field; if it is null, the view simply
        // shows nothing.
        imageView_crop.setImageBitmap(GPE_Imagecrop_activity.bm1);

        // Touches on the cropped image are handed to GPE_MultiTouchListener rather than handled
        // here.
        imageView_crop.setOnTouchListener(new GPE_MultiTouchListener());

        showimgarray[0]=icon_bg;
        showimgarray[1]=icon_stick;
        showimgarray[2]=icon_erase;
        showimgarray[3]=icon_next;

        showtxtArray[0]=findViewById(R.id.atxtBackground);
        showtxtArray[1]=findViewById(R.id.atxtsticker);
        showtxtArray[2]=findViewById(R.id.atxterase);
        showtxtArray[3]=findViewById(R.id.atxtnext);

        // "next" highlights its icon, freezes and captures the composition, then opens
        // GPE_ImageEdit_activity by exactly one of three routes: after an AdMob interstitial is
        // dismissed, after a Unity interstitial finishes, or at once when neither ad is ready.
        next_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeColor(icon_next);

                // Locking keeps the stickers from being moved or edited while and after the layout
                // is captured.
                stickerView.setLocked(true);
                // The drawing cache renders whatever Relative1 holds on screen into a bitmap;
                // buildDrawingCache must run before getDrawingCache so the capture is current.
                Relative1.setDrawingCacheEnabled(true);
                Relative1.buildDrawingCache();
                bmsticker = Relative1.getDrawingCache();

                imageView_crop.setImageBitmap(GPE_Imagecrop_activity.bm1);
                if (mInterstitialAd != null)
                {
                    mInterstitialAd.show(GPE_Imageset_activity.this);

                    // Navigation waits for the dismissal callback, so the edit screen opens only
                    // once the user closes the ad.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            Log.e("#onAdDismisse", mInterstitialAd.toString());
                            // A shown ad can't be shown again: until the next interstitial loads,
                            // a later tap on "next" takes the path with no ad ready.
                            mInterstitialAd = null;
                            loadInterstitialAd(extras);
                            Intent myIntent = new Intent(GPE_Imageset_activity.this, GPE_ImageEdit_activity.class);
                            startActivity(myIntent);

                        }
                    });

                } else {
                    Log.e("#infail","adError.getMessage()");
                    // isReady is true only once the placement preloaded in onCreate has finished
                    // loading; otherwise the edit screen opens straight away and no ad is shown.
                    if (UnityAds.isReady(getString(R.string.interstitial))) {
                        UnityAds.show(GPE_Imageset_activity.this, getString(R.string.interstitial));

                    } else {
                        Intent myIntent = new Intent(GPE_Imageset_activity.this, GPE_ImageEdit_activity.class);
                        startActivity(myIntent);
                    }

                    // The listener is replaced on each tap that takes this branch; only
                    // onUnityAdsFinish acts, and it opens the edit screen for any FinishState,
                    // whether completed, skipped or errored.
                    UnityAds.setListener(new IUnityAdsExtendedListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {

                        }

                        @Override
                        public void onUnityAdsClick(String placementId) {

                        }

                        @Override
                        public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                            Log.e("#rrr",result.name());
                            Intent myIntent = new Intent(GPE_Imageset_activity.this, GPE_ImageEdit_activity.class);
                            startActivity(myIntent);

                        }
                    });
                }


            }
        });


        final RecyclerView recyclerViewbg = findViewById(R.id.recyclerViewBackGround);
        // The third argument reverses the layout, so position 0 is placed at the end of the
        // horizontal row and later items run back toward the start.
        recyclerViewbg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        GPE_BG_adpter bgAdp = new GPE_BG_adpter(Backgroundimage, this);
        recyclerViewbg.setAdapter(bgAdp);
        // RecyclerTouchListener turns a tap into the adapter position of the item under the
        // finger, which indexes Backgroundimage.
        recyclerViewbg.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerViewbg, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Only the resource id is applied; picking another background replaces the
                // previous one, and no bitmap of it is kept here.
                img_background.setImageResource(Backgroundimage.get(position));
                Log.e("bgimage", String.valueOf(Backgroundimage.get(position)));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        final RecyclerView recyclerViewsticker = findViewById(R.id.recyclerViewsticker);
        recyclerViewsticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        GPE_Sticker_floweradp flowerAdapter = new GPE_Sticker_floweradp(sticker_flower, this);
        recyclerViewsticker.setAdapter(flowerAdapter);
        recyclerViewsticker.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerViewsticker, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // A new drawable is fetched on every tap, so tapping the same flower twice adds
                // two independent stickers.
                Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), sticker_flower.get(position));
                stickerView.addSticker(new DrawableSticker(drawable));

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

       bg_icon.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               changeColor(icon_bg);
               // Toggles the background list and always closes the sticker list, so at most one
               // list is visible: tapping once while it is GONE shows it, and tapping again hides
               // it.
               recyclerViewbg.setVisibility(recyclerViewbg.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
               recyclerViewsticker.setVisibility(View.GONE);
           }
       });


        sticker_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeColor(icon_stick);
                // Same toggle as the background button, with the roles of the two lists swapped.
                recyclerViewsticker.setVisibility(recyclerViewsticker.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                recyclerViewbg.setVisibility(View.GONE);
            }
        });

        erase_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists are closed before the erase screen opens; its result comes back
                // through onActivityResult under LAUNCH_SECOND_ACTIVITY.
                changeColor(icon_erase);
                recyclerViewbg.setVisibility(View.GONE);
                recyclerViewsticker.setVisibility(View.GONE);
                Intent i = new Intent(GPE_Imageset_activity.this, GPE_Image_erase_activity.class);
                startActivityForResult(i, LAUNCH_SECOND_ACTIVITY);
                Log.e("#eeee", String.valueOf(LAUNCH_SECOND_ACTIVITY));

            }
        });
    }

    /**
     * Compares by reference against the four icons: the matching index turns icon and label
     * yellow1 and every other index turns white. An ImageView not in the array leaves all four
     * white.
     */
    public void changeColor(ImageView img) {

        for (int i = 0; i < showimgarray.length; i++) {
            if (showimgarray[i] == img) {
                showimgarray[i].setColorFilter(ContextCompat.getColor(this, R.color.yellow1));
                showtxtArray[i].setTextColor(getResources().getColor(R.color.yellow1));
            } else {
                showimgarray[i].setColorFilter(ContextCompat.getColor(this, R.color.white));
                showtxtArray[i].setTextColor(getResources().getColor(R.color.white));
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("#onActivityResult", String.valueOf(requestCode));
        // Only the erase request with RESULT_OK changes anything; a cancelled or other result
        // leaves the current image untouched.
        if (requestCode == LAUNCH_SECOND_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                // The erased image also becomes the one that "next" puts back here.
                GPE_Imagecrop_activity.bm1 = GPE_MRG_Glob.bitmap;
                imageView_crop.setImageBitmap(GPE_MRG_Glob.bitmap);
                Log.e("#result", String.valueOf(GPE_MRG_Glob.bitmap));
            }
        }
    }

    /**
     * Detects taps and long presses on RecyclerView items without adding click listeners to each
     * item view; a GestureDetector classifies the raw touch events the RecyclerView passes to this
     * interceptor.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private GPE_Imageset_activity.RecyclerTouchListener.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final GPE_Imageset_activity.RecyclerTouchListener.ClickListener clickListener) {
            this.clickListener = clickListener;
            // The detector is built once per list and kept for every later touch, so it can follow
            // a gesture across its down and up events.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent return true on the up
                    // event of a single tap, which is the signal onInterceptTouchEvent uses to
                    // fire onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // findChildViewUnder returns null when the press lands between items, and then
                    // no long-click is reported.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Runs for every touch event, but onClick fires only when the detector reports a
            // completed single tap over a child view.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never claims the gesture, so the RecyclerView still scrolls and
            // flings as usual.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        public interface ClickListener {
            void onClick(View view, int position);

            void onLongClick(View view, int position);
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active; a connection that is still
     * being set up counts as online, so a banner may be requested before it completes.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null && ni.isConnectedOrConnecting());
    }

    /**
     * The AdView is paused, resumed and destroyed along with the activity so it stops work while
     * the screen is not visible; the Unity fallback banner is destroyed with it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
        // bottomBanner exists only after an AdMob banner load has failed, so it may still be null
        // here.
        if (bottomBanner != null) {
            bottomBanner.destroy();
        }
    }

    /**
     * Builds the Appnext interstitial settings and requests an AdMob interstitial for the
     * string-resource ad unit. The parameter is replaced by a new bundle, so only the config set
     * here reaches the request. It is called in onCreate and again after each dismissed ad.
     */
    private void loadInterstitialAd(Bundle bundle) {
        InterstitialConfig config = new InterstitialConfig();
        config.setButtonColor("#6AB344");
        config.setPostback("Your_Postback_Params");

        config.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure,Music,Productivity");
        config.setSkipText("Skip");
        config.setMute(false);
        config.setAutoPlay(true);
        config.setCreativeType("managed");
        config.setOrientation("not_set");

        bundle = new Bundle();
        bundle.putSerializable("AppnextConfiguration", config);

        AdRequest adRequest = new AdRequest.Builder()
                .addCustomEventExtrasBundle(AppnextAdMobCustomEventInterstitial.class, bundle)
                .build();


        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.e("#losas","onAdLoaded");

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e("#faiii",loadAdError.getMessage());
                // Clearing the field on failure sends the next tap on "next" to the Unity ad or
                // straight to the edit screen.
                mInterstitialAd = null;
            }
        });


    }

}
