package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The row base under its other name: com.dalmetix.android.adapter.item.BaseItem, for the rows
 * that bind in bindViewHolder and name their layout with getLayoutId.
 */
public abstract class BaseItem<VH extends RecyclerView.ViewHolder> extends com.dalmetix.android.adapter.item.BaseItem<VH> {

    @SuppressWarnings("unchecked")
    public void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        super.bindView((VH) holder, payloads);
    }

    @Override
    public void bindView(VH holder, List<?> payloads) {
        bindViewHolder(holder, payloads);
    }

    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return getLayoutId();
    }
}
