/*
 * Key handler for 0 on the PIN check screen. It appends a digit to the activity's enteredPin,
 * advances pinLength and redraws the dots through updateDots.
 */
package app.launcher.listeners;

import android.view.View;
import android.widget.Toast;

import com.melbetor.style.launcher.iphonelauncher.CheckAppLock_Activity;

public class CheckAppLockDigit0Listener implements View.OnClickListener {
    public final CheckAppLock_Activity activity;

    public CheckAppLockDigit0Listener(CheckAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A 0 is appended only while fewer than four digits exist. At pinLength 3 it becomes 4,
        // and further taps just show the toast.
        if (activity.pinLength <= 3) {
            // The digit is appended as text, so a PIN that starts with 0 keeps its leading zero.
            activity.enteredPin = activity.enteredPin + "0";
            activity.pinLength++;
            // Called after pinLength grows, so the dots show the new count at once.
            activity.updateDots();
        } else {
            Toast.makeText(activity, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
        }
    }
}
