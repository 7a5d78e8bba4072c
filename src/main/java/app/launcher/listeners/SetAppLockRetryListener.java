/*
 * Lets the user start the PIN entry over by delegating entirely to the activity's reset.
 */
package app.launcher.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SetAppLock_Activity;

public class SetAppLockRetryListener implements View.OnClickListener {

    public final SetAppLock_Activity activity;

    public SetAppLockRetryListener(SetAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPin();
    }
}
