/*
 * Interstitial ad callback for the application object. Every event is logged. When an ad is closed
 * or fails, the application is asked to load the next interstitial, so one is being fetched again
 * for later display.
 */
package app.launcher.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;

public class AppAdListener implements InterstitialAdListener {
    public final New_iLauncher_App app;

    public AppAdListener(New_iLauncher_App app) {
        this.app = app;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDismissed");
        // The ad that was just shown is used up, so closing it starts a replacement load on the
        // application.
        app.loadInterstitial();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TAG", "onError --> " + adError.getErrorMessage());
        // A failed load also triggers a reload, so a failure is followed by a fresh request
        // instead of leaving the application without a pending interstitial.
        app.loadInterstitial();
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
}
