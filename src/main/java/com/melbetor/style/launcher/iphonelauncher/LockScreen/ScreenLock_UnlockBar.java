/*
 * Turns a horizontal drag into a slider position, and a release into either an unlock or a slide
 * back to the start. onTouchEvent records the finger's offset on down, rewrites the shared layout
 * params' left margin on each move, and on release compares that margin with the end position.
 * UnlockBarAnimatorListener drives the slide back through the same params.
 */
package com.melbetor.style.launcher.iphonelauncher.LockScreen;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.lockscreen.listeners.UnlockBarAnimatorListener;

import com.melbetor.style.launcher.iphonelauncher.R;

/**
 * Slide-to-unlock bar. The finger drags the slider along the bar by its left margin; let go at the
 * far end it calls callback.onUnlock(), let go before it slides back to the start.
 */
public class ScreenLock_UnlockBar extends RelativeLayout {

    /**
     * Told when the slider is let go at the end of the bar.
     */
    public interface UnlockBarCallback {
        void onUnlock();
    }

    public View slider;
    /**
     * This is the very object the slider was added with, so changing its leftMargin and asking for
     * a layout moves the slider.
     */
    public RelativeLayout.LayoutParams sliderParams;
    public UnlockBarCallback callback;
    /**
     * Where the finger went down, minus the slider's margin then, so the slider keeps its place
     * under the finger while it moves.
     */
    public float touchOffset;

    public ScreenLock_UnlockBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slider is a plain white block as tall as the bar, at the bar's left edge.
        slider = new View(context);
        slider.setBackgroundColor(Color.WHITE);
        sliderParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.screenlock_slider_width), LayoutParams.MATCH_PARENT);
        addView(slider, sliderParams);
    }

    /**
     * Static so UnlockBarAnimatorListener can relayout the slider it moves.
     */
    public static View getSliderView(ScreenLock_UnlockBar bar) {
        return bar.slider;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The slider can move from 0 to the bar's width less its own width.
        int endMargin = getWidth() - slider.getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffset = event.getX() - sliderParams.leftMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                // The margin is clamped to 0..endMargin. For example, a 600 px bar and a 100 px
                // slider give an endMargin of 500, so a finger at 560 with a touchOffset of 20
                // yields 540, which is held at 500.
                sliderParams.leftMargin = Math.max(0, Math.min(endMargin, (int) (event.getX() - touchOffset)));
                slider.requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel is treated the same as a release. callback is read here without a
                // check, so it must be set before the first release at the end.
                if (sliderParams.leftMargin >= endMargin) {
                    callback.onUnlock();
                } else {
                    // An int animator, as UnlockBarAnimatorListener casts each value to int.
                    ValueAnimator animator = ValueAnimator.ofInt(sliderParams.leftMargin, 0);
                    animator.addUpdateListener(new UnlockBarAnimatorListener(this, sliderParams));
                    animator.setDuration(200);
                    animator.start();
                }
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the following move and up
        // events coming to this bar.
        return true;
    }
}
