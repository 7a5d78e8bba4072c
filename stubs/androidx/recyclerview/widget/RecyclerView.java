/*
 * Unlike the library, which creates views only for items on screen and reuses them as the list
 * scrolls, this stub binds every item at once and scrolls by moving the view's own scroll offset.
 * Only notifyDataSetChanged reaches its observer.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for the RecyclerView library (not reachable here): a scrolling list that holds one
 * holder per adapter item as its direct children (nothing is recycled), laid out by its
 * LinearLayoutManager (vertical or horizontal) or GridLayoutManager (rows of N spans), and
 * rebuilt when the adapter reports a change.
 */
public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layout;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final DataObserver observer = new DataObserver();
    // Laid-out position of each child, filled by onMeasure, and the scrollable content length.
    private int[] lefts = new int[0], tops = new int[0];
    private int contentLength;
    private float lastX, lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            this.adapter.onDetachedFromRecyclerView(this);
            while (!holders.isEmpty()) release(holders.remove(holders.size() - 1));
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        populate();
    }

    public void setItemAnimator(ItemAnimator animator) {
        // Changes are shown at once; the animator is not used.
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Every change re-measures anyway.
    }

    public void setItemViewCacheSize(int size) {
        // Every holder stays a child, so there is no cache to size.
    }

    // One holder per item: reuses the holder at a position when its view type is unchanged,
    // binds every position, and drops holders past the item count.
    private void populate() {
        if (adapter == null || layout == null) return;
        int count = adapter.getItemCount();
        while (holders.size() > count) release(holders.remove(holders.size() - 1));
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.viewType != type) {
                ViewHolder created = adapter.onCreateViewHolder(this, type);
                created.viewType = type;
                if (holder != null) {
                    release(holder);
                    holders.set(i, created);
                } else {
                    holders.add(created);
                }
                holder = created;
                addView(holder.itemView, i);
                adapter.onViewAttachedToWindow(holder);
            }
            adapter.onBindViewHolder(holder, i);
        }
        requestLayout();
    }

    private void release(ViewHolder holder) {
        adapter.onViewDetachedFromWindow(holder);
        removeView(holder.itemView);
        adapter.onViewRecycled(holder);
    }

    private boolean vertical() {
        return layout == null || ((LinearLayoutManager) layout).orientation == LinearLayoutManager.VERTICAL;
    }

    // Size of a child along one axis: MATCH_PARENT fills the cell (or the view along the scroll
    // axis), WRAP_CONTENT is bounded by the cell across and free along the scroll axis.
    private static int childSpec(int size, int cell, boolean scrollAxis) {
        if (size >= 0) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (size == LayoutParams.MATCH_PARENT) return MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        return scrollAxis ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.AT_MOST);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int spans = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).getSpanCount() : 1;
        int width = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom();
        int across = vertical ? width : height, along = vertical ? height : width;
        int n = getChildCount();
        lefts = new int[n];
        tops = new int[n];
        // Children go in lines (rows of a vertical list, columns of a horizontal one); each line
        // holds up to `spans` spans and is as long as its longest child.
        int lineStart = 0, lineLength = 0, span = 0, widest = 0;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            int size = spans == 1 ? 1 : Math.min(spans, ((GridLayoutManager) layout).getSpanSizeLookup().getSpanSize(i));
            if (span + size > spans) {
                lineStart += lineLength;
                lineLength = 0;
                span = 0;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int marginsX = lp.leftMargin + lp.rightMargin, marginsY = lp.topMargin + lp.bottomMargin;
            int cellStart = across * span / spans, cell = across * (span + size) / spans - cellStart;
            if (vertical) {
                child.measure(childSpec(lp.width, cell - marginsX, false), childSpec(lp.height, along - marginsY, true));
                lefts[i] = cellStart;
                tops[i] = lineStart;
                lineLength = Math.max(lineLength, child.getMeasuredHeight() + marginsY);
                widest = Math.max(widest, cellStart + child.getMeasuredWidth() + marginsX);
            } else {
                child.measure(childSpec(lp.width, along - marginsX, true), childSpec(lp.height, cell - marginsY, false));
                lefts[i] = lineStart;
                tops[i] = cellStart;
                lineLength = Math.max(lineLength, child.getMeasuredWidth() + marginsX);
                widest = Math.max(widest, cellStart + child.getMeasuredHeight() + marginsY);
            }
            span += size;
        }
        contentLength = lineStart + lineLength;
        int padX = getPaddingLeft() + getPaddingRight(), padY = getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((vertical ? widest : contentLength) + padX, widthSpec),
                resolveSize((vertical ? contentLength : widest) + padY, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < lefts.length; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lefts[i] + lp.leftMargin, top = getPaddingTop() + tops[i] + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        scrollBy(0, 0);
    }

    // How far the content reaches past the view along the scroll axis.
    private int maxScroll() {
        int view = vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, contentLength - view);
    }

    @Override
    public void scrollBy(int x, int y) {
        int offset = vertical() ? getScrollY() + y : getScrollX() + x;
        offset = Math.max(0, Math.min(maxScroll(), offset));
        // Moves the view's own scroll position; the library's RecyclerView offsets its children
        // instead, and its scrollTo does nothing, so getScrollX and getScrollY stay 0 there.
        scrollTo(vertical() ? 0 : offset, vertical() ? offset : 0);
    }

    // These let canScrollVertically/Horizontally (and parents that ask) see the content's length.
    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? contentLength : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : contentLength;
    }

    // A drag along the scroll axis past the touch slop is taken from the children and scrolls.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float along = vertical() ? ev.getY() - lastY : ev.getX() - lastX;
            dragging = Math.abs(along) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy((int) (lastX - ev.getX()), (int) (lastY - ev.getY()));
        }
        lastX = ev.getX();
        lastY = ev.getY();
        return true;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Works without a layout manager here, unlike the library, which throws
        // IllegalStateException in that case.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // Tells this view to rebuild its children when its adapter's data changes.
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            populate();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Does nothing here, unlike the library, which throws IllegalStateException if this is
         * called while observers are registered.
         */
        public void setHasStableIds(boolean hasStableIds) {
        }

        public long getItemId(int position) {
            return -1;
        }

        public boolean onFailedToRecycleView(VH holder) {
            return false;
        }

        public void onViewRecycled(VH holder) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            // A copy, since an observer may unregister itself while being told.
            for (AdapterDataObserver observer : new ArrayList<>(observers)) observer.onChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final void setIsRecyclable(boolean recyclable) {
            // Holders are never recycled here.
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
