/*
 * Runs on the Timer's background thread and only posts a tick runnable, so that the activity's
 * tick handler runs on the UI thread.
 */
package app.lockscreen.listeners;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_LockScreenActivity;

import java.util.TimerTask;

public class LockScreenTimerTask extends TimerTask {

    public final ScreenLock_LockScreenActivity ctx;

    public LockScreenTimerTask(ScreenLock_LockScreenActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void run() {
        ctx.runOnUiThread(new LockScreenTimerTickRunnable(this));
    }
}
