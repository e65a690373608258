package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.ui.folder.FolderActivity;
import com.dalmetix.android.ui.folder.ManageFoldersFragment;
import com.dalmetix.android.ui.folder.item.FolderItem;
import com.dalmetix.android.ui.folder.item.FolderItem$ViewHolder;

/**
 * In the folder manager a tap on a folder's name opens the folder for editing, sub folders or
 * not (the arrow opens and closes it).
 */
public final class ManageFoldersItemHook extends TreeItemBase {
    public final ManageFoldersFragment fragment;

    public ManageFoldersItemHook(ManageFoldersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getClickView(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof FolderItem$ViewHolder ? ((FolderItem$ViewHolder) viewHolder).titleView : null;
    }

    @Override
    public void onItemClick(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
        Object row = item;
        if (row instanceof FolderItem) {
            FolderActivity.launchFolder(fragment.requireContext(), ((FolderItem) row).folder, null);
        }
    }
}
