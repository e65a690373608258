/*
 * Filters the address bar's source items by login URL off the UI thread, then publishes the
 * matches into the adapter's shown list and refreshes it.
 */
package unnamed;

import android.widget.Filter;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.securebrowser.adapter.AddressBarSecureItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The address bar's suggestions filter: the adapter's items whose login address holds the typed
 * text (case ignored) become its shown rows.
 */
public final class AdapterFilter extends Filter {
    public final AddressBarSecureItemAdapter adapter;
    public final int kind;

    public AdapterFilter(AddressBarSecureItemAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<SecureItem> matches = new ArrayList<>();
        List items = adapter.items;
        // A null source list or constraint gives an empty result; an empty constraint matches
        // every item that has a login URL.
        if (items != null && constraint != null) {
            // Both sides are lowercased, so typing "MAIL" matches a URL containing "Mail".
            String text = constraint.toString().toLowerCase();
            for (Object item : items) {
                String loginUrl = ((SecureItem) item).getLoginUrl();
                if (loginUrl != null && loginUrl.toLowerCase().contains(text)) {
                    matches.add((SecureItem) item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the UI thread; only the shown list is replaced, while the source in items stays
        // whole for the next filter pass.
        adapter.secureItems.clear();
        adapter.secureItems.addAll((List) results.values);
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
