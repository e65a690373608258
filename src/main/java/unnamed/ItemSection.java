package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.List;

/**
 * FastAdapter's ItemAdapter (one section of rows) under the name its callers use.
 */
public class ItemSection<Item extends IItem<? extends RecyclerView.ViewHolder>> extends ItemAdapter<Item> {

    /** set(items): replaces the rows. */
    public void setItems(List<? extends Item> items) {
        set(items);
    }

    /** setNewList(items, retainFilter): replaces the rows without diffing. */
    public void setItems(List<? extends Item> items, boolean retainFilter) {
        setNewList(items, retainFilter);
    }
}
