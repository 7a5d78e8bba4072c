/*
 * Selects swipe lock in the screen-lock main activity. It stores the swipe-lock flag as true
 * through the static setter and switches the preview image to the swipe lock drawable.
 */
package app.lockscreen.listeners;

import android.util.Log;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

public class SwipeLockClickListener implements View.OnClickListener {

  public final ScreenLock_MainActivity ctx;

  public SwipeLockClickListener(ScreenLock_MainActivity ctx) {
    this.ctx = ctx;
  }

  @Override
  public void onClick(View v) {
    Log.e("qqqqqqq", "swipe_lock click true : ");
    ScreenLock_MainActivity.setSwipeLock(ctx, true);
    ctx.lockPreviewImage.setImageDrawable(ctx.getResources().getDrawable(R.drawable.swipe_loack));
  }
}
