/*
 * Wraps View.animate() to scale both axes. The stored values are read only in start(), so scale
 * and setDuration must be called before it.
 */
package app.ui.animation;

import android.view.View;

/**
 * Scales a view to a factor over a duration: set the factor and the duration, then start.
 */
public class ViewScaleAnimator {
    public final View view;
    /**
     * A value of 1 means normal size, so start() without scale() animates back to normal.
     */
    public float factor = 1f;
    /**
     * This is zero until set, so a start() without setDuration jumps straight to the factor.
     */
    public long duration;

    public ViewScaleAnimator(View view) {
        this.view = view;
    }

    public void scale(float factor) {
        this.factor = factor;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    // Animates both axes to the factor at once, from whatever scale the view has now.
    public void start() {
        view.animate().scaleX(factor).scaleY(factor).setDuration(duration).start();
    }
}
