/*
 * Click handler that cancels the main activity's default-launcher dialog. It uses cancel rather
 * than a plain dismiss, so any cancel listener set on that dialog also runs.
 */
package app.launcher.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;

public class MainCancelListener implements View.OnClickListener {
    public final New_iLauncher_MainActivity activity;

    public MainCancelListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.defaultLauncherDialog.cancel();
    }
}
