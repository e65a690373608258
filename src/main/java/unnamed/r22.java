package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.List;

/**
 * FastAdapter's ItemAdapter under the short name its callers use; each member hands on to it.
 */
public class r22<Item extends IItem<? extends RecyclerView.ViewHolder>> extends ItemAdapter<Item> {

    /** set(items). */
    public void i(List<? extends Item> items) {
        set(items);
    }

    /** add(items...). */
    @SafeVarargs
    public final void b(Item... items) {
        add(items);
    }

    /** clear(). */
    public void d() {
        clear();
    }

    /** getAdapterItemCount(). */
    public int e() {
        return getAdapterItemCount();
    }
}
