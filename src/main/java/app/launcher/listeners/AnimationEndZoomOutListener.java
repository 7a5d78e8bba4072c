/*
 * Adds no behaviour of its own; all the work lives in ZoomInAnimationListener.
 */
package app.launcher.listeners;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

/**
 * When the zoom-out ends, the zoom-in starts on the same view, so the pair takes turns: the same
 * work as ZoomInAnimationListener, with the other animation handed in.
 */
public class AnimationEndZoomOutListener extends ZoomInAnimationListener {
    /**
     * The activity, view and next animation pass through unchanged to the parent constructor.
     */
    public AnimationEndZoomOutListener(Activity activity, View view, Animation other) {
        super(activity, view, other);
    }
}
