/*
 * Wraps another RecyclerView adapter and forwards lifecycle, id, recycling and observer calls to
 * it, leaving view creation, binding and item count to subclasses. The constructor registers an
 * AdapterDataObserver on the wrapped adapter, so a full data change there triggers
 * notifyDataSetChanged on the wrapper.
 */
package app.launcher.listeners;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DelegatingAdapter extends RecyclerView.Adapter {
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public DelegatingAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(new AdapterDataObserver(this));
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Stable ids are configured on the wrapped adapter, not on the wrapper itself.
        this.adapter.setHasStableIds(hasStableIds);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        this.adapter.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        this.adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        this.adapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the wrapped adapter for the same position, so they match the wrapper's
        // items only while both adapters use the same positions.
        return this.adapter.getItemId(position);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        this.adapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return this.adapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.adapter.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Observers attached to the wrapper are actually attached to the wrapped adapter, so they
     * receive its change events directly.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        this.adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.adapter.onAttachedToRecyclerView(recyclerView);
    }
}
