package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stand-in for the ViewPager library (not reachable here): shows one page of its PagerAdapter
 * at a time. Every page is instantiated when the adapter is set; a child is a page when the
 * adapter's isViewFromObject matches it to a page's key, whether the adapter added it, it was
 * already in the layout, or it came later (a fragment's view). The shown page is VISIBLE and the
 * other pages are GONE. A horizontal swipe or setCurrentItem changes the page and tells the
 * OnPageChangeListeners.
 */
public class ViewPager extends FrameLayout {
    private static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1;
    private PagerAdapter adapter;
    private Object[] pages = new Object[0];
    private int current;
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private float downX, downY;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        for (int i = 0; i < pages.length; i++) this.adapter.destroyItem(this, i, pages[i]);
        this.adapter = adapter;
        current = 0;
        pages = new Object[adapter == null ? 0 : adapter.getCount()];
        // Unlike the library's ViewPager, which instantiates only the current page and those
        // within its offscreen page limit, this stub instantiates every page here.
        for (int i = 0; i < pages.length; i++) pages[i] = adapter.instantiateItem(this, i);
        showCurrent();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        item = Math.max(0, Math.min(pages.length - 1, item));
        if (item == current || pages.length == 0) return;
        current = item;
        showCurrent();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(current, 0f, 0);
            listener.onPageSelected(current);
        }
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        // smoothScroll is ignored here and the page always jumps, whereas the library animates the
        // change when it is true.
        setCurrentItem(item);
    }

    // The page index that a child shows, or -1 when it is not a page.
    private int pageOf(View child) {
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null && adapter.isViewFromObject(child, pages[i])) return i;
        }
        return -1;
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int page = pageOf(child);
            if (page >= 0) child.setVisibility(page == current ? VISIBLE : GONE);
        }
    }

    // A page view added after its page was made (a fragment's view) is shown or hidden too.
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        int page = pageOf(child);
        if (page >= 0) child.setVisibility(page == current ? VISIBLE : GONE);
    }

    // A mostly horizontal drag past the touch slop is taken from the children as a swipe.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(ev.getX() - downX);
            if (dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(ev.getY() - downY)) {
                dragging = true;
                for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
            }
        }
        return dragging;
    }

    // Releasing a swipe that went left shows the next page, right the previous one.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging) onInterceptTouchEvent(ev);
                if (dragging && getWidth() > 0) {
                    // This always reports the current page with a positive offset, even when
                    // dragging toward the previous page, for which the library reports the
                    // previous page.
                    for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageScrolled(current, Math.min(1f, Math.abs(dx) / getWidth()), (int) Math.abs(dx));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Here any drag past the slop turns exactly one page; the library picks the
                    // target page from the drag's distance and fling speed.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) setCurrentItem(dx < 0 ? current + 1 : current - 1);
                    for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                }
                break;
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
