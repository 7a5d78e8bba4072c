/*
 * Reached from a dialog that the main activity owns; the dialog is read from the activity's public
 * field at click time.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;

/**
 * The default-launcher dialog's other button: closes the dialog and opens the system's home-app
 * settings, where this app can be chosen as the home app.
 */
public class HomeSettingsClickListener implements View.OnClickListener {
    public final New_iLauncher_MainActivity activity;

    public HomeSettingsClickListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the settings screen opens.
        activity.defaultLauncherDialog.dismiss();
        // openScreen is the activity's own helper for starting this intent.
        activity.openScreen(new Intent(Settings.ACTION_HOME_SETTINGS));
    }
}
