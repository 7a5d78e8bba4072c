/*
 * Acts as both the animation listener and the delayed task. onAnimationEnd posts this object to
 * the button, and run() starts the same shake again, which ends and posts once more, so nothing in
 * this class ends the loop.
 */
package app.launcher.listeners;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

/**
 * Keeps the download button of a house-ad dialog shaking: when a shake ends, the same shake
 * starts again on the button after a short pause.
 */
public class ShakeAnimationListener implements Animation.AnimationListener, Runnable {
    public final Activity activity;
    public final View button;
    public final Animation shake;

    public ShakeAnimationListener(Activity activity, View button, Animation shake) {
        this.activity = activity;
        this.button = button;
        this.shake = shake;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    // The pause lets the button rest between shakes; run() starts the next one.
    @Override
    public void onAnimationEnd(Animation animation) {
        // postDelayed on the button runs run() on the UI thread about 1000 ms later.
        button.postDelayed(this, 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void run() {
        // Restarting the same Animation object fires onAnimationEnd again, which schedules the
        // next run.
        button.startAnimation(shake);
    }
}
