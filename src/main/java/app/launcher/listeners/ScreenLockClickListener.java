/*
 * Settings-screen click handler that opens ScreenLock_MainActivity through an explicit Intent
 * without extras, started from the SettingActivity held since construction; each click launches it
 * again.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.SettingActivity;

public class ScreenLockClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ScreenLockClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ScreenLock_MainActivity.class);
        activity.startActivity(intent);
    }
}
