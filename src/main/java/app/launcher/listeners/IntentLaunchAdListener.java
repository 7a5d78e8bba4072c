/*
 * Interstitial callback that launches a stored intent once the ad flow ends. On error or on
 * dismissal it starts that intent and finishes the current activity, so the next screen opens
 * whether or not an ad appeared. On dismissal it first detaches and clears the application's
 * shared interstitial and requests a new one. Other events are only logged.
 */
package app.launcher.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;

public final class IntentLaunchAdListener implements InterstitialAdListener {
    public final Activity activity;
    public final Intent intent;

    public IntentLaunchAdListener(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        New_iLauncher_App.instance.interstitialAd.setAdListener(null);
        New_iLauncher_App.instance.interstitialAd = null;
        New_iLauncher_App.instance.loadInterstitial();
        activity.startActivity(intent);
        activity.finish();
    }
}
