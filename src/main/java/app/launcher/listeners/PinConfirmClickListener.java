/*
 * Handles the confirm button of a two-step PIN setup whose state lives in CheckAppLock_Activity.
 * Once four digits are entered, the first press stores them in savedPassword and clears the input
 * for re-entry; the second press compares the new entry with the stored one. A match saves the PIN
 * to the default shared preferences, launches the app named by packagename and finishes the
 * activity. A mismatch vibrates for 500 ms, shakes the dots and resets the input through resetPin;
 * presses with any other length only log.
 */
package app.launcher.listeners;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.melbetor.style.launcher.iphonelauncher.CheckAppLock_Activity;
import com.melbetor.style.launcher.iphonelauncher.R;

public class PinConfirmClickListener implements View.OnClickListener {
    public final CheckAppLock_Activity activity;

    public PinConfirmClickListener(CheckAppLock_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.pinLength== 4){

            // An empty savedPassword means this press completes the first of the two entries.
            if(activity.savedPassword.equals("")){
                activity.savedPassword=activity.enteredPin;

                // pinLength and enteredPin are cleared together before updateDots redraws the
                // indicator from them, so the second entry starts from zero digits.
                activity.pinLength=0;

                activity.enteredPin="";
                activity.updateDots();

                activity.pinLabel.setText("Re-Enter Your PIN");
            }else{
                if(activity.enteredPin.equals(activity.savedPassword)){
                    Toast.makeText(activity, "Your PIN Match", Toast.LENGTH_LONG).show();
                    // Only a confirmed PIN is persisted, under "app_lock_password", before the
                    // package in packagename is launched and this screen finishes.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("app_lock_password", ""+activity.enteredPin).apply();
                    activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(activity.packagename));
                    activity.finish();
                }else {
                    Vibrator vb = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                    // VibrationEffect exists only from API 26; older devices use the duration-only
                    // vibrate, and both paths vibrate for 500 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vb.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vb.vibrate(500);
                    }

                    activity.dotsContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                    Toast.makeText(activity, "Your PIN Doesn't Match", Toast.LENGTH_LONG).show();
                    // Clears the failed entry through the activity so the user can try again.
                    activity.resetPin();
                }
            }
            Log.e("---vvh---", "Done Re_Password charecter is : ");
            Log.e("---vvh---", "Done Password charecter is : ");
        }else{
            Log.e("---vvh---", "onClick password charecter is : ");
        }
    }
}
