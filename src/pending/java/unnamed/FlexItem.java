package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * A row of the emergency-access list: a FastAdapter item that is sorted by its key (the order
 * prefix followed by the other person's name). Subclasses build their holder in createViewHolder.
 */
public abstract class FlexItem<VH extends RecyclerView.ViewHolder> extends AbstractItem<VH> implements ItemKeys.KeyProvider, ViewHolderBase2<VH> {

    public abstract VH createViewHolder(View view);

    @Override
    public final VH getViewHolder(View view) {
        return createViewHolder(view);
    }

    public String getSortKey() {
        return getRecipientKey();
    }
}
