/*
 * Click listener for folder list rows. It toggles the clicked row's expandable state through the
 * stored fragment and then redraws that row. The mode decides whether the fragment is treated as a
 * ChooseFolderFragment or a ManageFoldersFragment.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.folder.ChooseFolderFragment;
import com.dalmetix.android.ui.folder.ManageFoldersFragment;
import com.dalmetix.android.ui.folder.item.FolderItemBase;

public final class FolderItemSelectListener extends FolderItemBase {
    public final int mode;
    public final PasswordsView fragment;

    public FolderItemSelectListener(PasswordsView passwordsView, int i) {
        this.mode = i;
        this.fragment = passwordsView;
    }

    @Override
    public final void onItemClick(View view, int i, RecyclerAdapter recyclerAdapter, ViewHolderBase2 viewHolderBase) {
        // Mode 0 expects a ChooseFolderFragment and any other value a ManageFoldersFragment. A
        // fragment of the other type throws ClassCastException on click.
        switch (this.mode) {
            case 0:
                PasswordsView passwordsView = this.fragment;
                ((ChooseFolderFragment) passwordsView).expandableExtension.toggleExpandable(i, false);
                // Only position i is redrawn, so the row's expanded state shows without rebinding
                // the whole list.
                recyclerAdapter.notifyItemChanged(i);
                return;
            default:
                passwordsView = this.fragment;
                ((ManageFoldersFragment) passwordsView).expandableAdapter.toggleExpandable(i, false);
                recyclerAdapter.notifyItemChanged(i);
                return;
        }
    }
}
