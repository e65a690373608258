package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that can be swiped aside to show its actions (the swipe layout named by
 * getSwipeViewId).
 */
public abstract class SwipeableItem<VH extends RecyclerView.ViewHolder> extends FlexItem<VH> {

    public abstract int getSwipeViewId();

    public boolean isSwipeable() {
        return true;
    }
}
