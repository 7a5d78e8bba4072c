/*
 * Click handler that dismisses the splash activity's dialog and then opens the first launcher
 * screen. This handler does not finish the splash activity.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_First_Activity;
import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class SplashDismissListener implements View.OnClickListener {
    public final SplashHomeActivity activity;

    public SplashDismissListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.startActivity(new Intent(activity, New_iLauncher_First_Activity.class));
    }
}
