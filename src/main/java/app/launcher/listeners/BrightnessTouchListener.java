/*
 * Handles touches on the brightness icon of the activity's control center. Every press or release
 * builds a new ViewScaleAnimator over activity.brightnessIcon with a 500 ms duration. Press grows
 * it by half a margin, a smaller pop than the neighbouring icons, which use a full margin. Release
 * returns it to scale 1 and switches the brightness mode.
 */
package app.launcher.listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;
import com.melbetor.style.launcher.iphonelauncher.R;

import app.ui.animation.ViewScaleAnimator;

/**
 * Pops the brightness icon on press and shrinks it back on release.
 */
public class BrightnessTouchListener implements View.OnTouchListener {
    public final New_iLauncher_MainActivity activity;

    public BrightnessTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN and ACTION_UP act; any other action, including ACTION_CANCEL, does
        // nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The factor is computed from the icon's current width, so the growth stays the
                // same number of pixels on any icon size.
                ViewScaleAnimator anim1 = new ViewScaleAnimator(activity.brightnessIcon);
                // The icon grows by half the margin relative to its width, e.g. a 12px half margin
                // on a 96px icon gives scale 1.125.
                anim1.scale(1 + activity.getResources().getDimension(R.dimen.control_center_margin_half) / activity.brightnessIcon.getWidth());
                anim1.setDuration(500);
                anim1.start();
                break;

            case MotionEvent.ACTION_UP:
                ViewScaleAnimator anim = new ViewScaleAnimator(activity.brightnessIcon);
                // Scale 1 is the resting size, so this undoes the press growth.
                anim.scale(1);
                anim.setDuration(500);
                anim.start();

                // The mode toggles only on release, after the shrink-back animation has started.
                activity.toggleBrightnessMode();
                break;
        }
        // Consuming every event is what lets ACTION_UP reach this listener.
        return true;
    }
}
