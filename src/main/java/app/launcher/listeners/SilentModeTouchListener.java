/*
 * Press feedback for the mute control. Touch down grows the mute icon by the control-center half
 * margin divided by its width over 500 ms; release returns it to scale 1 and asks the activity to
 * toggle silent mode.
 */
package app.launcher.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.ui.animation.ViewScaleAnimator;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

public class SilentModeTouchListener implements View.OnTouchListener {
    public final New_iLauncher_MainActivity activity;

    public SilentModeTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        ViewScaleAnimator animator;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                animator = new ViewScaleAnimator(activity.muteIcon);
                // Example: with a 10 px margin and an 80 px wide icon, the scale becomes 1 + 10 /
                // 80 = 1.125.
                animator.scale(1f + (activity.getResources().getDimension(R.dimen.control_center_margin_half) / activity.muteIcon.getWidth()));
                animator.setDuration(500);
                animator.start();
                break;
            case MotionEvent.ACTION_UP:
                animator = new ViewScaleAnimator(activity.muteIcon);
                animator.scale(1f);
                animator.setDuration(500);
                animator.start();

                activity.toggleSilentMode();
                break;
        }
        // Consuming every event is required for ACTION_UP to arrive here, since a listener that
        // declines ACTION_DOWN receives no further events of that gesture.
        return true;
    }
}
