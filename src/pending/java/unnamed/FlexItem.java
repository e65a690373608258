package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.adapter.item.BaseItem;

/**
 * A row of the emergency-access list, sorted by its key (the order prefix followed by the other
 * person's name).
 */
public abstract class FlexItem<VH extends RecyclerView.ViewHolder> extends BaseItem<VH> implements ItemKeys.KeyProvider {

    public String getSortKey() {
        return getRecipientKey();
    }
}
