package app.launcher.listeners;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

/**
 * Keeps the download button of a house-ad dialog shaking: when the shake ends it starts again.
 */
public class ShakeAnimationListener implements Animation.AnimationListener {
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

    @Override
    public void onAnimationEnd(Animation animation) {
        button.startAnimation(shake);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
