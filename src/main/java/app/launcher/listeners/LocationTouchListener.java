/*
 * Handles touches on the location icon of the activity's control center. Each press or release
 * builds a new ViewScaleAnimator over activity.locationIcon with a 500 ms duration. Press grows it
 * by a full margin relative to its width. Release brings it back to scale 1 and asks the activity
 * to open location settings.
 */
package app.launcher.listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

import app.ui.animation.ViewScaleAnimator;

/**
 * Pops the location icon on press; on release it shrinks it back and opens the location settings.
 */
public class LocationTouchListener implements View.OnTouchListener {
    public final New_iLauncher_MainActivity activity;

    public LocationTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only press and release act; ACTION_MOVE and ACTION_CANCEL match no case and change
        // nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ViewScaleAnimator anim1 = new ViewScaleAnimator(activity.locationIcon);
                // The scale is 1 plus the margin over the icon width, e.g. 24px on 120px gives
                // 1.2.
                anim1.scale(1 + activity.getResources().getDimension(R.dimen.control_center_margin) / activity.locationIcon.getWidth());
                anim1.setDuration(500);
                anim1.start();
                break;

            case MotionEvent.ACTION_UP:
                ViewScaleAnimator anim = new ViewScaleAnimator(activity.locationIcon);
                // Scale 1 is the icon's normal size, so this undoes the press growth.
                anim.scale(1);
                anim.setDuration(500);
                anim.start();

                // Settings open on release, after the shrink-back has been started.
                activity.openLocationSettings();
                break;
        }
        // Consuming every event keeps ACTION_UP coming to this listener.
        return true;
    }
}
