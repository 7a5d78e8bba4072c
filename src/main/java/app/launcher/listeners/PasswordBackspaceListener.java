/*
 * Deletes the last digit of the PIN on the app-lock screen. It trims the activity's enteredPin by
 * one character, lowers pinLength to match, then asks the activity to redraw its dots.
 */
package app.launcher.listeners;

import android.util.Log;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.CheckAppLock_Activity;

public class PasswordBackspaceListener implements View.OnClickListener {
    public final CheckAppLock_Activity activity;

    public PasswordBackspaceListener(CheckAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Nothing left to delete; on an empty string substring(0, -1) would throw.
        if (activity.enteredPin.isEmpty()) {
            return;
        }
        activity.enteredPin = activity.enteredPin.substring(0, activity.enteredPin.length() - 1);
        // pinLength moves in step with the string: "123" becomes "12", and pinLength goes from 3
        // to 2.
        activity.pinLength--;

        activity.updateDots();
        Log.e("---vvh---", "dote_value : " + activity.pinLength);
    }
}
