/*
 * Sets up crash reporting, Audience Network, an interstitial ad, remote config settings and a
 * counter store when the application starts, then fetches app config on a background thread. It
 * stores itself in the static instance field, so getInstance returns null until onCreate has run.
 * The static navigation helpers follow one rule. If the interstitial is shown, the pending start
 * or finish is handed to a listener set on that ad; otherwise it happens at once.
 */
package com.melbetor.style.launcher.iphonelauncher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.launcher.listeners.AppAdListener;
import app.launcher.listeners.AppConfigFetchRunnable;
import app.launcher.listeners.CounterKey;
import app.launcher.listeners.CounterPrefs;
import app.launcher.listeners.FinishAdListener;
import app.launcher.listeners.IntentForwardAdListener;
import app.launcher.listeners.IntentLaunchAdListener;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;

public class New_iLauncher_App extends Application {
    public static New_iLauncher_App instance;
    public boolean adRetryPending = false;
    public int requestCodeBase = 1989;
    /**
     * Ad status set from outside through setAdFlag. It is null until then.
     */
    public Boolean adFlag;
    public InterstitialAd interstitialAd;
    public static SharedPreferences sharedPrefs ;
    public static FirebaseRemoteConfig remoteConfig;
    public static String unityGameId = "YOUR_UNITY_GAME_ID";
    public static String unityPlacementId = "video";

    public static boolean unityTestMode = false;

    public static New_iLauncher_App getInstance() {
        return instance;
    }

    // The remote config listener stores the fetched ad status here and reads it back.
    public static void setAdFlag(New_iLauncher_App app, Boolean adFlag) {
        app.adFlag = adFlag;
    }

    public static Boolean getAdFlag(New_iLauncher_App app) {
        return app.adFlag;
    }

    /**
     * A null interstitialAd throws inside the try and is caught, so that case also yields false.
     * Any other exception yields false too.
     */
    public boolean isInterstitialLoaded(){
        try{
            if(interstitialAd.isAdLoaded() && interstitialAd!=null){

                return true;
            }
        }
        catch (Exception e){}
        return false;
    }

    /**
     * Returns true only when the ad was loaded and show was called. Callers use this to decide
     * whether to defer their own action.
     */
    public boolean showInterstitial(){
        try{
            if(interstitialAd.isAdLoaded()){
                interstitialAd.show();
                return true;
            }
        }catch (Exception e){}
        return false;
    }




    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fabric.with(this, new Crashlytics());
        AudienceNetworkAds.initialize(this);
        loadInterstitial();
        initRemoteConfig();
        CounterPrefs.init(this);
        sharedPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Started last, after CounterPrefs and sharedPrefs have been set up.
        new Thread(new AppConfigFetchRunnable(this)).start();
    }

    /**
     * Each call builds a new InterstitialAd with AppAdListener, replacing the previous one in the
     * field. Any exception is printed and not rethrown.
     */
    public void loadInterstitial() {
        try {
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");


            interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
            interstitialAd.setAdListener(new AppAdListener(this));
            interstitialAd.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder paramsBuilder = new FirebaseRemoteConfigSettings.Builder();
        paramsBuilder.setDeveloperModeEnabled(false);
        FirebaseRemoteConfigSettings configSettings = paramsBuilder.build();
        remoteConfig.setConfigSettings(configSettings);
    }

    /**
     * When the ad is shown, the intent and the calling activity move to an IntentLaunchAdListener,
     * which replaces AppAdListener on that ad. Otherwise the target starts and the caller finishes
     * right away.
     */
    public static void startActivityWithAdListener(Intent targetIntent, Activity callingActivity) {
        New_iLauncher_App app = getInstance();
        if (app.showInterstitial()) {

            app.interstitialAd.setAdListener(new IntentLaunchAdListener(callingActivity, targetIntent));
        } else {
            callingActivity.startActivity(targetIntent);
            callingActivity.finish();
        }
    }



    /**
     * Follows the same flow as startActivityWithAdListener, but the deferred start goes to
     * IntentForwardAdListener.
     */
    public static void startActivityAfterAd(Intent targetIntent, Activity callingActivity) {
        New_iLauncher_App app = getInstance();
        if (app.showInterstitial()) {

            app.interstitialAd.setAdListener(new IntentForwardAdListener(callingActivity, targetIntent));
        } else {
            callingActivity.startActivity(targetIntent);
            callingActivity.finish();
        }
    }

    public static void finishAfterAd(Activity callingActivity) {
        New_iLauncher_App app = getInstance();
        if (app.showInterstitial()) {

            app.interstitialAd.setAdListener(new FinishAdListener(callingActivity));
        } else {
            callingActivity.finish();
        }
    }

    /**
     * Takes startActivityAfterAd when the ADS counter is exactly 1, and
     * startActivityWithAdListener for any other count, including 0.
     */
    public static void startWithAdCheck(Intent intent, Activity activity) {
        if (CounterPrefs.getCount(CounterKey.ADS) == 1) {
            startActivityAfterAd(intent, activity);
        } else {
            startActivityWithAdListener(intent, activity);
        }
    }


}
