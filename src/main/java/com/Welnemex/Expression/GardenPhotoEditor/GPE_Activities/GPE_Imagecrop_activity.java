/*
 * Crops the bitmap held in GPE_MainActivity.bitmap, passes the result on, and runs a banner ad
 * along the bottom. onCreate requests an AdMob banner only when a network is present and swaps in
 * a Unity banner if that load fails. It then binds the controls and hands the image to the crop
 * view. Each button click goes through onClick to handleClick, which changes the crop mode and the
 * highlight, rotates the image, cancels, or finishes. Done writes the crop to the static bm1 and
 * to GPE_MRG_Glob.bitmap, then opens GPE_Imageset_activity, which reads them from there.
 */
package com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.Welnemex.Expression.GardenPhotoEditor.GPE_model_classes.GPE_MRG_Glob;
import com.Welnemex.Expression.GardenPhotoEditor.R;
import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.isseiaoki.simplecropview.CropImageView;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * The activity is its own click listener, so every button bound in bindViews shares one handler,
 * and handleClick tells them apart by view id.
 */
public class GPE_Imagecrop_activity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout linerdata;
    AdView mAdView;

    /**
     * Holds the Appnext request that goes to AppnextAdMobBannerAdapter through
     * addCustomEventExtrasBundle.
     */
    Bundle extras;



    /**
     * Stays null until the first AdMob failure creates the Unity banner; the listener and
     * onDestroy both test for null.
     */
    BannerView bottomBanner;
    LinearLayout bannerBottom;


    InterstitialAd mInterstitialAd;

    LinearLayout bottomBannerView;

    /**
     * Static, so the crop outlives this activity and any class can read it without an instance;
     * Done sets bm1 to the 720 by 720 copy.
     */
    public static Bitmap bm1 = null, bm2 = null;
    Button buttonFree, buttonFitImage, button1_1, button4_3, button3_4, button9_16, button16_9, buttonCustom, buttonCircle;

    CropImageView crop_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which Android enforces by throwing
        // if content was already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gpe_activity_imagecrop_activity);


        extras = new Bundle();
        linerdata = findViewById(R.id.linerdata);
        bottomBannerView = findViewById(R.id.bottomBanner);
        mAdView = findViewById(R.id.adView);


        // When offline, the ad containers are hidden and no request is made, so neither banner is
        // created.
        if (isOnline()) {
            linerdata.setVisibility(View.VISIBLE);
            BannerAdRequest bannerAdRequest = new BannerAdRequest();

            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");

            bannerAdRequest.setPostback("Postback string");

            extras.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);

            // The AdMob request carries the extras bundle for the Appnext custom-event adapter,
            // keyed by the adapter class.
            AdRequest adRequest = new AdRequest.Builder().addCustomEventExtrasBundle(AppnextAdMobBannerAdapter.class, extras).build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("#faill", loadAdError.getMessage());

                    // Fall back to a Unity banner when the AdMob banner fails; a refresh that
                    // fails again keeps the one already there.
                    if (bottomBanner != null) return;
                    bottomBannerView.setVisibility(View.VISIBLE);
                    // 320 by 50 is the standard phone banner size, requested here for the fallback
                    // banner.
                    bottomBanner = new BannerView(GPE_Imagecrop_activity.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bottomBannerView.addView(bottomBanner);
                    bottomBanner.load();
                }
            });


        } else {
            linerdata.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
        }

        // bindViews must come before the next line, since crop_img stays null until it runs.
        bindViews();

        // The bitmap comes straight from a static field on GPE_MainActivity, so that activity has
        // to set it before this one opens.
        crop_img.setImageBitmap(GPE_MainActivity.bitmap);
        // The Free button starts highlighted, matching the highlight rule in resetButtonColors.
        buttonFree.setTextColor(getResources().getColor(R.color.yellow));
    }

    private void bindViews() {
        crop_img = findViewById(R.id.crop_img);

        findViewById(R.id.buttonDone).setOnClickListener(this);
        findViewById(R.id.buttonCancel).setOnClickListener(this);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(this);
        findViewById(R.id.buttonRotateRight).setOnClickListener(this);
        findViewById(R.id.buttonFitImage).setOnClickListener(this);
        buttonFitImage = findViewById(R.id.buttonFitImage);
        findViewById(R.id.button1_1).setOnClickListener(this);
        button1_1 = findViewById(R.id.button1_1);
        findViewById(R.id.button3_4).setOnClickListener(this);
        button3_4 = findViewById(R.id.button3_4);
        findViewById(R.id.button4_3).setOnClickListener(this);
        button4_3 = findViewById(R.id.button4_3);
        findViewById(R.id.button9_16).setOnClickListener(this);
        button9_16 = findViewById(R.id.button9_16);
        findViewById(R.id.button16_9).setOnClickListener(this);
        button16_9 = findViewById(R.id.button16_9);
        findViewById(R.id.buttonFree).setOnClickListener(this);
        buttonFree = findViewById(R.id.buttonFree);
        findViewById(R.id.buttonCustom).setOnClickListener(this);
        buttonCustom = findViewById(R.id.buttonCustom);
        findViewById(R.id.buttonCircle).setOnClickListener(this);
        buttonCircle = findViewById(R.id.buttonCircle);

        // Must come after all nine ratio buttons are assigned, since resetButtonColors touches
        // every one of them.
        resetButtonColors();

    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    /**
     * Each ratio case resets all highlights, colours its own button yellow, then sets the mode, so
     * one ratio button is lit at a time. The rotate cases change neither the mode nor the
     * highlight.
     */
    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.buttonDone:

                // The cropped bitmap is scaled with filtering off to a fixed 720 by 720, which
                // ignores the aspect ratio. A 1600 by 900 crop from the 16:9 mode is squeezed into
                // a square, so the log below always prints 720=720.
                bm1 = crop_img.getCroppedBitmap();
                bm1 = Bitmap.createScaledBitmap(bm1, 720, 720, false);


                // A second getCroppedBitmap call gives GPE_MRG_Glob the unscaled crop at its own
                // size, separate from bm1.
                GPE_MRG_Glob.bitmap = crop_img.getCroppedBitmap();

                Log.e("#hsdgd", bm1.getHeight() + "=" + bm1.getWidth());


                // This activity is not finished here, so pressing back in the next screen returns
                // to the crop view.
                startActivity(new Intent(GPE_Imagecrop_activity.this, GPE_Imageset_activity.class));


                break;

            case R.id.buttonCancel:
                // Cancel goes through onBackPressed, so the system back behaviour applies, unlike
                // cropback, which calls finish directly.
                onBackPressed();
                break;
            case R.id.buttonFitImage:
                resetButtonColors();
                buttonFitImage.setTextColor(getResources().getColor(R.color.yellow));
                crop_img.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;
            case R.id.button1_1:
                resetButtonColors();
                button1_1.setTextColor(getResources().getColor(R.color.yellow));

                crop_img.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            case R.id.button3_4:
                resetButtonColors();
                button3_4.setTextColor(getResources().getColor(R.color.yellow));
                crop_img.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case R.id.button4_3:
                resetButtonColors();
                button4_3.setTextColor(getResources().getColor(R.color.yellow));
                crop_img.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;
            case R.id.button9_16:
                resetButtonColors();
                button9_16.setTextColor(getResources().getColor(R.color.yellow));
                crop_img.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;
            case R.id.button16_9:
                resetButtonColors();
                button16_9.setTextColor(getResources().getColor(R.color.yellow));
                crop_img.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;
            case R.id.buttonCustom:
                resetButtonColors();
                buttonCustom.setTextColor(getResources().getColor(R.color.yellow));
                // Unlike the other modes, Custom uses setCustomRatio with a fixed 7 to 5 width to
                // height ratio, which the user cannot change.
                crop_img.setCustomRatio(7, 5);
                break;
            case R.id.buttonCircle:
                resetButtonColors();
                buttonCircle.setTextColor(getResources().getColor(R.color.yellow));
                crop_img.setCropMode(CropImageView.CropMode.CIRCLE);
                break;
            case R.id.buttonFree:
                resetButtonColors();
                buttonFree.setTextColor(getResources().getColor(R.color.yellow));
                crop_img.setCropMode(CropImageView.CropMode.FREE);
                break;
            case R.id.buttonRotateLeft:
                // ROTATE_M90D turns the image by minus 90 degrees; the Right button below uses
                // plus 90.
                crop_img.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.buttonRotateRight:
                crop_img.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;


        }
    }

    /**
     * Takes a View argument, the signature that a layout android:onClick attribute needs.
     */
    public void cropback(View view) {
        finish();
    }


    /**
     * Sets all nine ratio buttons to white; each caller then colours one of them yellow. The
     * rotate, Done and Cancel buttons are not touched.
     */
    private void resetButtonColors() {
        buttonCircle.setTextColor(getResources().getColor(R.color.white));
        buttonCustom.setTextColor(getResources().getColor(R.color.white));
        buttonFree.setTextColor(getResources().getColor(R.color.white));
        button16_9.setTextColor(getResources().getColor(R.color.white));
        button9_16.setTextColor(getResources().getColor(R.color.white));
        button4_3.setTextColor(getResources().getColor(R.color.white));
        button3_4.setTextColor(getResources().getColor(R.color.white));
        button1_1.setTextColor(getResources().getColor(R.color.white));
        buttonFitImage.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * Reads the active network; a null result means no network. isConnectedOrConnecting also
     * counts a network that is still connecting, so the AdMob load can still fail and trigger the
     * Unity fallback.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Pause, resume and destroy keep the AdMob banner in step with the activity lifecycle; destroy
     * also releases the Unity fallback banner.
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
        // Only set when the fallback ran, so an activity whose AdMob banner loaded has nothing to
        // release here.
        if (bottomBanner != null) {
            bottomBanner.destroy();
        }

    }


}
