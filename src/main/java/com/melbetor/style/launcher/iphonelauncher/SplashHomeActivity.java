/*
 * Runs the splash home screen and its ad-gated navigation. The forward path,
 * loadInterstitialOrShowAd, shows the app-wide interstitial if it can; otherwise
 * showAdDialogOrOpenFirstScreen shows a random house ad from adModels or opens
 * New_iLauncher_First_Activity. The exit path, showInterstitialOrExitAd, mirrors it but ends at
 * ExitActivity, and a back press opens an exit dialog that loads a Facebook native ad. The static
 * invoke* forwarders run these steps on a given activity, and every dialog path stores its dialog
 * in the one dialog field.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import app.launcher.listeners.ShakeAnimationListener;
import app.launcher.listeners.ZoomInAnimationListener;
import app.launcher.listeners.AnimationEndZoomOutListener;
import app.launcher.listeners.SplashDismissListener;
import app.launcher.listeners.SplashNativeAdListener;
import app.launcher.listeners.SplashFirstInterstitialListener;
import app.launcher.listeners.SplashExitListener;
import app.launcher.listeners.AppAdListener;
import app.launcher.listeners.SplashButtonListener;
import app.launcher.listeners.SplashDialogDismissListener;
import app.launcher.listeners.DialogDismissListener;
import app.launcher.listeners.AdsLoadListener;
import app.launcher.listeners.SplashLayoutListener;
import app.launcher.listeners.SplashImageLoadListener;
import app.launcher.listeners.SplashHomePlayUrlListener;
import app.launcher.listeners.SplashHomeDownloadListener;
import app.launcher.listeners.SplashHomeExitDialogListener;
import app.launcher.listeners.SplashHomeLayoutListener;
import app.launcher.listeners.SplashReadyCallback;
import app.launcher.listeners.SplashItemClickListener;
import app.launcher.listeners.SplashHomeClickListener;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SplashHomeActivity extends Activity {

    /**
     * Static, so one list is shared by every instance and also read by SettingActivity; each
     * dialog method picks a random entry and treats an empty list as having no house ads.
     */
    public static List<AdsModel> adModels = new ArrayList<>();
    public static List<AdsModel> secondaryAdModels = new ArrayList<>();

    public ImageView startImage;

    /**
     * Written by onBackPressed and by both house-ad builders, so it always refers to whichever
     * dialog was built last.
     */
    public Dialog dialog;
    /**
     * Current native ad for the exit dialog; read through getNativeAd and destroyed in onDestroy.
     */
    public NativeAd nativeAd;
    /**
     * Set by populateNativeAd to the container found in the dialog and to the view inflated into
     * it.
     */
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adView;
    public com.facebook.ads.AdView bannerAdView;

    /**
     * Static forwarders: each calls the same-named instance method on the given activity without
     * checks, so a null activity throws NullPointerException.
     */
    public static void invokeLoadInterstitialOrShowAd(SplashHomeActivity activity) {
        activity.loadInterstitialOrShowAd();
    }

    public static void invokeShowAdDialogOrOpenFirstScreen(SplashHomeActivity activity) {
        activity.showAdDialogOrOpenFirstScreen();
    }

    public static void invokeReloadInterstitialAd(SplashHomeActivity activity) {
        activity.reloadInterstitialAd();
    }

    public static void invokeShowAdDialogOrExit(SplashHomeActivity activity) {
        activity.showAdDialogOrExit();
    }

    public static void invokeOpenMarketPage(SplashHomeActivity activity) {
        activity.openMarketPage();
    }

    public static void invokeShowInterstitialOrExitAd(SplashHomeActivity activity) {
        activity.showInterstitialOrExitAd();
    }

    /**
     * Returns the ad from the latest back press, or null before the first one.
     */
    public static NativeAd getNativeAd(SplashHomeActivity activity) {
        return activity.nativeAd;
    }

    @Override
    public void onBackPressed() {




        // Each back press builds a new dialog and a new native ad, replacing the fields; the old ad
        // is destroyed. It is not cancelable, so only its buttons close it.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.back_dialoghome);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        Button btn_ratenow = (Button) dialog.findViewById(R.id.btn_ratenow);
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));
        // The listener is handed the dialog built just above, linking this ad to this press's
        // dialog.
        nativeAd.setAdListener(new SplashNativeAdListener(SplashHomeActivity.this, dialog));
        nativeAd.loadAd();
        // loadAd returns before the ad arrives, so the dialog appears before any native content.
        dialog.show();


        btn_ratenow.setOnClickListener(new SplashButtonListener(SplashHomeActivity.this));

        btn_yes.setOnClickListener(new SplashDialogDismissListener(SplashHomeActivity.this));

        btn_no.setOnClickListener(new DialogDismissListener(SplashHomeActivity.this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_home);

        startImage = (ImageView) findViewById(R.id.start);

        // Same Firebase node as SettingActivity but with AdsLoadListener; it keeps receiving every
        // change after the first value.
        FirebaseDatabase.getInstance().getReference("data_mbcp").addValueEventListener(new AdsLoadListener(this));

        bannerAdView = new com.facebook.ads.AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();

        // All forward navigation starts from this tap listener.
        startImage.setOnClickListener(new SplashHomeClickListener(SplashHomeActivity.this));

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // Destroys the ad from the latest back press; earlier ones were destroyed when they were
        // replaced.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests an interstitial on each resume, but only when the shared instance reports none
        // loaded.
        if (!New_iLauncher_App.instance.isInterstitialLoaded()) {
            New_iLauncher_App.instance.loadInterstitial();
        }
    }

    /**
     * Runs only when the current interstitial is not loaded: its listener is cleared and the field
     * nulled. loadInterstitial must then assign a new non-null interstitialAd, because the last
     * line dereferences it. The field must also be non-null on entry.
     */
    public final void reloadInterstitialAd() {
        if (!New_iLauncher_App.instance.interstitialAd.isAdLoaded()) {
            New_iLauncher_App.instance.interstitialAd.setAdListener(null);
            New_iLauncher_App.instance.interstitialAd = null;
            New_iLauncher_App.instance.loadInterstitial();
            // The AppAdListener goes on the fresh instance made by loadInterstitial, not on the
            // one dropped above.
            New_iLauncher_App.instance.interstitialAd.setAdListener(new AppAdListener(New_iLauncher_App.instance));
        }
    }

    /**
     * When showInterstitial returns true, the ad's listener is replaced by SplashExitListener,
     * which handles the rest of the exit flow. When it returns false, the house-ad dialog or
     * ExitActivity follows immediately.
     */
    public final void showInterstitialOrExitAd() {
        if (New_iLauncher_App.instance.showInterstitial()) {
            New_iLauncher_App.instance.interstitialAd.setAdListener(new SplashExitListener(SplashHomeActivity.this));
        } else {
            showAdDialogOrExit();
        }
    }

    /**
     * Exit-side house ad: built like showAdDialogOrOpenFirstScreen's dialog, but cancel goes to
     * SplashHomeExitDialogListener and the fallback is ExitActivity.
     */
    public final void showAdDialogOrExit() {
        try {
            if (adModels.size() > 0) {
                int min = 0;
                int max = adModels.size();
                Random random = new Random();

                // With 5 models, nextInt(5 - 0) + 0 gives 0 to 4; i then picks the name, image and
                // both listeners' entry.
                int i = random.nextInt(max - min) + min;
                dialog = new Dialog(this, android.R.style.Theme_Light);
                // Must precede setContentView, or the framework throws and the catch sends the
                // user to ExitActivity.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.activity_full_screen_ads);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The back key cannot close this dialog; only the button listeners below can.
                dialog.setCancelable(false);

                ImageView iv_ad_image = (ImageView) dialog.findViewById(R.id.iv_ad_image);
                RelativeLayout fl_ad_image = (RelativeLayout) dialog.findViewById(R.id.fl_ad_image);
                ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
                TextView tv_app_name = (TextView) dialog.findViewById(R.id.tv_app_name);
                RelativeLayout rll_ad_image = (RelativeLayout) dialog.findViewById(R.id.rll_ad_image);
                Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                Button btn_download = (Button) dialog.findViewById(R.id.btn_download);



                // Hidden until SplashImageLoadListener, which holds the frame, progress bar and
                // title, reacts to Picasso's result.
                fl_ad_image.setVisibility(View.INVISIBLE);
                tv_app_name.setText(adModels.get(i).name);
                ViewTreeObserver viewTreeObserver = rll_ad_image.getViewTreeObserver();

                viewTreeObserver.addOnGlobalLayoutListener(new SplashLayoutListener(SplashHomeActivity.this,rll_ad_image));

                com.squareup.picasso.Picasso.with(this).load(adModels.get(i).imgurl).into(iv_ad_image, new SplashImageLoadListener(SplashHomeActivity.this,fl_ad_image,progressBar,tv_app_name));
                // The image click and, below, the download button both receive i, so they act on
                // the entry being shown.
                iv_ad_image.setOnClickListener(new SplashHomePlayUrlListener(SplashHomeActivity.this,i));
                Animation animationZoomIn = AnimationUtils.loadAnimation(SplashHomeActivity.this, R.anim.zoomin);
                Animation animationZoomOut = AnimationUtils.loadAnimation(SplashHomeActivity.this, R.anim.zoomout);
                Animation animationShake = AnimationUtils.loadAnimation(SplashHomeActivity.this, R.anim.shake);

                // The shake listener gets the button and its own animation, while each zoom
                // listener gets the other zoom animation and no view.
                btn_download.setAnimation(animationShake);
                animationShake.setAnimationListener(new ShakeAnimationListener(SplashHomeActivity.this,btn_download,animationShake));
                animationZoomIn.setAnimationListener(new ZoomInAnimationListener(SplashHomeActivity.this,null,animationZoomOut));
                animationZoomOut.setAnimationListener(new AnimationEndZoomOutListener(SplashHomeActivity.this,null,animationZoomIn));


                btn_download.setOnClickListener(new SplashHomeDownloadListener(SplashHomeActivity.this,i));
                btn_cancel.setOnClickListener(new SplashHomeExitDialogListener(SplashHomeActivity.this));
                dialog.show();

            } else {
                // Empty list: opens ExitActivity directly, and nothing here finishes this
                // activity.
                Intent intent = new Intent(this, ExitActivity.class);
                startActivity(intent);
            }

        } catch (Exception e) {
            // Any exception while building the dialog also falls back to ExitActivity.
            Intent intent = new Intent(this, ExitActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Forward counterpart of showInterstitialOrExitAd: a shown interstitial gets
     * SplashFirstInterstitialListener, otherwise the house-ad dialog or first screen follows at
     * once.
     */
    public final void loadInterstitialOrShowAd() {
        if (New_iLauncher_App.instance.showInterstitial()) {
            New_iLauncher_App.instance.interstitialAd.setAdListener(new SplashFirstInterstitialListener(SplashHomeActivity.this));
        } else {
            showAdDialogOrOpenFirstScreen();
        }
    }

    /**
     * Forward house ad: same steps as showAdDialogOrExit but with its own layout, image-load and
     * image-click listener classes, SplashDismissListener on cancel, and
     * New_iLauncher_First_Activity as the fallback.
     */
    public final void showAdDialogOrOpenFirstScreen() {
        try {
            if (adModels.size() > 0) {
                int min = 0;
                int max = adModels.size();
                Random random = new Random();

                // Uniform index over adModels; for a single entry, nextInt(1) is always 0.
                int i = random.nextInt(max - min) + min;
                dialog = new Dialog(this, android.R.style.Theme_Light);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.activity_full_screen_ads);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(false);

                ImageView iv_ad_image = (ImageView) dialog.findViewById(R.id.iv_ad_image);
                RelativeLayout fl_ad_image = (RelativeLayout) dialog.findViewById(R.id.fl_ad_image);
                ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
                TextView tv_app_name = (TextView) dialog.findViewById(R.id.tv_app_name);
                RelativeLayout rll_ad_image = (RelativeLayout) dialog.findViewById(R.id.rll_ad_image);
                Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                Button btn_download = (Button) dialog.findViewById(R.id.btn_download);



                fl_ad_image.setVisibility(View.INVISIBLE);
                tv_app_name.setText(adModels.get(i).name);
                ViewTreeObserver viewTreeObserver = rll_ad_image.getViewTreeObserver();
                viewTreeObserver.addOnGlobalLayoutListener(new SplashHomeLayoutListener(SplashHomeActivity.this,rll_ad_image));
                com.squareup.picasso.Picasso.with(this).load(adModels.get(i).imgurl).into(iv_ad_image, new SplashReadyCallback(SplashHomeActivity.this,fl_ad_image,progressBar,tv_app_name));
                iv_ad_image.setOnClickListener(new SplashItemClickListener(SplashHomeActivity.this,i));
                Animation animationZoomIn = AnimationUtils.loadAnimation(SplashHomeActivity.this, R.anim.zoomin);
                Animation animationZoomOut = AnimationUtils.loadAnimation(SplashHomeActivity.this, R.anim.zoomout);
                Animation animationShake = AnimationUtils.loadAnimation(SplashHomeActivity.this, R.anim.shake);

                btn_download.setAnimation(animationShake);
                animationShake.setAnimationListener(new ShakeAnimationListener(SplashHomeActivity.this,btn_download,animationShake));
                animationZoomIn.setAnimationListener(new ZoomInAnimationListener(SplashHomeActivity.this,null,animationZoomOut));
                animationZoomOut.setAnimationListener(new AnimationEndZoomOutListener(SplashHomeActivity.this,null,animationZoomIn));


                btn_download.setOnClickListener(new SplashHomeDownloadListener(SplashHomeActivity.this,i));
                btn_cancel.setOnClickListener(new SplashDismissListener(SplashHomeActivity.this));
                dialog.show();

            } else {
                // Reached on an empty list, and through the catch below on any exception; it opens
                // the first screen without finishing this one.
                startActivity(new Intent(this, New_iLauncher_First_Activity.class));
            }

        } catch (Exception e) {
            startActivity(new Intent(this, New_iLauncher_First_Activity.class));
        }
    }

    /**
     * Opens this app's store page by package name, trying the market scheme first.
     * ActivityNotFoundException, thrown when no installed app handles that scheme, switches to the
     * Play Store web page. A failure of the second start is not caught.
     */
    public final void openMarketPage() {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Forwards to populateNativeAd on the given activity.
     */
    public static void invokePopulateNativeAd(SplashHomeActivity activity, Dialog dialog, NativeAd nativeAd) {
        activity.populateNativeAd(dialog, nativeAd);
    }

    /**
     * Needs a dialog whose layout holds native_ad_container and an ad ready to display. Each call
     * inflates and adds a new fb_native_layout view and points adView and nativeAdContainer at
     * this call's views.
     */
    public final void populateNativeAd(final Dialog dialog, NativeAd nativeAd) {
        // Unregister last ad

        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = (NativeAdLayout) dialog.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout, nativeAdContainer, false);
        // Inflated with the container as parent only to get its layout params; attachToRoot false
        // leaves the adding to this addView, so the view is added once.
        nativeAdContainer.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdContainer);
        // Clearing before inserting at index 0 keeps exactly one options view in the choices
        // container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action; its text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action are registered as clickable; the media and icon
        // views are passed as their own arguments.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
