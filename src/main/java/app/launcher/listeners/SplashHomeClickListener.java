/*
 * Forwards a click on the splash home view to the activity's static interstitial routine, passing
 * the activity captured at construction.
 */
package app.launcher.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class SplashHomeClickListener implements View.OnClickListener {
    public final SplashHomeActivity activity;

    public SplashHomeClickListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SplashHomeActivity.invokeLoadInterstitialOrShowAd(activity);
    }
}
