package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem;

/**
 * FastAdapter's AbstractExpandableItem under the name the folder tree rows extend. Each row names
 * itself by a key (its folder or profile id), which also serves as its FastAdapter identifier; the
 * rows read the expanded state from the field.
 */
public abstract class ExpandableItem extends AbstractExpandableItem<RecyclerView.ViewHolder> implements ViewHolderBase2<RecyclerView.ViewHolder> {
    public boolean expanded;

    public abstract String getKey();

    @Override
    public long getIdentifier() {
        String key = getKey();
        return key == null ? -1L : key.hashCode();
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
