/*
 * Decides on each screen-off broadcast whether to open the lock screen. It reads the stored flag
 * through ScreenLock_MainActivity and starts ScreenLock_LockScreenActivity from the owning
 * service.
 */
package app.lockscreen.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.My_bg_Service;
import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_LockScreenActivity;
import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_MainActivity;

/**
 * Registered by My_bg_Service for the screen-off broadcast.
 */
public class ScreenOffReceiver extends BroadcastReceiver {
    /**
     * This is the service that registered the receiver, used as the context for reading
     * preferences and starting the activity; the context argument of onReceive is not used.
     */
    public final My_bg_Service service;

    public ScreenOffReceiver(My_bg_Service service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The stored flag is read on every screen-off, so the switch takes effect at once.
        if (ScreenLock_MainActivity.isLockEnabled(service)) {
            // A service has no task of its own, so the activity needs a new one.
            Intent lockIntent = new Intent(service, ScreenLock_LockScreenActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Each screen-off with the flag on starts the activity again, so how repeats stack
            // depends on its launch mode.
            service.startActivity(lockIntent);
        }
    }
}
