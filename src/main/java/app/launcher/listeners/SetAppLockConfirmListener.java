/*
 * Drives the two-step PIN setup. The first four-digit entry is held in memory and the user is
 * asked to type it again. A matching second entry is saved to default preferences and the
 * app-selection screen opens. A mismatch gives vibration, a shake and a reset.
 */
package app.launcher.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.melbetor.style.launcher.iphonelauncher.R;
import com.melbetor.style.launcher.iphonelauncher.SelectApp_For_AppLock;
import com.melbetor.style.launcher.iphonelauncher.SetAppLock_Activity;

public class SetAppLockConfirmListener implements View.OnClickListener {

    public final SetAppLock_Activity activity;

    public SetAppLockConfirmListener(SetAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Presses with fewer than four digits are ignored without feedback.
        if (activity.pinLength == 4) {

            // An empty savedPassword marks the first pass. After it is set, the next four-digit
            // confirm takes the comparing branch.
            if (activity.savedPassword.equals("")) {
                // First entry: remember it and ask for confirmation
                activity.savedPassword = activity.enteredPin;
                // Clears the entry so the second attempt starts from no dots.
                activity.pinLength = 0;
                activity.enteredPin = "";
                activity.updateDots();
                activity.titleText.setText("Re-Enter Your PIN");
            } else {

                if (activity.enteredPin.equals(activity.savedPassword)) {
                    Toast.makeText(activity, "Your PIN Match", Toast.LENGTH_LONG).show();

                    // Persisted under "app_lock_password", the same key the clear listener blanks.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("app_lock_password", "" + activity.enteredPin).apply();

                    activity.startActivity(new Intent(activity, SelectApp_For_AppLock.class));
                    // Finishing removes the setup screen from the back stack.
                    activity.finish();
                }else {
                    Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
                    // API 26 and above needs a VibrationEffect. Older versions use the millisecond
                    // overload, 500 ms in both cases.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        vibrator.vibrate(VibrationEffect.createOneShot(500,VibrationEffect.DEFAULT_AMPLITUDE));
                    } else
                        vibrator.vibrate(500);

                    activity.dotsLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                    Toast.makeText(activity, "Your PIN Doesn't Match", Toast.LENGTH_LONG).show();
                    // Resets the entry after the feedback, so the user can try again.
                    activity.resetPin();
                }
            }
        }
    }
}
