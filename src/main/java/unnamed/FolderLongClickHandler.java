package unnamed;

import android.view.View;

import com.dalmetix.android.adapter.item.FolderRowItem;
import com.dalmetix.android.adapter.item.FolderTileItem;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.ui.secure_item.SecureItemsFragment;

/**
 * A long press on a folder of the items list shows the folder's contents in the list (the tap
 * edits the folder; see FolderItemClickHandler).
 */
public final class FolderLongClickHandler extends RecyclerViewHelper {
    public final SecureItemsFragment fragment;

    public FolderLongClickHandler(SecureItemsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemEvent(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
        Folder folder = folderOf(item);
        if (folder == null) {
            return false;
        }
        fragment.showFolder(folder);
        return true;
    }

    /** The folder of a folder's row or tile (the list's grid view); null for other rows. */
    static Folder folderOf(Object row) {
        return row instanceof FolderRowItem ? ((FolderRowItem) row).folder
                : row instanceof FolderTileItem ? ((FolderTileItem) row).folder : null;
    }
}
