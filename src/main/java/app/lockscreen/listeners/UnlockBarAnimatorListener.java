/*
 * Moves the unlock bar's slider while an animation runs. Each frame writes the animated value into
 * the shared layout params' left margin and asks the slider to lay out again.
 */
package app.lockscreen.listeners;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.melbetor.style.launcher.iphonelauncher.LockScreen.ScreenLock_UnlockBar;

public class UnlockBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScreenLock_UnlockBar bar;
    public final RelativeLayout.LayoutParams params;

    public UnlockBarAnimatorListener(ScreenLock_UnlockBar bar,
                                     RelativeLayout.LayoutParams params) {
        this.bar = bar;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs Integer values, as produced by ValueAnimator.ofInt; a float animator
        // would throw here.
        params.leftMargin = (int) valueAnimator.getAnimatedValue();
        ScreenLock_UnlockBar.getSliderView(bar).requestLayout();
    }
}
