/*
 * Selects PIN lock in the screen-lock main activity. It stores the swipe-lock flag as false
 * through the static setter and switches the preview image to the PIN lock drawable.
 */
package app.lockscreen.listeners;

import android.util.Log;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

public class PinLockClickListener implements View.OnClickListener {

    public final ScreenLock_MainActivity ctx;

    public PinLockClickListener(ScreenLock_MainActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onClick(View v) {
        Log.e("qqqqqqq", "PIN_lock click false : ");
        ScreenLock_MainActivity.setSwipeLock(ctx, false);
        ctx.lockPreviewImage.setImageDrawable(ctx.getResources().getDrawable(R.drawable.pin_lock_screen));
    }
}
