/*
 * Ties a switch to the lock feature. Each change saves the new checked state through the
 * activity's static setter, then starts the background service when checked or stops it when
 * cleared.
 */
package app.lockscreen.listeners;

import android.content.Intent;
import android.widget.CompoundButton;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.My_bg_Service;
import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_MainActivity;

public class LockScreenServiceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ScreenLock_MainActivity ctx;

    public LockScreenServiceToggleListener(ScreenLock_MainActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Both branches save the same isChecked value; only the service call differs.
            ScreenLock_MainActivity.setLockEnabled(ctx, isChecked);
            ctx.startService(new Intent(ctx, My_bg_Service.class));
        } else {
            ScreenLock_MainActivity.setLockEnabled(ctx, isChecked);
            ctx.stopService(new Intent(ctx, My_bg_Service.class));
        }
    }

}
