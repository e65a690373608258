package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.widget.RecyclerExtView;

/** Any change to the list's items shows or hides the list's empty view. */
public final class EmptyViewAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerExtView recyclerView;

    public EmptyViewAdapterObserver(RecyclerExtView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        recyclerView.updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        recyclerView.updateEmptyView();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        recyclerView.updateEmptyView();
    }
}
