/*
 * Click handler that closes the splash activity's dialog if it is on screen. Then, whether or not
 * the dialog was showing, it hands off to the helper that shows an interstitial or the exit ad.
 */
package app.launcher.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class SplashDialogDismissListener implements View.OnClickListener {
    public final SplashHomeActivity activity;

    public SplashDialogDismissListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog.isShowing()) {
            if (activity.dialog != null) {
                activity.dialog.dismiss();
            }
        }
        SplashHomeActivity.invokeShowInterstitialOrExitAd(activity);
    }
}
