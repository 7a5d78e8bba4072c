/*
 * Lets the user page through five built-in wallpaper drawables and save the chosen page index.
 * Tapping set runs a listener holding this activity. showAdOrSetWallpaper either shows a
 * full-screen dialog promoting one random entry of SplashHomeActivity.adModels, or, when that list
 * is empty or the setup throws, saves viewPager's current item to the 'wallpaper' preferences,
 * shows a toast and goes back. onCreate also sets up Unity Ads the same way as the splash screen,
 * plus a Facebook banner.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import android.app.Activity;

import app.launcher.listeners.AnimationEndZoomOutListener;
import app.launcher.listeners.OpenPlayUrlListener;
import app.launcher.listeners.ShakeAnimationListener;
import app.launcher.listeners.WallpaperPagerAdapter;
import app.launcher.listeners.WallpaperSetClickListener;
import app.launcher.listeners.WallpaperLayoutListener;
import app.launcher.listeners.WallpaperLinkListener;
import app.launcher.listeners.WallpaperSaveListener;
import app.launcher.listeners.WallpaperUnityAdsListener;
import app.launcher.listeners.WallpaperUnityLoadRunnable;
import app.launcher.listeners.WallpaperUnityShowRunnable;
import app.launcher.listeners.WallpaperVisibilityCallback;
import app.launcher.listeners.ZoomInAnimationListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.Random;

public class SetWallpepar_Activity extends Activity {
    public ViewPager viewPager;
    public Button btnSet;
    public WallpaperPagerAdapter adapter;
    /**
     * The adapter is built from this array. The saved value is viewPager's current item, a page
     * position rather than a drawable id.
     */
    public static int[] images = {R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5};
    /**
     * Assigned a new Dialog each time the ad path of showAdOrSetWallpaper runs.
     */
    public Dialog adDialog;
    public AdView adView;

    /**
     * A static entry point, so code that holds the activity can run showAdOrSetWallpaper.
     */
    public static void showAdThenSet(SetWallpepar_Activity activity) {
        activity.showAdOrSetWallpaper();
    }

    public final void showAdOrSetWallpaper() {
        try {
            // A null adModels throws NullPointerException here and falls into the catch, which
            // saves the wallpaper just as the empty case does.
            if (SplashHomeActivity.adModels.size() > 0) {
                Random r = new Random();
                // nextInt(size) returns 0 to size-1, and the size check above matters because
                // nextInt(0) throws. With 3 models, adIndex is 0, 1 or 2. The same adIndex goes to every
                // listener so they all refer to one model.
                int adIndex = r.nextInt(SplashHomeActivity.adModels.size());
                adDialog = new Dialog(this, android.R.style.Theme_Light);
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adDialog.setContentView(R.layout.activity_full_screen_ads);
                adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Not cancelable, so neither back nor a touch outside closes the dialog; only the
                // listeners on its views act.
                adDialog.setCancelable(false);
                ImageView ivAdImage = adDialog.findViewById(R.id.iv_ad_image);
                RelativeLayout ivAdImageLayout = adDialog.findViewById(R.id.fl_ad_image);
                ProgressBar progressBar = adDialog.findViewById(R.id.progressBar);
                TextView tvAppName = adDialog.findViewById(R.id.tv_app_name);
                RelativeLayout rlAdImg = adDialog.findViewById(R.id.rll_ad_image);
                Button btnNo = adDialog.findViewById(R.id.btn_cancel);
                Button btnYes = adDialog.findViewById(R.id.btn_download);
                // The image frame starts INVISIBLE but keeps its space.
                // WallpaperVisibilityCallback receives it, the progress bar and the name view for
                // when Picasso finishes.
                ivAdImageLayout.setVisibility(View.INVISIBLE);
                tvAppName.setText(SplashHomeActivity.adModels.get(adIndex).name);
                rlAdImg.getViewTreeObserver().addOnGlobalLayoutListener(new WallpaperLayoutListener(this, rlAdImg));
                // Picasso loads the model's imgurl asynchronously into ivAdImage and calls the
                // callback on success or on error.
                com.squareup.picasso.Picasso.with(this).load(SplashHomeActivity.adModels.get(adIndex).imgurl).into(ivAdImage, new WallpaperVisibilityCallback(this, ivAdImageLayout, progressBar, tvAppName));
                ivAdImage.setOnClickListener(new OpenPlayUrlListener(this, adIndex));
                Animation zoomIn, zoomOut, shake;
                zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoomin);
                zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoomout);
                shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                // Only the shake is attached to the download button. zoomIn and zoomOut get
                // listeners that each hold the other animation, with a null view.
                btnYes.setAnimation(shake);
                shake.setAnimationListener(new ShakeAnimationListener(this, btnYes, shake));
                zoomIn.setAnimationListener(new ZoomInAnimationListener(this, null, zoomOut));
                zoomOut.setAnimationListener(new AnimationEndZoomOutListener(this, null, zoomIn));
                btnYes.setOnClickListener(new WallpaperLinkListener(this, adIndex));
                // The cancel button's listener gets only this activity, not adIndex.
                btnNo.setOnClickListener(new WallpaperSaveListener(this));
                adDialog.show();
            } else {
                Log.e("---vvh---", "onClick viewPager.getCurrentItem() : " + viewPager.getCurrentItem());
                // apply writes the preference asynchronously, before the toast and the back
                // navigation.
                SharedPreferences.Editor editor = getSharedPreferences("wallpaper", MODE_PRIVATE).edit();
                editor.putInt("wallpaper", viewPager.getCurrentItem());
                editor.apply();
                Toast.makeText(SetWallpepar_Activity.this, "Set Wallpaper Successfully", Toast.LENGTH_LONG).show();
                onBackPressed();
            }
        } catch (Exception e) {
            Log.e("---vvh---", "onClick viewPager.getCurrentItem() : " + viewPager.getCurrentItem());
            SharedPreferences.Editor editor = getSharedPreferences("wallpaper", MODE_PRIVATE).edit();
            editor.putInt("wallpaper", viewPager.getCurrentItem());
            editor.apply();
            Toast.makeText(SetWallpepar_Activity.this, "Set Wallpaper Successfully", Toast.LENGTH_LONG).show();
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed to New_iLauncher_App.finishAfterAd instead of finishing directly.
        New_iLauncher_App.finishAfterAd(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wallpepar);
        UnityAds.initialize(this, New_iLauncher_App.unityGameId, New_iLauncher_App.unityTestMode);
        UnityAdsImplementation.setListener(new WallpaperUnityAdsListener(this));
        // Same two-step Unity flow as the splash screen: when the SDK is already initialized, a
        // show is tried after 100 ms; otherwise a load step runs after 100 ms. After that comes
        // one more load and an immediate show if the placement is ready.
        if (SdkProperties._initialized) {
            UnityAds.load(New_iLauncher_App.unityPlacementId);
            new Handler().postDelayed(new WallpaperUnityShowRunnable(this), 100);
        } else {
            new Handler().postDelayed(new WallpaperUnityLoadRunnable(this), 100);
        }

        UnityAds.load(New_iLauncher_App.unityPlacementId);
        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(this, New_iLauncher_App.unityPlacementId);
        }

        // The banner uses the unit id from R.string.facebook_banner_ad_unit_id at 50 dp height and
        // is added to the placeholder before it loads.
        adView = new AdView(this, this.getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adContainer.addView(adView);
        adView.loadAd();
        viewPager = findViewById(R.id.viewPager);
        btnSet = findViewById(R.id.btn_set_wallpaper);
        adapter = new WallpaperPagerAdapter(this, images);
        viewPager.setAdapter(adapter);
        // WallpaperSetClickListener receives this activity.
        btnSet.setOnClickListener(new WallpaperSetClickListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is assigned in onCreate, so the null check covers a destroy that follows a
        // failure before that point.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // New_iLauncher_App.instance must be set before this screen resumes, since it is used
        // without a null check.
        if (!New_iLauncher_App.instance.isInterstitialLoaded()) {
            New_iLauncher_App.instance.loadInterstitial();
        }
    }
}
