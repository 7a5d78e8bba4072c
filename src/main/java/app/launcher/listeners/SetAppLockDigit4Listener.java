/*
 * Appends the digit 4 to the app-lock PIN the activity is building. Presses are taken while
 * pinLength is 0 to 3, so a fifth press only shows a toast.
 */
package app.launcher.listeners;

import android.view.View;
import android.widget.Toast;

import com.melbetor.style.launcher.iphonelauncher.SetAppLock_Activity;

public class SetAppLockDigit4Listener implements View.OnClickListener {

    public final SetAppLock_Activity ctx;

    public SetAppLockDigit4Listener(SetAppLock_Activity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onClick(View view) {
        if (ctx.pinLength <= 3) {
            ctx.enteredPin += "4";
            ctx.pinLength++;
            // Runs after both the text and the length have changed, so the dots reflect the new
            // length.
            ctx.updateDots();
        } else {
            Toast.makeText(ctx, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
        }
    }
}
