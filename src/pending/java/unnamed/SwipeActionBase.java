package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

/**
 * A ViewHook on one view of a swipeable row (getSwipeView: the row's restore, delete or content
 * view; none unless overridden).
 */
public abstract class SwipeActionBase<Item extends IItem<? extends RecyclerView.ViewHolder>> extends ViewHook<Item> {

    public View getSwipeView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    @Override
    public View getTargetView(RecyclerView.ViewHolder viewHolder) {
        return getSwipeView(viewHolder);
    }
}
