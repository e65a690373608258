package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * A list row under the names its subclasses write: the layout (getLayout), the id (getItemId,
 * setItemId, FastAdapter's identifier), the holder (createViewHolder) and its binding
 * (bindViewHolder).
 */
public abstract class AbstractFlexibleItem extends AbstractItem<RecyclerView.ViewHolder> implements ViewHolderBase2<RecyclerView.ViewHolder> {

    public abstract int getLayout();

    public abstract long getItemId();

    public abstract void setItemId(long itemId);

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    public void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
    }

    @Override
    public final int getLayoutRes() {
        return getLayout();
    }

    @Override
    public long getIdentifier() {
        return getItemId();
    }

    @Override
    public void setIdentifier(long identifier) {
        setItemId(identifier);
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder holder, List<?> payloads) {
        bindViewHolder(holder, payloads);
    }
}
