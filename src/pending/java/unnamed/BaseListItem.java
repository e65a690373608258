package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * FastAdapter's AbstractItem under the member names the list rows use: the layout (getLayoutId or
 * getLayoutRes), the holder (createViewHolder), the binding (bindViewHolder), the row id
 * (getItemId/setItemId, the FastAdapter identifier) and whether the row can be selected.
 */
public abstract class BaseListItem extends AbstractItem<RecyclerView.ViewHolder> implements ViewHolderBase2<RecyclerView.ViewHolder> {
    public boolean selectable = true;
    private long itemId = -1L;

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        bindViewHolder(holder, payloads);
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public long getIdentifier() {
        return getItemId();
    }

    @Override
    public void setIdentifier(long identifier) {
        setItemId(identifier);
    }

    /** How many entries the row stands for (0 unless the row counts some). */
    public int getCount() {
        return 0;
    }
}
