/*
 * An Android Filter for a list adapter that keeps a snapshot of the unfiltered items while a text
 * constraint is active. performFiltering first notifies the adapter extensions and records the
 * constraint. It takes the snapshot on the first non-empty pass. It returns the snapshot items
 * that match filterPredicate, or it returns the snapshot itself when the constraint is cleared and
 * then drops it. publishResults writes any non-null result list back into the adapter.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ItemAdapterFilter extends Filter {
    public final ListItemAdapter itemAdapter;
    public CharSequence constraint;
    public ArrayList originalItems;
    public BinaryFunction filterPredicate;

    public ItemAdapterFilter(ListItemAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        // If there is no snapshot and the constraint is empty, there is nothing to restore. The
        // results keep null values, so publishResults leaves the adapter alone.
        if (this.originalItems != null || !(charSequence == null || charSequence.length() == 0)) {
            ListItemAdapter adapter = this.itemAdapter;
            AdapterHost host = adapter.adapterHost;
            if (host != null) {
                Iterator it = ((Iterable) host.extensionsCache.values()).iterator();
                while (it.hasNext()) {
                    ((AdapterExtension) it.next()).prepareFilter();
                }
            }
            this.constraint = charSequence;
            ItemListHolder itemList = adapter.itemList;
            // keep a copy of the unfiltered items for the first filter pass
            if (this.originalItems == null) {
                this.originalItems = new ArrayList((Collection) itemList.items);
            }
            // Example: typing "ab" over 10 items snapshots all 10. Clearing back to "" returns
            // those 10 and sets the snapshot to null, so the next search snapshots again.
            if (charSequence == null || charSequence.length() == 0) {
                filterResults.values = this.originalItems;
                filterResults.count = this.originalItems.size();
                this.originalItems = null;
            } else {
                List list;
                BinaryFunction predicate = this.filterPredicate;
                if (predicate != null) {
                    ArrayList filtered = new ArrayList();
                    for (Object item : this.originalItems) {
                        // Each item is cast to ViewHolderBase2, and the predicate must return a
                        // Boolean.
                        if (((Boolean) predicate.invoke((ViewHolderBase2) item, charSequence)).booleanValue()) {
                            filtered.add(item);
                        }
                    }
                    list = filtered;
                } else {
                    // With no predicate, the adapter's current items are returned unfiltered.
                    list = itemList.items;
                }
                filterResults.values = list;
                filterResults.count = list.size();
            }
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Object obj = filterResults.values;
        if (obj != null) {
            // Null values, as produced by the empty no-snapshot case, leave the adapter's items
            // unchanged.
            this.itemAdapter.setItems((List) obj, false);
        }
    }
}
