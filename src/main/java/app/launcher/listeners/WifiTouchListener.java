/*
 * Drives the Wi-Fi tile of the control centre from raw touch events. One ViewScaleAnimator grows
 * the icon on press, and a second returns it to normal size on release, which is also when Wi-Fi
 * is toggled.
 */
package app.launcher.listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

import app.ui.animation.ViewScaleAnimator;

/**
 * Pops the Wi-Fi icon on press; on release it shrinks it back and toggles Wi-Fi.
 */
public class WifiTouchListener implements View.OnTouchListener {
    public final New_iLauncher_MainActivity activity;

    public WifiTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only exact DOWN and UP are handled; MOVE and other actions fall through and leave the
        // icon at whatever scale it has.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each event builds a new animator; a new scale animation on the same view
                // replaces the running one, so a quick release interrupts the grow.
                ViewScaleAnimator anim1 = new ViewScaleAnimator(activity.wifiIcon);
                // The press scale is 1 plus the margin divided by the icon width, e.g. 24px on
                // 80px gives 1.3.
                anim1.scale(1 + activity.getResources().getDimension(R.dimen.control_center_margin) / activity.wifiIcon.getWidth());
                anim1.setDuration(500);
                anim1.start();
                break;

            case MotionEvent.ACTION_UP:
                ViewScaleAnimator anim = new ViewScaleAnimator(activity.wifiIcon);
                // A factor of 1 brings the icon back to normal size from whatever scale the grow
                // had reached.
                anim.scale(1);
                anim.setDuration(500);
                anim.start();
                // The toggle runs only on release, so a press that never lifts never switches
                // Wi-Fi.
                activity.toggleWifi();
                break;
        }
        // Returning true claims the gesture so ACTION_UP reaches this listener.
        return true;
    }
}
