/*
 * Runs the photo-editing screen. It shows the bitmap that GPE_Imageset_activity prepared and lets
 * the user place emoji stickers and styled text on a StickerView and lay an overlay image on top.
 * It then renders the editing area to a PNG and opens the share screen with the file's path. Four
 * bottom buttons (text, stickers, overlay, save) highlight themselves through changeColor and show
 * or hide horizontal RecyclerViews, whose taps arrive through the nested RecyclerTouchListener
 * with the adapter position. The font and color lists act on the textSticker field, which only the
 * text dialog's Done button fills, so they do nothing until text has been added. When a network is
 * available, an AdMob banner carrying AppNext extras is requested, with a Unity banner created if
 * that load fails.
 */
package com.Welnemex.Expression.GardenPhotoEditor.GPE_Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Welnemex.Expression.GardenPhotoEditor.GPE_Adapter.GPE_Color_picker_adpter;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Adapter.GPE_Font_style_adpter;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Adapter.GPE_Overlay_adpter;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_Adapter.GPE_Sticker_floweradp;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_ColorsControl.GPE_Color_DataSet;
import com.Welnemex.Expression.GardenPhotoEditor.GPE_model_classes.GPE_Font_style1;
import com.Welnemex.Expression.GardenPhotoEditor.R;
import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class GPE_ImageEdit_activity extends AppCompatActivity{

    ImageView img_edit;
    RelativeLayout imgedt_relative;
    /**
     * Color given to a new text sticker. A value of 0 is treated as unset, and the Done handler
     * then uses black, so Color.TRANSPARENT, which is also 0, cannot be chosen this way.
     */
    int colorValue=0;
    /**
     * Chooses what Done does with text: 0 builds a fresh TextSticker, and any other value reuses
     * textStickerEdit.
     */
    int textValue=0;


    /**
     * bitmaplayout holds the drawing-cache bitmap of imgedt_relative captured by the most recent
     * save.
     */
    Bitmap bmp,bitmaplayout;
    AlertDialog alertDialog;

    EditText edittextdialog;
    /**
     * Absolute path of the last PNG that onClickkk wrote. It is static, so it outlives this
     * activity instance and other classes can read it, and a failed save leaves it unchanged.
     */
    public static String SHARE_IMAGE;

    /**
     * Applied to a new text sticker when non-null; otherwise the sticker keeps its default
     * typeface.
     */
    Typeface typefaceText=null;
    /**
     * textSticker is the sticker that the font and color lists restyle: the one most recently
     * built by the text dialog, or null before that. textStickerEdit is what the dialog reuses
     * when textValue is non-zero.
     */
    TextSticker textSticker,textStickerEdit;

    /**
     * Builds a new list of 22 display names, each paired with an asset font file, on every call.
     * The font adapter and the font tap handler each call it and index it by the same position, so
     * the order here is what links a tapped row to its file.
     */
    public static ArrayList<GPE_Font_style1>fontArrayList(){
        ArrayList<GPE_Font_style1>fontList=new ArrayList<>();
        fontList.add(new GPE_Font_style1("Akadora", "ffont1.ttf"));
        fontList.add(new GPE_Font_style1("Atelas", "ffont2.ttf"));
        fontList.add(new GPE_Font_style1("Beatles", "ffont3.ttf"));
        fontList.add(new GPE_Font_style1("Blkchry", "ffont4.ttf"));
        fontList.add(new GPE_Font_style1("Damion", "ffont6.ttf"));
        fontList.add(new GPE_Font_style1("Great Vibes", "ffont7.otf"));
        fontList.add(new GPE_Font_style1("Greenpil", "ffont8.otf"));
        fontList.add(new GPE_Font_style1("Grinched", "ffont9.ttf"));
        fontList.add(new GPE_Font_style1("Indie Flower", "ffont10.ttf"));
        fontList.add(new GPE_Font_style1("Libertango", "ffont11.ttf"));
        fontList.add(new GPE_Font_style1("Lobster", "ffont12.ttf"));
        fontList.add(new GPE_Font_style1("Niconne", "ffont13.ttf"));
        fontList.add(new GPE_Font_style1("Parry Hotter", "ffont14.ttf"));
        fontList.add(new GPE_Font_style1("Playball", "ffont15.ttf"));
        fontList.add(new GPE_Font_style1("Strato", "ffont16.ttf"));
        fontList.add(new GPE_Font_style1("Satisfy", "ffont17.ttf"));
        fontList.add(new GPE_Font_style1("Laine", "ffont18.otf"));
        fontList.add(new GPE_Font_style1("Binz", "ffont20.ttf"));
        fontList.add(new GPE_Font_style1("Blunt", "ffont21.ttf"));
        fontList.add(new GPE_Font_style1("Jester", "ffont22.ttf"));
        fontList.add(new GPE_Font_style1("Waltograph", "ffont23.ttf"));
        fontList.add(new GPE_Font_style1("Windsong", "ffont24.ttf"));
        return fontList;
    }



    /**
     * The 139 emoji drawable IDs behind the sticker list. The tap handler reads this same list, so
     * an adapter position maps directly to the drawable that gets added. The list is static and
     * mutable, so changing it at runtime affects both.
     */
    public static ArrayList<Integer> sticker_emoji = new ArrayList<>(Arrays.asList(R.drawable.gpe_emoji_st1, R.drawable.gpe_emoji_st2, R.drawable.gpe_emoji_st3,
            R.drawable.gpe_emoji_st4, R.drawable.gpe_emoji_st5, R.drawable.gpe_emoji_st6, R.drawable.gpe_emoji_st7, R.drawable.gpe_emoji_st8, R.drawable.gpe_emoji_st9,
            R.drawable.gpe_emoji_st10, R.drawable.gpe_emoji_st11, R.drawable.gpe_emoji_st12, R.drawable.gpe_emoji_st13, R.drawable.gpe_emoji_st14, R.drawable.gpe_emoji_st15,
            R.drawable.gpe_emoji_st16, R.drawable.gpe_emoji_st17, R.drawable.gpe_emoji_st18, R.drawable.gpe_emoji_st19, R.drawable.gpe_emoji_st20, R.drawable.gpe_emoji_st21,
            R.drawable.gpe_emoji_st22, R.drawable.gpe_emoji_st23, R.drawable.gpe_emoji_st24, R.drawable.gpe_emoji_st25, R.drawable.gpe_emoji_st26, R.drawable.gpe_emoji_st27,
            R.drawable.gpe_emoji_st28, R.drawable.gpe_emoji_st29, R.drawable.gpe_emoji_st30, R.drawable.gpe_emoji_st31, R.drawable.gpe_emoji_st32, R.drawable.gpe_emoji_st33,
            R.drawable.gpe_emoji_st34, R.drawable.gpe_emoji_st35, R.drawable.gpe_emoji_st36, R.drawable.gpe_emoji_st37, R.drawable.gpe_emoji_st38, R.drawable.gpe_emoji_st39,
            R.drawable.gpe_emoji_st40, R.drawable.gpe_emoji_st41, R.drawable.gpe_emoji_st42, R.drawable.gpe_emoji_st43, R.drawable.gpe_emoji_st44, R.drawable.gpe_emoji_st45,
            R.drawable.gpe_emoji_st46, R.drawable.gpe_emoji_st47, R.drawable.gpe_emoji_st48, R.drawable.gpe_emoji_st49, R.drawable.gpe_emoji_st50, R.drawable.gpe_emoji_st51,
            R.drawable.gpe_emoji_st52, R.drawable.gpe_emoji_st53, R.drawable.gpe_emoji_st54, R.drawable.gpe_emoji_st55, R.drawable.gpe_emoji_st56, R.drawable.gpe_emoji_st57,
            R.drawable.gpe_emoji_st58, R.drawable.gpe_emoji_st59, R.drawable.gpe_emoji_st60, R.drawable.gpe_emoji_st61, R.drawable.gpe_emoji_st62, R.drawable.gpe_emoji_st63,
            R.drawable.gpe_emoji_st64, R.drawable.gpe_emoji_st65, R.drawable.gpe_emoji_st66, R.drawable.gpe_emoji_st67, R.drawable.gpe_emoji_st68, R.drawable.gpe_emoji_st69,
            R.drawable.gpe_emoji_st70, R.drawable.gpe_emoji_st71, R.drawable.gpe_emoji_st72, R.drawable.gpe_emoji_st73, R.drawable.gpe_emoji_st74, R.drawable.gpe_emoji_st75,
            R.drawable.gpe_emoji_st76, R.drawable.gpe_emoji_st77, R.drawable.gpe_emoji_st78, R.drawable.gpe_emoji_st79, R.drawable.gpe_emoji_st80, R.drawable.gpe_emoji_st81,
            R.drawable.gpe_emoji_st82, R.drawable.gpe_emoji_st83, R.drawable.gpe_emoji_st84, R.drawable.gpe_emoji_st85, R.drawable.gpe_emoji_st86, R.drawable.gpe_emoji_st87,
            R.drawable.gpe_emoji_st88, R.drawable.gpe_emoji_st89, R.drawable.gpe_emoji_st90, R.drawable.gpe_emoji_st91, R.drawable.gpe_emoji_st92, R.drawable.gpe_emoji_st93,
            R.drawable.gpe_emoji_st94, R.drawable.gpe_emoji_st95, R.drawable.gpe_emoji_st96, R.drawable.gpe_emoji_st97, R.drawable.gpe_emoji_st98, R.drawable.gpe_emoji_st99,
            R.drawable.gpe_emoji_st100, R.drawable.gpe_emoji_st101, R.drawable.gpe_emoji_st102, R.drawable.gpe_emoji_st103, R.drawable.gpe_emoji_st104, R.drawable.gpe_emoji_st105,
            R.drawable.gpe_emoji_st106, R.drawable.gpe_emoji_st107, R.drawable.gpe_emoji_st108, R.drawable.gpe_emoji_st109, R.drawable.gpe_emoji_st110, R.drawable.gpe_emoji_st111,
            R.drawable.gpe_emoji_st112, R.drawable.gpe_emoji_st113, R.drawable.gpe_emoji_st114, R.drawable.gpe_emoji_st115, R.drawable.gpe_emoji_st116, R.drawable.gpe_emoji_st117,
            R.drawable.gpe_emoji_st118, R.drawable.gpe_emoji_st119, R.drawable.gpe_emoji_st120, R.drawable.gpe_emoji_st121, R.drawable.gpe_emoji_st122, R.drawable.gpe_emoji_st123,
            R.drawable.gpe_emoji_st124, R.drawable.gpe_emoji_st125, R.drawable.gpe_emoji_st126, R.drawable.gpe_emoji_st127, R.drawable.gpe_emoji_st128, R.drawable.gpe_emoji_st129,
            R.drawable.gpe_emoji_st130, R.drawable.gpe_emoji_st131, R.drawable.gpe_emoji_st132, R.drawable.gpe_emoji_st133, R.drawable.gpe_emoji_st134, R.drawable.gpe_emoji_st135,
            R.drawable.gpe_emoji_st136, R.drawable.gpe_emoji_st137, R.drawable.gpe_emoji_st138, R.drawable.gpe_emoji_st139));

    /**
     * The 15 overlay drawable IDs. Index i drives both the overlay list row and the image set on
     * imgEffectOverlay when that row is tapped.
     */
    public static ArrayList<Integer> Overlays = new ArrayList<>(Arrays.asList(R.drawable.gpe_overlay1, R.drawable.gpe_overlay2, R.drawable.gpe_overlay3,
            R.drawable.gpe_overlay4, R.drawable.gpe_overlay5, R.drawable.gpe_overlay6, R.drawable.gpe_overlay7, R.drawable.gpe_overlay8,
            R.drawable.gpe_overlay9, R.drawable.gpe_overlay10, R.drawable.gpe_overlay11, R.drawable.gpe_overlay12, R.drawable.gpe_overlay13,
            R.drawable.gpe_overlay14, R.drawable.gpe_overlay15));



    ImageView imageSticker, imageOverlay,imageSave,imagetext;
    ImageView imgEffectOverlay;

    StickerView stickerview2;
    /**
     * Parallel arrays filled in onCreate: index 0 is text, 1 stickers, 2 overlay and 3 save.
     * changeColor relies on imgarray[i] and txtArray[i] belonging to the same button.
     */
    ImageView [] imgarray=new ImageView[4];
    TextView [] txtArray=new TextView[4];



    RecyclerView recycler_sticker, recycler_overlay,recyclerViewtext,recyclerViewcolor;

    AdView mAdView;
    BannerView bottomBanner;
    InterstitialAd mInterstitialAd;


    /**
     * Bundle of AppNext request settings, passed to the AdMob request as custom-event extras.
     */
    Bundle extras;

    RelativeLayout linerdata;
    LinearLayout bottomBannerView,bannerBottom;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; once content is set, Android
        // rejects the call with an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gpe_activity_image_edit_activity);
        extras = new Bundle();
        linerdata=findViewById(R.id.linerdata);
        bottomBannerView=findViewById(R.id.bottomBanner);

        mAdView = findViewById(R.id.adView);
        // Banners are requested only when isOnline reports an active network. Offline, the ad
        // container and the AdView are set to GONE, so they take no layout space.
        if (isOnline())  {
            linerdata.setVisibility(View.VISIBLE);

            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerAdRequest.setPostback("Postback string");
            // The BannerAdRequest travels under this key inside the extras bundle, which
            // addCustomEventExtrasBundle ties to AppnextAdMobBannerAdapter only.
            extras.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);
            AdRequest adRequest = new AdRequest.Builder().addCustomEventExtrasBundle(AppnextAdMobBannerAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);
            // Only load failures are handled here; a successful load needs no action.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("#faill", adError.getMessage());
                    // fall back to a Unity banner when the AdMob banner fails, once: a failed
                    // refresh keeps the one already there
                    if (bottomBanner != null) return;
                    bottomBannerView.setVisibility(View.VISIBLE);
                    bottomBanner= new BannerView(
                            GPE_ImageEdit_activity.this,
                            getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bottomBannerView.addView(bottomBanner);
                    bottomBanner.load();

                }
            });

        }  else {
            linerdata.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);

        }

        imageSticker = findViewById(R.id.imageSticker);
        stickerview2 = findViewById(R.id.stickerview2);

        imageOverlay = findViewById(R.id.imageOverly);
        imgEffectOverlay = findViewById(R.id.imgEffectOverlay);
        imagetext = findViewById(R.id.imageText);
        imageSave = findViewById(R.id.imageSave);
        img_edit = findViewById(R.id.img_edit);
        imgedt_relative = findViewById(R.id.imgedt_relative);
        // Relies on GPE_Imageset_activity.bmsticker having been filled before this activity
        // starts; a null bitmap just leaves the view empty.
        img_edit.setImageBitmap(GPE_Imageset_activity.bmsticker);

        // This order fixes the indices that changeColor pairs with the labels in txtArray below.
        imgarray[0]=imagetext;
        imgarray[1]=imageSticker;
        imgarray[2]=imageOverlay;
        imgarray[3]=imageSave;

        txtArray[0]=findViewById(R.id.btxtText);
        txtArray[1]=findViewById(R.id.btextStickers);
        txtArray[2]=findViewById(R.id.btxtoverlay);
        txtArray[3]=findViewById(R.id.btxtSave);



        recyclerViewtext=findViewById(R.id.recyclerview_text);
        // reverseLayout is true, so position 0 sits at the end edge (the right in left-to-right
        // layouts) and the list fills toward the start. Adapter positions are unaffected.
        LinearLayoutManager layoutManager = new LinearLayoutManager(GPE_ImageEdit_activity.this,LinearLayoutManager.HORIZONTAL,true);
        recyclerViewtext.setLayoutManager(layoutManager);
        final GPE_Font_style_adpter font_style_adpter =new GPE_Font_style_adpter(GPE_ImageEdit_activity.this, fontArrayList());
        recyclerViewtext.setAdapter(font_style_adpter);
        // RecyclerTouchListener turns a tap on a row into onClick, with that row's adapter
        // position.
        recyclerViewtext.addOnItemTouchListener(new RecyclerTouchListener(GPE_ImageEdit_activity.this, recyclerViewtext, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // A Typeface is loaded from assets on every tap. Only the current textSticker is
                // restyled; before any text is added there is none, and the tap does nothing.
                if (textSticker == null) return;
                // position indexes a fresh fontArrayList(), which has the same order as the list
                // given to the adapter; for example, position 0 loads ffont1.ttf.
                Typeface typeface=Typeface.createFromAsset(getAssets(),
                        fontArrayList().get(position).getTypeFace());
                textSticker.setTypeface(typeface);
                // replace hands the restyled sticker back to the sticker view so the change is
                // drawn.
                stickerview2.replace(textSticker);


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));





        recyclerViewcolor=findViewById(R.id.recyclerview_color);
        RecyclerView.LayoutManager layout_color = new LinearLayoutManager(GPE_ImageEdit_activity.this,LinearLayoutManager.HORIZONTAL,true);
        recyclerViewcolor.setLayoutManager(layout_color);
        GPE_Color_picker_adpter c_picker_adpter=new GPE_Color_picker_adpter(GPE_ImageEdit_activity.this,new GPE_Color_DataSet());
        recyclerViewcolor.setAdapter(c_picker_adpter);
        recyclerViewcolor.addOnItemTouchListener(new RecyclerTouchListener(GPE_ImageEdit_activity.this, recyclerViewcolor, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
               // The color is looked up by the tapped position in a new GPE_Color_DataSet. It
               // matches the tapped row only while that class builds the same entries, in the same
               // order, each time.
               int color=new GPE_Color_DataSet().get(position).getIntValue();
                // Without a text sticker the tap does nothing, and the chosen color is not kept
                // for later text.
                if (textSticker == null) return;
                textSticker.setTextColor(color);
                stickerview2.replace(textSticker);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));





        recycler_sticker=findViewById(R.id.recyclerview_sticker);
        RecyclerView.LayoutManager layout_sticker = new LinearLayoutManager(GPE_ImageEdit_activity.this,LinearLayoutManager.HORIZONTAL,true);
        recycler_sticker.setLayoutManager(layout_sticker);
        GPE_Sticker_floweradp sadapter = new GPE_Sticker_floweradp(sticker_emoji,GPE_ImageEdit_activity.this);
        recycler_sticker.setAdapter(sadapter);
        recycler_sticker.addOnItemTouchListener(new RecyclerTouchListener(GPE_ImageEdit_activity.this, recycler_sticker, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {


                // Each tap adds a new DrawableSticker, so tapping the same emoji twice places two
                // separate stickers.
                Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), sticker_emoji.get(position));
                stickerview2.addSticker(new DrawableSticker(drawable));

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));



        recycler_overlay=findViewById(R.id.recyclerview_overlay);
        RecyclerView.LayoutManager layout_over = new LinearLayoutManager(GPE_ImageEdit_activity.this,LinearLayoutManager.HORIZONTAL,true);
        recycler_overlay.setLayoutManager(layout_over);
        GPE_Overlay_adpter oadapter = new GPE_Overlay_adpter(Overlays,GPE_ImageEdit_activity.this);
        recycler_overlay.setAdapter(oadapter);
        recycler_overlay.addOnItemTouchListener(new RecyclerTouchListener(GPE_ImageEdit_activity.this, recycler_overlay, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Only one overlay shows at a time: setting a new resource replaces the previous
                // one on imgEffectOverlay.
                imgEffectOverlay.setImageResource(Overlays.get(position));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));




        // The stickers button unlocks the sticker view, which save locks. It toggles its own list
        // and hides the other three.
        imageSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeColor(imageSticker);
                stickerview2.setLocked(false);
                recycler_sticker.setVisibility(recycler_sticker.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                recycler_overlay.setVisibility(View.GONE);
                recyclerViewtext.setVisibility(View.GONE);
                recyclerViewcolor.setVisibility(View.GONE);

            }
        });

        // Toggles the overlay list and hides the other three; unlike the stickers button, it
        // leaves the sticker view's lock as it is.
        imageOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeColor(imageOverlay);
                recycler_overlay.setVisibility(recycler_overlay.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                recycler_sticker.setVisibility(View.GONE);
                recyclerViewtext.setVisibility(View.GONE);
                recyclerViewcolor.setVisibility(View.GONE);


            }
        });


        // Opens a new text dialog on each press. The font and color lists are not shown here; the
        // dialog's Done button toggles them.
        imagetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeColor(imagetext);
                recycler_overlay.setVisibility(View.GONE);
                recycler_sticker.setVisibility(View.GONE);


                AlertDialog.Builder builder = new AlertDialog.Builder(GPE_ImageEdit_activity.this);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                // Inflating with the content view as parent but attachToRoot false gives the
                // dialog layout proper layout params without adding it to the activity.
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.gpe_text_dialog, viewGroup, false);
                builder.setView(dialogView);
                // Kept in the field that the Done listener below dismisses.
                alertDialog = builder.create();
                alertDialog.show();

                Button buttondone=dialogView.findViewById(R.id.btn_done);

                edittextdialog=dialogView.findViewById(R.id.editText);

                buttondone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();
                        // Both lists are toggled on every Done, even when the text is empty and no
                        // sticker is made.
                        recyclerViewtext.setVisibility(recyclerViewtext.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                        recyclerViewcolor.setVisibility(recyclerViewcolor.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);


                    // Only an empty field adds nothing; any non-empty text, even spaces alone,
                    // becomes a sticker.
                    if (!edittextdialog.getText().toString().equals("")) {

                        // With textValue 0, each Done with text adds a separate new sticker, and
                        // that sticker becomes the one the font and color lists restyle from then
                        // on.
                        if (textValue == 0) {
                            textSticker = new TextSticker(GPE_ImageEdit_activity.this);
                        } else {
                            textSticker = textStickerEdit;
                        }
                        textSticker.setText(edittextdialog.getText().toString());
                        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        if (typefaceText != null) {
                            textSticker.setTypeface(typefaceText);
                        }if(colorValue!=0){
                            textSticker.setTextColor(colorValue) ;
                        } else {
                            textSticker.setTextColor(Color.BLACK) ;
                        }

                        // resizeText runs after the text, typeface and color are set, so it works
                        // from the final text and font.
                        textSticker.resizeText();
                        stickerview2.addSticker(textSticker);
                        Log.e("sticker", String.valueOf(textSticker));

                    }

                    }
                });
            }
        });

    }

    /**
     * Highlights the given button in yellow and every other button in white, comparing views by
     * reference. A view that is not in imgarray leaves all four white. Each icon gets a color
     * filter, and the label at the same index gets the matching text color.
     */
    public void changeColor(ImageView img)
    {
        for(int i=0;i<imgarray.length;i++) {
            if(imgarray[i] == img) {
                imgarray[i].setColorFilter(ContextCompat.getColor(this, R.color.yellow1));
                txtArray[i].setTextColor(getResources().getColor(R.color.yellow1));
            } else {
                imgarray[i].setColorFilter(ContextCompat.getColor(this, R.color.white));
                txtArray[i].setTextColor(getResources().getColor(R.color.white));

            }
        }
    }

    /**
     * Saves the edit. It hides all lists, locks the stickers, snapshots imgedt_relative into a PNG
     * under Pictures/PHOTO EDITOR on external storage, and opens GPE_Shareimage_activity with the
     * file's path.
     */
    public void onClickkk(View view){
        changeColor(imageSave);
        recycler_sticker.setVisibility(View.GONE);
        recycler_overlay.setVisibility(View.GONE);
        recyclerViewcolor.setVisibility(View.GONE);
        recyclerViewtext.setVisibility(View.GONE);
        // Locking stops interaction with the stickers; only the stickers button unlocks them
        // again.
        stickerview2.setLocked(true);

        // The drawing cache captures what imgedt_relative and its children currently draw, as one
        // bitmap that the view owns.
        imgedt_relative.setDrawingCacheEnabled(true);
        imgedt_relative.buildDrawingCache();
        bitmaplayout = imgedt_relative.getDrawingCache();


        String path = Environment.getExternalStorageDirectory().toString()  + File.separator + "/Pictures/PHOTO EDITOR" + File.separator;
        // The file name is the current time as yyyyMMdd_HHmmss plus .png, 15 characters before the
        // extension, so two saves within the same second target the same file.
        File file = new File(path, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
        Log.d("#file",file.getAbsolutePath());
        File folder = new File(path);
        // mkdir makes only the final folder, so its parent must already exist. If the folder
        // cannot be made, opening the stream below throws and the catch reports it.
        if (!folder.exists()) folder.mkdir();

        // try-with-resources closes the stream on both paths. PNG is lossless, so the quality
        // value of 100 has no effect.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {

            bitmaplayout.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            // This toast shows the folder path; a second toast after the block confirms the save.
            Toast.makeText(getApplicationContext(),""+folder, Toast.LENGTH_LONG).show();
            outputStream.flush();

        }catch (Exception e) {
            Log.e("filename",""+e);
            // Nothing was written, so there is nothing to share.
            Toast.makeText(GPE_ImageEdit_activity.this, "Image not saved" , Toast.LENGTH_LONG).show();
            return;
        }
        // Reached only after a successful write, so SHARE_IMAGE and the extra always name a file
        // that was written.
        SHARE_IMAGE = file.getAbsolutePath();
        Toast.makeText(GPE_ImageEdit_activity.this, "Image Saved Successfully" , Toast.LENGTH_LONG).show();

        Intent shareIntent = new Intent(GPE_ImageEdit_activity.this, GPE_Shareimage_activity.class);
        // The share screen receives the path under the key imgloc.
        shareIntent.putExtra("imgloc", file.getAbsolutePath());
        startActivity(shareIntent);


    }



    /**
     * Reports whether the active network is connected or connecting. With no active network,
     * getActiveNetworkInfo returns null, and this returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Pause, resume and destroy are passed on to the AdMob banner; destroy also to the Unity
     * fallback banner.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAdView!= null) {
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
        // bottomBanner exists only if the AdMob load failed while the device was online.
        if (bottomBanner != null) {
            bottomBanner.destroy();
        }
    }



    /**
     * Turns touch events on a RecyclerView into tap and long-press callbacks, each carrying the
     * touched child's adapter position.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{

        private GestureDetector gestureDetector;
        private GPE_ImageEdit_activity.RecyclerTouchListener.ClickListener clickListener;


        public RecyclerTouchListener(Context context, final RecyclerView recyclerView,
                                     final GPE_ImageEdit_activity.RecyclerTouchListener.ClickListener clickListener)
        {

            this.clickListener=clickListener;
            // onSingleTapUp returning true is what makes the detector report a finished tap as
            // handled. The other SimpleOnGestureListener callbacks keep their default false, so
            // presses, scrolls and flings are not reported.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press looks up the child under the press point and passes its
                    // position to onLongClick; presses between rows are ignored.
                    View child=recyclerView.findChildViewUnder(e.getX(),e.getY());
                    if(child!=null&&clickListener!=null)
                    {
                        clickListener.onLongClick(child,recyclerView.getChildPosition(child));
                    }

                }
            });



        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Every event goes through the detector, and onClick fires only when the detector
            // reports a tap over a child. Returning false leaves the event to the RecyclerView, so
            // scrolling still works.
            View child=rv.findChildViewUnder(e.getX(),e.getY());
            if(child!=null&&clickListener!=null&&gestureDetector.onTouchEvent(e))
            {

                clickListener.onClick(child,rv.getChildPosition(child));

            }

            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        /**
         * Callbacks the activity supplies for each list; every list in this activity leaves
         * onLongClick empty.
         */
        public interface ClickListener{
            void onClick(View view,int position);
            void onLongClick(View view,int position);
        }

    }






}
