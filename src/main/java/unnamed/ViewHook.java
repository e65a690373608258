package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

/**
 * A FastAdapter click hook on one child view of a row: subclasses name the view in
 * getTargetView and act in onClick.
 */
public abstract class ViewHook<Item extends IItem<? extends RecyclerView.ViewHolder>> extends ClickEventHook<Item> {

    /** The view of this holder the hook listens on; null for a holder it does not know. */
    public View getTargetView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        return getTargetView(viewHolder);
    }

    /** The click, with the adapter under the name the list screens take it by. */
    public abstract void onClick(View view, int position, FlexibleViewHolder<Item> adapter, Item item);

    @Override
    public void onClick(View view, int position, FastAdapter<Item> adapter, Item item) {
        onClick(view, position, (FlexibleViewHolder<Item>) adapter, item);
    }
}
