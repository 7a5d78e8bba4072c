/*
 * Settings-screen click handler that starts SetAppLock_Activity, using the SettingActivity given
 * at construction as both the Intent's context and the starter.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SetAppLock_Activity;
import com.melbetor.style.launcher.iphonelauncher.SettingActivity;

public class AppLockClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public AppLockClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SetAppLock_Activity.class));
    }
}
