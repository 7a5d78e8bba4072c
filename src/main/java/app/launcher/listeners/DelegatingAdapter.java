package app.launcher.listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps another adapter and passes each overridden call straight through to it.
 */
public class DelegatingAdapter extends RecyclerView.a_2 {
    public final RecyclerView.a_2<RecyclerView.x> adapter;

    public DelegatingAdapter(RecyclerView.a_2<RecyclerView.x> adapter) {
        this.adapter = adapter;
        // Registered here so that changes in the wrapped adapter reach this wrapper's observers.
        this.adapter.a(new AdapterDataObserver(this));
    }

    @Override
    public void a(boolean hasStableIds) {
        this.adapter.a(hasStableIds);
    }

    @Override
    public void b(RecyclerView.x x) {
        this.adapter.b(x);
    }

    @Override
    public void c(RecyclerView.x x) {
        this.adapter.c(x);
    }

    @Override
    public void d(RecyclerView.x x) {
        this.adapter.d(x);
    }

    @Override
    public long a(int position) {
        return this.adapter.a(position);
    }

    @Override
    public void b(RecyclerView.c_2 observer) {
        this.adapter.b(observer);
    }

    @Override
    public boolean a(RecyclerView.x x) {
        return this.adapter.a(x);
    }

    @Override
    public void b(RecyclerView recyclerView) {
        this.adapter.b(recyclerView);
    }

    @Override
    public void a(RecyclerView.c_2 observer) {
        this.adapter.a(observer);
    }

    @Override
    public void a(RecyclerView recyclerView) {
        this.adapter.a(recyclerView);
    }
}
