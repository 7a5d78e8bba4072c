/*
 * Handles touches on the airplane icon of the activity's control center. Each press or release
 * builds a new ViewScaleAnimator over activity.airplaneIcon with a 500 ms duration. Press grows
 * the icon by a margin-based factor. Release returns it to scale 1 and then asks the activity to
 * open airplane settings.
 */
package app.launcher.listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

import app.ui.animation.ViewScaleAnimator;

/**
 * Pops the airplane icon on press, and on release shrinks it back and opens the airplane settings.
 */
public class AirplaneTouchListener implements View.OnTouchListener {
    public final New_iLauncher_MainActivity activity;

    public AirplaneTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN and ACTION_UP act here; moves and ACTION_CANCEL match no case and do
        // nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ViewScaleAnimator anim1 = new ViewScaleAnimator(activity.airplaneIcon);
                // The icon grows by one full margin relative to its width, e.g. a 24px margin on a
                // 96px icon gives 1.25.
                anim1.scale(1 + activity.getResources().getDimension(R.dimen.control_center_margin) / activity.airplaneIcon.getWidth());
                anim1.setDuration(500);
                anim1.start();
                break;

            case MotionEvent.ACTION_UP:
                ViewScaleAnimator anim = new ViewScaleAnimator(activity.airplaneIcon);
                // Scale 1 is the icon's normal size, so this undoes the press-time growth whatever
                // factor was used.
                anim.scale(1);
                anim.setDuration(500);
                anim.start();

                // The settings open on release, not on press, so the icon's grow and shrink both
                // run first.
                activity.openAirplaneSettings();
                break;
        }
        // Returning true keeps the gesture here so the matching ACTION_UP arrives.
        return true;
    }
}
