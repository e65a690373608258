package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.EventHook;

/**
 * FastAdapter under the short name its callers use; each member hands on to it.
 */
public class m81<Item extends IItem<? extends RecyclerView.ViewHolder>> extends FastAdapter<Item> {

    /** getPosition(item). */
    public int j(Item item) {
        return getPosition(item);
    }

    /** addEventHook(hook). */
    public m81<Item> c(EventHook<? extends Item> hook) {
        addEventHook(hook);
        return this;
    }

    /** addExtension(extension). */
    public m81<Item> d(IAdapterExtension<Item> extension) {
        addExtension(extension);
        return this;
    }

    /** withSavedInstanceState(state). */
    public static void t(FastAdapter<?> adapter, Bundle savedInstanceState) {
        adapter.withSavedInstanceState(savedInstanceState);
    }
}
