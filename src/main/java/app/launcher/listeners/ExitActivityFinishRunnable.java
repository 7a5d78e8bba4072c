/*
 * Closes the exit screen as a posted task.
 */
package app.launcher.listeners;

import com.melbetor.style.launcher.iphonelauncher.ExitActivity;

public class ExitActivityFinishRunnable implements Runnable {
    public final ExitActivity activity;

    public ExitActivityFinishRunnable(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
        // Also finishes every activity below it in the task that shares its affinity.
        this.activity.finishAffinity();
    }
}
