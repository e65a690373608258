package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalmetix.android.adapter.item.HeaderItem;
import com.dalmetix.android.ui.secure_item.SecureItemsFragment;

/**
 * In the grid view of the items list, a header row takes the whole width; every other row one
 * cell.
 */
public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SecureItemsFragment fragment;
    public final GridLayoutManager layoutManager;

    public HeaderSpanSizeLookup(SecureItemsFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerAdapter adapter = fragment.getAdapter();
        return adapter != null && adapter.getItem(position) instanceof HeaderItem ? layoutManager.getSpanCount() : 1;
    }
}
