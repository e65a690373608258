package unnamed;

import android.view.View;

import com.dalmetix.android.ui.share.item.AbstractFolderTreeItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.expandable.ExpandableExtension;

/**
 * The chevron of a folder row in the share pickers (add folders 0, add items 1, v6 item editor 2,
 * item picker 3): a tap opens or closes the folder.
 */
public final class ItemEventHook extends AbstractFolderTreeItem {
    public final Object host;
    public final int variant;

    public ItemEventHook(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onItemClick(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
        ExpandableExtension expandable = (ExpandableExtension) ((FastAdapter) (Object) adapter).getExtension(ExpandableExtension.class);
        if (expandable != null) {
            expandable.toggleExpandable(position, true);
        }
    }
}
