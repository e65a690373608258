package unnamed;

import android.view.View;

import com.dalmetix.android.adapter.item.FolderRowContentBase;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.ui.folder.FolderActivity;
import com.dalmetix.android.ui.secure_item.SecureItemsFragment;

public final class FolderItemClickHandler extends FolderRowContentBase {
    public final SecureItemsFragment fragment;

    public FolderItemClickHandler(SecureItemsFragment fragment) {
        this.fragment = fragment;
    }

    // Opens the folder unless it is missing or shared; returns whether the event was handled
    @Override
    public final boolean onItemEvent(View view, int position, RecyclerAdapter arrayRecyclerAdapter, ViewHolderBase2 item) {
        // Every row of the list reaches this handler: a folder's row or tile (the list's grid view) is
        // taken here, other rows are left to the other handlers.
        boolean handled;
        Folder folder = FolderLongClickHandler.folderOf(item);
        // Returning false leaves a shared or missing folder to other handling.
        if (folder == null || folder.isShared()) {
            handled = false;
        } else {
            // requireContext throws if the fragment is not attached when the click arrives.
            FolderActivity.launchFolder(this.fragment.requireContext(), folder, null);
            handled = true;
        }
        return handled;
    }
}
