/*
 * Appends the digit 5 to the PIN the set-PIN activity is building. Presses are taken while
 * pinLength is 0 to 3, so a fifth press only shows a toast; updateDots runs after both fields
 * change.
 */
package app.lockscreen.listeners;

import android.view.View;
import android.widget.Toast;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.Set_PIN_LockScreenActivity;

public class SetPinDigit5Listener implements View.OnClickListener {

    public final Set_PIN_LockScreenActivity ctx;

    public SetPinDigit5Listener(Set_PIN_LockScreenActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onClick(View view) {
        if (ctx.pinLength <= 3) {
            ctx.enteredPin += "5";
            ctx.pinLength++;
            ctx.updateDots();
        } else {
            Toast.makeText(ctx, "You are set PIN only 4 characters", Toast.LENGTH_LONG).show();
        }
    }
}
