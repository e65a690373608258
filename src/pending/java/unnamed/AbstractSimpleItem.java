package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * FastAdapter's AbstractItem with the holder made by createViewHolder.
 */
public abstract class AbstractSimpleItem<VH extends RecyclerView.ViewHolder> extends AbstractItem<VH> implements ViewHolderBase2<VH> {

    public abstract VH createViewHolder(View view);

    @Override
    public VH getViewHolder(View view) {
        return createViewHolder(view);
    }
}
