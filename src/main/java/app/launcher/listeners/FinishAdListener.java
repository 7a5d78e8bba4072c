/*
 * Interstitial callback that closes the given activity once the ad flow ends. An error finishes
 * the activity at once. A dismissal first tears down the shared interstitial held on the
 * application instance, then starts loading a new one, then finishes the activity. All other
 * events are only logged.
 */
package app.launcher.listeners;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_App;

public final class FinishAdListener implements InterstitialAdListener {
    public final Activity activity;

    public FinishAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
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
        // The listener is detached, the ad destroyed and the shared field set to null before
        // reloading, so the reload starts from a null field.
        New_iLauncher_App.instance.interstitialAd.setAdListener(null);
        New_iLauncher_App.instance.interstitialAd.destroy();
        New_iLauncher_App.instance.interstitialAd = null;
        New_iLauncher_App.instance.loadInterstitial();
        activity.finish();
    }
}
