/*
 * Forwards a full data-change notification from a wrapped adapter to the DelegatingAdapter that
 * registered this observer, so the wrapper refreshes when the wrapped data changes.
 */
package app.launcher.listeners;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
    public final DelegatingAdapter owner;

    public AdapterDataObserver(DelegatingAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        this.owner.notifyDataSetChanged();
    }
}
