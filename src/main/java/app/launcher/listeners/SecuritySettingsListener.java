/*
 * Opens the system security settings screen on click. If starting it fails, for example because no
 * activity handles ACTION_SECURITY_SETTINGS, the exception is printed and ignored and the main
 * activity stays as it was.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;

public class SecuritySettingsListener implements View.OnClickListener {
    public final New_iLauncher_MainActivity activity;

    public SecuritySettingsListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
