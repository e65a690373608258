package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

import java.util.Arrays;

/** FastAdapter's ItemAdapter, with setItems taking an array as its callers pass it. */
public class ItemListAdapter<Item extends IItem<? extends RecyclerView.ViewHolder>> extends com.mikepenz.fastadapter.adapters.ItemAdapter<Item> {

    /** Replaces the adapter's rows with these. */
    @SafeVarargs
    public final void setItems(Item... items) {
        set(Arrays.asList(items));
    }
}
