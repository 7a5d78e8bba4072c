/*
 * Click handler that passes the activity it was built with to the splash activity's static helper
 * for opening the market page.
 */
package app.launcher.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class SplashButtonListener implements View.OnClickListener {
    public final SplashHomeActivity activity;

    public SplashButtonListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SplashHomeActivity.invokeOpenMarketPage(activity);
    }
}
