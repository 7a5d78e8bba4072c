/*
 * Handles the "1" key on the app-lock check keypad. It appends the digit to the activity's entered
 * PIN and count, then redraws the dots. Entry stops at four digits.
 */
package app.launcher.listeners;

import android.view.View;
import android.widget.Toast;

import com.melbetor.style.launcher.iphonelauncher.CheckAppLock_Activity;

public class CheckAppLockDigit1Listener implements View.OnClickListener {
    public final CheckAppLock_Activity activity;

    public CheckAppLockDigit1Listener(CheckAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Counts 0 to 3 accept a digit, so at most four are stored. At 3 the digit is added and
        // the count becomes 4, and the next press only shows the toast.
        if (activity.pinLength <= 3){
            activity.enteredPin = activity.enteredPin + "1";
            activity.pinLength++;
            activity.updateDots();

        }else {
            Toast.makeText(activity, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
        }
    }
}
