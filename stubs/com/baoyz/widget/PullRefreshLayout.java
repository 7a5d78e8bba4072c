package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the pull-to-refresh library (not reachable here): wraps one child. Pulling down
 * while the child is at its top moves the child down by half the pull; releasing after a pull of
 * at least 64 dp starts a refresh (setRefreshing(true), then OnRefreshListener.onRefresh()), and
 * the child stays 32 dp down until setRefreshing(false) puts it back.
 */
public class PullRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downX, downY;
    private boolean pulling;

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Here the child jumps at once and no refresh indicator is drawn; the library animates the
        // child and draws its refresh drawable.
        if (getChildCount() > 0) getChildAt(0).setTranslationY(refreshing ? dp(32) : 0f);
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // A mostly downward drag past the touch slop, with the child scrolled to its top, starts a
    // pull, measured from this point.
    private void checkPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        pulling = !refreshing && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1)
                && dy > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dy > Math.abs(ev.getX() - downX);
        if (pulling) downY = ev.getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling) {
            checkPull(ev);
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = Math.max(0f, ev.getY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!pulling) checkPull(ev);
                if (pulling) getChildAt(0).setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    boolean refresh = ev.getActionMasked() == MotionEvent.ACTION_UP && dy >= dp(64);
                    setRefreshing(refresh);
                    if (refresh && listener != null) listener.onRefresh();
                }
                break;
        }
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
