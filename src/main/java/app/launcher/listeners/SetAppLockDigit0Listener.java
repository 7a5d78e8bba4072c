/*
 * Handles the "0" key on the PIN setup keypad. It appends the digit to the activity's entered PIN
 * and count, then redraws the dots. Entry stops at four digits.
 */
package app.launcher.listeners;

import android.view.View;
import android.widget.Toast;

import com.melbetor.style.launcher.iphonelauncher.SetAppLock_Activity;

public class SetAppLockDigit0Listener implements View.OnClickListener {

    public final SetAppLock_Activity activity;

    public SetAppLockDigit0Listener(SetAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Counts 0 to 3 accept a digit. At 4 the confirm listener can act, and further presses
        // only toast.
        if (activity.pinLength <= 3){
            activity.enteredPin = activity.enteredPin + "0";
            activity.pinLength++;
            activity.updateDots();

        }else {
            Toast.makeText(activity, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
        }
    }
}
