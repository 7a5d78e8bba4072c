/*
 * Launches the set-PIN activity from the screen-lock main activity and then cancels that
 * activity's pinDialog, so a single click both opens PIN setup and dismisses the dialog.
 */
package app.lockscreen.listeners;

import android.content.Intent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.LockScreen.Set_PIN_LockScreenActivity;

public class SetPinOpenClickListener implements View.OnClickListener {
    public final ScreenLock_MainActivity ctx;

    public SetPinOpenClickListener(ScreenLock_MainActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ctx, Set_PIN_LockScreenActivity.class);
        ctx.startActivity(intent);
        ctx.pinDialog.cancel();
    }
}
