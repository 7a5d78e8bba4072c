/*
 * Stores orientation only; unlike the library, an invalid orientation is not rejected.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the RecyclerView library's LinearLayoutManager (not reachable here): tells its
 * RecyclerView to lay items out in one vertical or horizontal line.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Items always run from the start; reverseLayout is not supported here.
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
