package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.widget.RecyclerExtView;

/**
 * Shows the empty view instead of the list while the adapter has no items (or there is none), and
 * tells the listener whether the empty view is shown. Without an empty view (a screen drops it once
 * loaded) the list shows.
 */
public final class EmptyViewUpdater implements Runnable {
    public final RecyclerExtView recyclerView;

    public EmptyViewUpdater(RecyclerExtView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        View emptyView = recyclerView.emptyView;
        if (emptyView == null) {
            recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        EmptyViewChangeListener listener = recyclerView.emptyViewChangeListener;
        if (listener != null) {
            listener.onFabVisibilityChanged(empty);
        }
    }
}
