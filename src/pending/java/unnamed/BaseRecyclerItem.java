/*
 * Base class for RecyclerView list items that keeps an id and enabled, selected and expanded
 * flags. onCreateViewHolder inflates the subclass's getLayoutRes() layout and hands the view to
 * createViewHolder. onBindViewHolder copies the selected flag onto the item view. The attach,
 * detach, recycle and failed-recycle callbacks only check that the holder is not null. Two items
 * are equal when they have the same concrete class and the same item id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerItem implements AdapterItem, ItemViewCallbacks {
    public long itemId;
    public boolean enabled;
    public boolean selected;
    public boolean expanded;

    @Override
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public long getItemId() {
        return this.itemId;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isExpanded() {
        return this.expanded;
    }

    public abstract int getLayoutRes();

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        holder.itemView.setSelected(this.selected);
    }

    @Override
    public final void onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // attachToRoot is false because RecyclerView adds the view to the parent itself. The
        // parent is still passed so that its layout params apply.
        View view = LayoutInflater.from(context).inflate(getLayoutRes(), parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(ctx).inflate(layoutRes, parent, false)");
        return createViewHolder(view);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which keeps hashCode consistent with equals.
        return ((Long) getItemId()).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means two different subclasses with the same id are never equal.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        if (!(o instanceof BaseRecyclerItem)) {
            o = null;
        }
        BaseRecyclerItem baseRecyclerItem = (BaseRecyclerItem) o;
        if (baseRecyclerItem == null || getItemId() != baseRecyclerItem.getItemId()) {
            return false;
        }
        return true;
    }
}
