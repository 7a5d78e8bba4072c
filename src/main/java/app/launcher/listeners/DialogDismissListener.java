/*
 * Closes the splash-home activity's dialog on click, but only while it is showing; otherwise the
 * click does nothing.
 */
package app.launcher.listeners;

import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.SplashHomeActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final SplashHomeActivity activity;
    
    public DialogDismissListener(SplashHomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        if (activity.dialog.isShowing() && activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
