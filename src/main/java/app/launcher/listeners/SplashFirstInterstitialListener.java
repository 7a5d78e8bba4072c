/*
 * Interstitial callback for the splash screen's path to the first launcher screen. If the ad
 * fails, the activity falls back to its ad-dialog-or-first-screen helper. Once a shown ad is
 * closed, it reloads the interstitial and opens the first screen. Other events are only logged.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_First_Activity;
import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class SplashFirstInterstitialListener implements InterstitialAdListener {
    public final SplashHomeActivity activity;

    public SplashFirstInterstitialListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // An error skips the interstitial, so the user still reaches the first screen, possibly by
        // way of the ad dialog.
        SplashHomeActivity.invokeShowAdDialogOrOpenFirstScreen(activity);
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
        SplashHomeActivity.invokeReloadInterstitialAd(activity);
        activity.startActivity(new Intent(activity, New_iLauncher_First_Activity.class));
    }
}
