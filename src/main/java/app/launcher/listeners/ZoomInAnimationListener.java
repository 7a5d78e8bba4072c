/*
 * Chains two view animations: when the animation this listener is set on ends, the other one
 * starts on the same view.
 */
package app.launcher.listeners;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

/**
 * When the zoom-in ends, the zoom-out starts on the same view, so the pair takes turns.
 */
public class ZoomInAnimationListener implements Animation.AnimationListener {
    public final Activity activity;
    public final View view;
    /**
     * This is the animation to start next; if it carries a listener that starts the first
     * animation in turn, the two alternate without end.
     */
    public final Animation other;

    public ZoomInAnimationListener(Activity activity, View view, Animation other) {
        this.activity = activity;
        this.view = view;
        this.other = other;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.startAnimation(other);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
