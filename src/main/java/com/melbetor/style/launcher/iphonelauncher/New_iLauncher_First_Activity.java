/*
 * Runs the app's first screen. It starts the Unity ad flow and loads a Facebook native ad. It asks
 * for the camera permission when that is missing, and opens the system write-settings screen when
 * the app may not change system settings. Listener classes reach bindNativeAd and the permission
 * steps through the static forwarders. A denied camera request leads to a dialog whose OK button
 * either asks again or goes to app settings, depending on whether Android says a rationale should
 * be shown.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.launcher.listeners.AppSettingsDialogListener;
import app.launcher.listeners.CameraPermissionListener;
import app.launcher.listeners.FirstNativeAdListener;
import app.launcher.listeners.FirstUnityAdsListener;
import app.launcher.listeners.LoadUnityAdRunnable;
import app.launcher.listeners.OpenUriListener;
import app.launcher.listeners.PermissionClickListener;
import app.launcher.listeners.RateAppListener;
import app.launcher.listeners.ShareClickListener;
import app.launcher.listeners.ShowUnityAdRunnable;
import app.launcher.util.StringBuilderUtil;

import android.app.Activity;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.ArrayList;
import java.util.List;

public class New_iLauncher_First_Activity extends Activity {


    public ImageView startButton;
    public ImageView rateButton;

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView;

    public ImageView shareButton;
    public static int overlayRequestCode = 5469;



    /**
     * Static forwarders so listener classes can reach the instance steps and the native ad.
     */
    public static void requestPermissionFromActivity(New_iLauncher_First_Activity activity) {
        activity.requestCameraPermission();
    }

    public static void showNativeAd(New_iLauncher_First_Activity activity, NativeAd nativeAd) {
        activity.bindNativeAd(nativeAd);
    }

    public static NativeAd getNativeAd(New_iLauncher_First_Activity activity) {
        return activity.nativeAd;
    }

    /**
     * Request code 200 is the one onRequestPermissionsResult checks.
     */
    public final void requestCameraPermission() {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 200);

    }


    /**
     * Only a successful result for request code 1214 closes this activity together with those
     * below it in the task. Other results go to the base class and nothing else happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1214) {
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_ilauncher_activity_first);

        // Starts Unity ads with a listener built from this activity. 100 ms later,
        // ShowUnityAdRunnable runs if the SDK was already initialized, or LoadUnityAdRunnable runs
        // if not.
        UnityAds.initialize(this, New_iLauncher_App.unityGameId, New_iLauncher_App.unityTestMode);
        UnityAdsImplementation.setListener(new FirstUnityAdsListener(this));

        if (SdkProperties._initialized) {
            // Your code, in case the SDK has been initialized already.
            UnityAds.load(New_iLauncher_App.unityPlacementId);
            new Handler().postDelayed(new ShowUnityAdRunnable(this), 100);
        } else {
            // Your code, in case the SDK has _not_ been initialized yet.
            new Handler().postDelayed(new LoadUnityAdRunnable(this), 100);
        }

        // The placement is loaded again and shown at once only when the SDK already reports it
        // ready.
        UnityAds.load(New_iLauncher_App.unityPlacementId);

        if (UnityAdsImplementation.isReady(New_iLauncher_App.unityPlacementId)) {
            UnityAdsImplementation.show(this, New_iLauncher_App.unityPlacementId);
        }

        // The native ad loads asynchronously, and FirstNativeAdListener receives the outcome.
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));
        nativeAd.setAdListener(new FirstNativeAdListener(this));
        nativeAd.loadAd();
        this.startButton = (ImageView) findViewById(R.id.btn_start);
        this.rateButton = (ImageView) findViewById(R.id.btn_rate);
        this.shareButton = (ImageView) findViewById(R.id.btn_share);
        // The camera permission is requested at launch only when it is not already granted. The
        // answer arrives in onRequestPermissionsResult.
        boolean cameraGranted = getApplicationContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!cameraGranted) {
            requestCameraPermission();
        }
        // When the app may not write system settings, the system screen for this app is opened on
        // top of this activity. It is addressed with a "package:" URI followed by this package
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getApplicationContext())) {
            Intent writeSettingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            writeSettingsIntent.setData(Uri.parse(StringBuilderUtil.newBuilder("package:").append(getPackageName()).toString()));
            startActivity(writeSettingsIntent);
        }

        findViewById(R.id.privacy).setOnClickListener(new OpenUriListener(this));
        this.startButton.setOnClickListener(new PermissionClickListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.rateButton.setOnClickListener(new RateAppListener(this));
    }

    /**
     * Only request 200 with at least one result is handled, so an empty result array, as after a
     * cancelled request, is ignored. A grant needs no action. On a denial, a true rationale check
     * puts CameraPermissionListener on OK. A false check, as after the user chose not to be asked
     * again, puts AppSettingsDialogListener on OK.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200 && grantResults.length > 0) {
            boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showPermissionDialog("You need to allow access to all the permissions", new CameraPermissionListener(this));
                } else {
                    showPermissionDialog("You need to allow access Storage permission from Permission Option.",new AppSettingsDialogListener(this));

                }
            }
        }
    }


    /**
     * Static permission check that listener classes can call with the activity.
     */
    public static boolean hasCameraPermission(New_iLauncher_First_Activity activity) {
        return activity.getApplicationContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Cancel has no listener, so it only dismisses the dialog.
     */
    public final void showPermissionDialog(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this).setMessage( message).setPositiveButton( "OK", okListener).setNegativeButton( "Cancel", null).create().show();
    }


    /**
     * Each resume loads a new interstitial when none is ready, so the navigation helpers have one
     * to show.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!New_iLauncher_App.getInstance().isInterstitialLoaded()){
            New_iLauncher_App.getInstance().loadInterstitial();
        }
    }

    /**
     * Unregisters the ad from any earlier views before building its layout. The inflated view is
     * added without clearing the container, so each call appends another copy. The AdChoices
     * container, by contrast, is cleared first so it holds a single options view.
     */
    public final void bindNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are registered as clickable. The media and
        // icon views are passed separately below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
