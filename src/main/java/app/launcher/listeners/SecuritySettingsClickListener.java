/*
 * Closes the floating widget's popup and opens the system security settings in a new task, or the
 * general settings screen if that launch throws.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_FloatingWidgetService;

public class SecuritySettingsClickListener implements View.OnClickListener {

    public final New_iLauncher_FloatingWidgetService service;

    public SecuritySettingsClickListener(New_iLauncher_FloatingWidgetService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // The popup is hidden first, so it is gone even when both launches fail.
        service.hidePopup();
        try {
            service.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            // Any exception from the first launch falls back to the
            // general settings screen. Its own failure is not caught.
            Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(settingsIntent);
        }
    }
}
