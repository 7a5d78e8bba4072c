/*
 * Removes the last digit from the PIN being set and refreshes the dot indicator.
 */
package app.launcher.listeners;

import android.util.Log;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SetAppLock_Activity;

public class SetAppLockBackspaceListener implements View.OnClickListener {

    public final SetAppLock_Activity activity;

    public SetAppLockBackspaceListener(SetAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing left to delete
        if (activity.enteredPin.isEmpty()) {
            return;
        }
        // Drops only the final character, so "123" becomes "12".
        activity.enteredPin = activity.enteredPin.substring(0, activity.enteredPin.length() - 1);
        // The count is lowered with the string so they stay equal, here from 3 to 2.
        activity.pinLength--;
        activity.updateDots();
        Log.e("---vvh---", "dote_value : "+activity.pinLength);
    }
}
