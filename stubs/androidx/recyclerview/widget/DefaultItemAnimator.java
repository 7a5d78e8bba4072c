package androidx.recyclerview.widget;

/**
 * Stand-in for the RecyclerView library's DefaultItemAnimator (not reachable here): the
 * RecyclerView stand-in shows changes at once, so this animates nothing.
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
