/*
 * One of the PIN check screen's key handlers; each accepted press advances the activity's
 * enteredPin and pinLength together.
 */
package app.launcher.listeners;

import android.view.View;
import android.widget.Toast;

import com.melbetor.style.launcher.iphonelauncher.CheckAppLock_Activity;

/**
 * Appends 7 to the entered PIN. Once four digits are in, a press only shows a toast.
 */
public class CheckAppLockDigit7Listener implements View.OnClickListener {
    public final CheckAppLock_Activity activity;

    public CheckAppLockDigit7Listener(CheckAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Accepts a digit while pinLength is 0 to 3, so the PIN holds at most four digits.
        if (activity.pinLength <= 3) {
            // Appended as text, so the PIN's digits keep the order in which they were pressed.
            activity.enteredPin += "7";
            activity.pinLength++;
            // Runs after the count grows, so the dots show the new digit immediately.
            activity.updateDots();
        } else {
            Toast.makeText(activity, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
        }
    }
}
