/*
 * Press effect for the tethering control. Touch down enlarges the tethering icon by the
 * control-center half margin relative to its width over 500 ms; release restores scale 1 and asks
 * the activity to open the tethering settings.
 */
package app.launcher.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.ui.animation.ViewScaleAnimator;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

public class TetheringTouchListener implements View.OnTouchListener {
    public final New_iLauncher_MainActivity activity;

    public TetheringTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        ViewScaleAnimator animator;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                animator = new ViewScaleAnimator(activity.tetheringIcon);
                // Example: a 90 px wide icon with a 9 px margin scales to 1 + 9 / 90 = 1.1.
                animator.scale(1f + (activity.getResources().getDimension(R.dimen.control_center_margin_half) / activity.tetheringIcon.getWidth()));
                animator.setDuration(500);
                animator.start();
                break;
            case MotionEvent.ACTION_UP:
                animator = new ViewScaleAnimator(activity.tetheringIcon);
                animator.scale(1f);
                animator.setDuration(500);
                animator.start();

                activity.openTetherSettings();
                break;
        }
        // Claiming the whole gesture with true is what lets the ACTION_UP that opens the settings
        // reach this listener.
        return true;
    }
}
