/*
 * Click handler that clears the PIN entry through the activity's resetPin, the same reset a
 * mismatched confirmation performs.
 */
package app.launcher.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.CheckAppLock_Activity;

public class RetryClickListener implements View.OnClickListener {
    public final CheckAppLock_Activity activity;

    public RetryClickListener(CheckAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPin();
    }
}
