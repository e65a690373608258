package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows swipe aside (one open at a time): each row names its swipe layout
 * (getSwipeViewId) and binds it through the item manager, which also closes the rows (state).
 */
public abstract class SwipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeAdapterHost {
    public final SwipeItemManager itemManager = new SwipeItemManager(this);
    public final SwipeItemManager state = itemManager;

    public abstract int getSwipeViewId(int position);

    @Override
    public int countAt(int position) {
        return getSwipeViewId(position);
    }
}
