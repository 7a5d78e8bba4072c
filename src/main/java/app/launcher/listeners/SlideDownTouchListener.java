/*
 * Press effect for the camera control. Touch down scales the icon up by the control-center half
 * margin over its width in 500 ms. Release scales it back, hides the controls layout while running
 * the slide_down animation on it, and asks the activity to open the camera.
 */
package app.launcher.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ui.animation.ViewScaleAnimator;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

public class SlideDownTouchListener implements View.OnTouchListener {
    public final New_iLauncher_MainActivity activity;

    public SlideDownTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        ViewScaleAnimator animator;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                animator = new ViewScaleAnimator(activity.cameraIcon);
                // Example: a 120 px wide icon with a 12 px margin scales to 1 + 12 / 120 = 1.1.
                animator.scale(1f + (activity.getResources().getDimension(R.dimen.control_center_margin_half) / activity.cameraIcon.getWidth()));
                animator.setDuration(500);
                animator.start();
                break;
            case MotionEvent.ACTION_UP:
                animator = new ViewScaleAnimator(activity.cameraIcon);
                animator.scale(1f);
                animator.setDuration(500);
                animator.start();
                // The animation is loaded on every release, not cached, so each press gets a fresh
                // instance.
                Animation slide = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
                activity.controlsLayout.setVisibility(View.GONE);
                activity.controlsLayout.startAnimation(slide);

                activity.openCamera();
                break;
        }
        // Returning true keeps the gesture with this listener, so the release that closes the
        // controls and opens the camera is delivered here.
        return true;
    }
}
