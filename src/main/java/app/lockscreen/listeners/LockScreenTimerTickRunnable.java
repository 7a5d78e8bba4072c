/*
 * Runs on the UI thread, posted by LockScreenTimerTask, and calls the activity's static tick
 * handler with that task's activity.
 */
package app.lockscreen.listeners;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_LockScreenActivity;

public class LockScreenTimerTickRunnable implements Runnable {

    public final LockScreenTimerTask task;

    public LockScreenTimerTickRunnable(LockScreenTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ScreenLock_LockScreenActivity.onTimerTick(task.ctx);
    }
}
