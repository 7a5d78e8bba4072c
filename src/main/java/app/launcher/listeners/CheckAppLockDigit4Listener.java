/*
 * Handles the "4" key on the app-lock check keypad. It appends the digit to the shared PIN string,
 * bumps the shared count and refreshes the dot indicator.
 */
package app.launcher.listeners;

import android.view.View;
import android.widget.Toast;

import com.melbetor.style.launcher.iphonelauncher.CheckAppLock_Activity;

public class CheckAppLockDigit4Listener implements View.OnClickListener {
    public final CheckAppLock_Activity activity;

    public CheckAppLockDigit4Listener(CheckAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Counts 0 to 3 accept a digit. From 4 onward the press is refused and a toast is shown.
        if (activity.pinLength <= 3){
            activity.enteredPin = activity.enteredPin + "4";
            activity.pinLength++;
            activity.updateDots();

        }else {
            Toast.makeText(activity, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
        }
    }
}
