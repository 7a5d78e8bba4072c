/*
 * Handles taps on the 8 key of the PIN setup pad by updating SetAppLock_Activity's shared
 * enteredPin and pinLength fields, which every digit key changes the same way.
 */
package app.launcher.listeners;

import android.view.View;
import android.widget.Toast;

import com.melbetor.style.launcher.iphonelauncher.SetAppLock_Activity;

/**
 * Key 8 of the PIN setup pad: appends "8" while fewer than four digits are entered.
 */
public class SetAppLockDigit8Listener implements View.OnClickListener {
    public final SetAppLock_Activity activity;

    public SetAppLockDigit8Listener(SetAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // At four digits a press only shows the toast and the PIN stays as it is.
        if (activity.pinLength <= 3) {
            // enteredPin and pinLength move together: for example "12" with length 2 becomes "128"
            // with length 3.
            activity.enteredPin = activity.enteredPin + "8";
            activity.pinLength++;
            // The dots are redrawn from the new pinLength only after both fields have changed.
            activity.updateDots();
        } else {
            Toast.makeText(activity, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
        }
    }
}
