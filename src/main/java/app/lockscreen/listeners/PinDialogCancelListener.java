/*
 * Closes the PIN dialog of ScreenLock_MainActivity without storing anything.
 */
package app.lockscreen.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_MainActivity;

public class PinDialogCancelListener implements View.OnClickListener {

    /**
     * pinDialog is built in this activity's onCreate before the listener is attached, so it is
     * never null on click.
     */
    public final ScreenLock_MainActivity ctx;

    public PinDialogCancelListener(ScreenLock_MainActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onClick(View v) {

        // Only cancels the PIN dialog; no timer is touched here.
        ctx.pinDialog.cancel();
    }
}
