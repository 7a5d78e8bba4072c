/*
 * Finishes the lock-screen activity once the unlock bar calls back with an unlock, closing the
 * screen that hosts the bar.
 */
package app.lockscreen.listeners;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_LockScreenActivity;
import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_UnlockBar;

public class LockScreenUnlockListener implements ScreenLock_UnlockBar.UnlockBarCallback {

    public final ScreenLock_LockScreenActivity ctx;

    public LockScreenUnlockListener(ScreenLock_LockScreenActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onUnlock() {
        ctx.finish();
    }
}
