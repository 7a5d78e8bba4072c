/*
 * Shows the settings screen, where each of five rows opens a feature through its own click
 * listener, under a Facebook banner. Every create also subscribes to a Firebase node and starts
 * Unity Ads for one placement. Back navigation never finishes the activity directly. It either
 * shows a full-screen house-ad dialog built from the shared SplashHomeActivity.adModels list or,
 * when that list is empty or building the dialog throws, restarts New_iLauncher_MainActivity in a
 * cleared task through New_iLauncher_App.startWithAdCheck. The banner and the dialog are kept in
 * fields so onDestroy can release them.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.app.Activity;

import com.google.firebase.database.FirebaseDatabase;

import app.launcher.listeners.SettingLayoutListener;
import app.launcher.listeners.LoadingStateCallback;
import app.launcher.listeners.OpenPlayUrlClickListener;
import app.launcher.listeners.ShakeAnimationListener;
import app.launcher.listeners.ZoomInAnimationListener;
import app.launcher.listeners.AnimationEndZoomOutListener;
import app.launcher.listeners.SettingDownloadClickListener;
import app.launcher.listeners.DismissAndOpenMainClickListener;
import app.launcher.listeners.UnityAdsEventListener;
import app.launcher.listeners.SettingUnityShowRunnable;
import app.launcher.listeners.SettingUnityLoadRunnable;
import app.launcher.listeners.SetWallpaperClickListener;
import app.launcher.listeners.AppLockClickListener;
import app.launcher.listeners.HideAppsClickListener;
import app.launcher.listeners.ScreenLockClickListener;
import app.launcher.listeners.ShutdownClickListener;
import app.launcher.listeners.AdsDataListener;

import com.facebook.ads.AdSize;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.Random;

public class SettingActivity extends Activity {
    /**
     * Rows of activity_setting, looked up in onCreate and given their click listeners there; each
     * is null until then.
     */
    public LinearLayout wallpaperLayout;
    public LinearLayout applockLayout;
    public LinearLayout hideAppsLayout;
    public LinearLayout lockScreenLayout;
    public LinearLayout turnOffSystemLayout;

    /**
     * Created, attached and loaded in onCreate and destroyed in onDestroy; it is null until
     * onCreate reaches the banner step.
     */
    public com.facebook.ads.AdView bannerAdView;
    /**
     * Holds the latest house-ad dialog; every back press with ads overwrites it, so onDestroy
     * dismisses only the most recent one.
     */
    public Dialog adDialog;

    /**
     * super.onBackPressed is never called, so this press does not finish the activity; what
     * happens next is left to the dialog's listeners or to the restart below.
     */
    @Override
    public void onBackPressed() {
        try {
            if (SplashHomeActivity.adModels.size() > 0) {
                int min = 0;
                int max = SplashHomeActivity.adModels.size();
                Random random = new Random();

                // Uniform pick over every entry: with 3 models, nextInt(3 - 0) + 0 yields 0, 1 or
                // 2. The same i feeds the name, the image and both click listeners, so they all
                // refer to one entry.
                int i = random.nextInt(max - min) + min;
                adDialog = new Dialog(this, android.R.style.Theme_Light);
                // requestWindowFeature must run before setContentView or the framework throws;
                // that exception would land in the catch below and restart the main screen instead
                // of showing the ad.
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adDialog.setContentView(R.layout.activity_full_screen_ads);
                adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Not cancelable, so the back key does not close it; closing is left to the
                // listeners set on the buttons below.
                adDialog.setCancelable(false);

                ImageView iv_ad_image = (ImageView) adDialog.findViewById(R.id.iv_ad_image);
                RelativeLayout fl_ad_image = (RelativeLayout) adDialog.findViewById(R.id.fl_ad_image);
                ProgressBar progressBar = (ProgressBar) adDialog.findViewById(R.id.progressBar);
                TextView tv_app_name = (TextView) adDialog.findViewById(R.id.tv_app_name);
                RelativeLayout rll_ad_image = (RelativeLayout) adDialog.findViewById(R.id.rll_ad_image);
                Button btn_cancel = (Button) adDialog.findViewById(R.id.btn_cancel);

                Button btn_download = (Button) adDialog.findViewById(R.id.btn_download);

                // The image frame starts hidden; LoadingStateCallback is handed the frame, the
                // progress bar and the title to update when Picasso's load succeeds or fails.
                fl_ad_image.setVisibility(View.INVISIBLE);
                tv_app_name.setText(SplashHomeActivity.adModels.get(i).name);
                ViewTreeObserver viewTreeObserver = rll_ad_image.getViewTreeObserver();
                // SettingLayoutListener is handed the image container and is called once that
                // container has been laid out.
                viewTreeObserver.addOnGlobalLayoutListener(new SettingLayoutListener(SettingActivity.this,rll_ad_image));
                com.squareup.picasso.Picasso.with(this).load(SplashHomeActivity.adModels.get(i).imgurl).into(iv_ad_image, new LoadingStateCallback(SettingActivity.this,fl_ad_image,progressBar,tv_app_name));

                iv_ad_image.setOnClickListener(new OpenPlayUrlClickListener(SettingActivity.this,i));
                Animation animationZoomIn = AnimationUtils.loadAnimation(SettingActivity.this, R.anim.zoomin);
                Animation animationZoomOut = AnimationUtils.loadAnimation(SettingActivity.this, R.anim.zoomout);
                Animation animationShake = AnimationUtils.loadAnimation(SettingActivity.this, R.anim.shake);

                btn_download.setAnimation(animationShake);
                // The shake listener gets the button and its own animation, while each zoom
                // listener gets no view and the other zoom animation.
                animationShake.setAnimationListener(new ShakeAnimationListener(SettingActivity.this,btn_download,animationShake));
                animationZoomIn.setAnimationListener(new ZoomInAnimationListener(SettingActivity.this,null,animationZoomOut));
                animationZoomOut.setAnimationListener(new AnimationEndZoomOutListener(SettingActivity.this,null,animationZoomIn));


                btn_download.setOnClickListener(new SettingDownloadClickListener(SettingActivity.this,i));
                btn_cancel.setOnClickListener(new DismissAndOpenMainClickListener(SettingActivity.this));
                adDialog.show();

            } else {
                // No house ads, so CLEAR_TASK with NEW_TASK removes this activity and the rest of
                // the task before the main activity starts.
                Intent intent = new Intent(this, New_iLauncher_MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                New_iLauncher_App.startWithAdCheck(intent, SettingActivity.this);
            }

        } catch (Exception e) {
            // Any exception while building the dialog, such as a missing view id giving null,
            // takes the same restart route as an empty list.
            Intent intent = new Intent(this, New_iLauncher_MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            New_iLauncher_App.startWithAdCheck(intent, SettingActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // addValueEventListener delivers the current value of this fixed Firebase Realtime
        // Database node to AdsDataListener, then every later change.
        FirebaseDatabase.getInstance().getReference("data_mbcp").addValueEventListener(new AdsDataListener(SettingActivity.this));

        UnityAds.initialize(this, New_iLauncher_App.unityGameId, New_iLauncher_App.unityTestMode);
        // The listener is set before any load below, so load and show events from this create
        // reach UnityAdsEventListener.
        UnityAdsImplementation.setListener(new UnityAdsEventListener(this));

        // If the SDK already reports initialized, the placement is loaded now and a show attempt
        // is posted for 100 ms later; otherwise only a load attempt is posted. Both runnables run
        // on the looper of the thread that built the Handler, here the main thread.
        if (SdkProperties.isInitialized()) {
            UnityAds.load(New_iLauncher_App.unityPlacementId);

            new Handler().postDelayed(new SettingUnityShowRunnable(this), 100);
        } else {
            new Handler().postDelayed(new SettingUnityLoadRunnable(this), 100);
        }

        UnityAds.load(New_iLauncher_App.unityPlacementId);

        // Shows at once only when the placement already reports ready; otherwise only the posted
        // runnable acts.
        if (UnityAds.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAds.show(this, New_iLauncher_App.unityPlacementId);
        }



        // Banner built in code from the resource ad unit id at 50dp height, and added to the
        // placeholder before loadAd.
        bannerAdView = new com.facebook.ads.AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();


        wallpaperLayout = (LinearLayout) findViewById(R.id.lay_wallpaper);
        applockLayout = (LinearLayout) findViewById(R.id.lay_applock);
        hideAppsLayout = (LinearLayout) findViewById(R.id.lay_hideapps);
        lockScreenLayout = (LinearLayout) findViewById(R.id.lay_lockscreen);
        turnOffSystemLayout = (LinearLayout) findViewById(R.id.lay_turn_off_system);


        wallpaperLayout.setOnClickListener(new SetWallpaperClickListener(SettingActivity.this));

        applockLayout.setOnClickListener(new AppLockClickListener(SettingActivity.this));
        hideAppsLayout.setOnClickListener(new HideAppsClickListener(SettingActivity.this));
        lockScreenLayout.setOnClickListener(new ScreenLockClickListener(SettingActivity.this));
        turnOffSystemLayout.setOnClickListener(new ShutdownClickListener(SettingActivity.this));

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Releases the banner's ad resources after super; the null check covers a create that
        // never reached the banner step.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // The house-ad dialog's window belongs to this activity, so it goes with it.
        if (adDialog != null) {
            adDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks the shared app instance for an interstitial on every return to the foreground, but
        // only when it reports none loaded.
        if (!New_iLauncher_App.instance.isInterstitialLoaded()) {
            New_iLauncher_App.instance.loadInterstitial();
        }

    }


}
