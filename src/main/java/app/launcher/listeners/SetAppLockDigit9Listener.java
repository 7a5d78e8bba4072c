/*
 * Handles taps on the 9 key of the PIN setup pad by updating SetAppLock_Activity's shared
 * enteredPin and pinLength fields, in the same way as the other digit keys.
 */
package app.launcher.listeners;

import android.view.View;
import android.widget.Toast;

import com.melbetor.style.launcher.iphonelauncher.SetAppLock_Activity;

/**
 * Appends "9" to the PIN being set on each click, until four characters are entered.
 */
public class SetAppLockDigit9Listener implements View.OnClickListener {
    public final SetAppLock_Activity activity;

    public SetAppLockDigit9Listener(SetAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // pinLength 0 to 3 still accepts a digit, so the PIN stops at 4 characters.
        if (activity.pinLength <= 3) {
            // The string and its counter move together: for example "123" with length 3 becomes
            // "1239" with length 4, and the next press only shows the toast.
            activity.enteredPin = activity.enteredPin + "9";
            activity.pinLength = activity.pinLength + 1;
            // The dots are redrawn from the new length only after both fields have changed.
            activity.updateDots();
        } else {
            Toast.makeText(activity, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
        }
    }
}
