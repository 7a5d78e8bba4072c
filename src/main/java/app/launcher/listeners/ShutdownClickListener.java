/*
 * Click handler that asks Android to power off by starting an activity for the
 * ACTION_REQUEST_SHUTDOWN action string; exceptions from the launch are caught and printed, so a
 * refused launch does not propagate out of onClick.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SettingActivity;

public class ShutdownClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ShutdownClickListener(SettingActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent("android.intent.action.ACTION_REQUEST_SHUTDOWN");
        try {
            activity.startActivity(myIntent);
        } catch (Exception e) {
            // Only system apps may request a shutdown; elsewhere the refusal is only logged.
            e.printStackTrace();
        }
    }
}
