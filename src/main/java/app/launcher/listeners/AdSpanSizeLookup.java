/*
 * Gives grid span sizes for NativeAdWrapperAdapter by asking it whether a position is an ad slot:
 * ad slots use the lookup the grid had before, and every other position takes one column.
 */
package app.launcher.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public class AdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager.SpanSizeLookup spanSizeLookup;
    public final NativeAdWrapperAdapter adapter;

    public AdSpanSizeLookup(NativeAdWrapperAdapter adapter, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.adapter = adapter;
        this.spanSizeLookup = spanSizeLookup;
    }
    @Override
    public int getSpanSize(int position) {
        return adapter.isAdPosition(position) ? spanSizeLookup.getSpanSize(position) : 1;
    }
}
