package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Difference between two favourites lists: rows are the same item when their items have the
 * same id, and look the same when the keys are equal.
 */
public final class SecureItemDiffCallback extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;

    public SecureItemDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        SecureItemKey oldKey = (SecureItemKey) oldItems.get(oldPosition);
        SecureItemKey newKey = (SecureItemKey) newItems.get(newPosition);
        return oldKey.item != null && newKey.item != null && oldKey.item.getId() != null
                && oldKey.item.getId().equals(newKey.item.getId());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return oldItems.get(oldPosition).equals(newItems.get(newPosition));
    }
}
