/*
 * Holds span data for the RecyclerView stub's layout; unlike the library, a span count below one
 * is not rejected.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the RecyclerView library's GridLayoutManager (not reachable here): tells its
 * RecyclerView to lay items out in lines of spanCount spans, each item taking the spans that its
 * SpanSizeLookup gives (one by default).
 */
public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    private SpanSizeLookup spanSizeLookup = new SingleSpanLookup();

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    // The lookup a grid starts with: every item takes one span.
    private static class SingleSpanLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
