/*
 * Treats a click on its view as the back key by calling the screen-lock main activity's
 * onBackPressed.
 */
package app.lockscreen.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_MainActivity;

public class BackPressClickListener implements View.OnClickListener {
    public final ScreenLock_MainActivity ctx;

    public BackPressClickListener(ScreenLock_MainActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onClick(View v) {
        ctx.onBackPressed();
    }
}
