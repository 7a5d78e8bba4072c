package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stand-in for the sliding-up panel library (not reachable here): its first child is the content,
 * its second the panel. Collapsed, the panel lies below the bottom edge and is INVISIBLE; expanded,
 * it sits at the bottom over the content (over all of it when it is full height). A vertical drag
 * (up when collapsed, down when expanded) moves the panel with the finger and on release settles
 * it to the nearer end; setPanelState moves it at once. PanelSlideListeners hear every move and
 * every state change.
 */
public class SlidingUpPanelLayout extends FrameLayout {
    private PanelState state = PanelState.COLLAPSED;
    // How far the panel is out: 0 collapsed, 1 expanded.
    private float offset;
    private final ArrayList<PanelSlideListener> listeners = new ArrayList<>();
    private float downX, downY, downOffset;
    private boolean dragging;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        // The panel jumps straight to its end, unlike the library, which animates the slide there.
        setOffset(newState == PanelState.EXPANDED ? 1f : 0f);
        changeState(newState);
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private void changeState(PanelState newState) {
        PanelState previous = state;
        if (previous == newState) return;
        state = newState;
        for (PanelSlideListener listener : new ArrayList<>(listeners)) listener.onPanelStateChanged(panel(), previous, newState);
    }

    private void setOffset(float value) {
        value = Math.max(0f, Math.min(1f, value));
        boolean moved = value != offset;
        offset = value;
        placePanel();
        if (moved) {
            for (PanelSlideListener listener : new ArrayList<>(listeners)) listener.onPanelSlide(panel(), offset);
        }
    }

    // Puts the panel offset * its height above the bottom edge.
    private void placePanel() {
        View panel = panel();
        if (panel == null) return;
        // Collapsed, the panel is hidden entirely, unlike the library, where a collapsed panel
        // still shows a strip of its configured panel height.
        panel.setVisibility(offset > 0f ? VISIBLE : INVISIBLE);
        int top = getHeight() - getPaddingBottom() - Math.round(offset * panel.getMeasuredHeight());
        panel.layout(panel.getLeft(), top, panel.getRight(), top + panel.getMeasuredHeight());
    }

    // The panel starts collapsed, hidden before the first layout.
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        placePanel();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placePanel();
    }

    // A vertical drag past the touch slop toward the other state is taken from the children.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downOffset = offset;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = ev.getY() - downY;
            boolean toward = offset >= 0.5f ? dy > 0 : dy < 0;
            if (toward && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                dragging = true;
                changeState(PanelState.DRAGGING);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (panel == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging) onInterceptTouchEvent(ev);
                if (dragging && panel.getMeasuredHeight() > 0) setOffset(downOffset - (ev.getY() - downY) / panel.getMeasuredHeight());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setPanelState(offset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
                break;
        }
        return true;
    }

    public enum PanelState {
        /**
         * Only three states here, unlike the library, which also has ANCHORED and HIDDEN.
         */
        EXPANDED, COLLAPSED, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }
}
