/*
 * Click handler for folder rows in ManageFoldersFragment: a click collapses the group at the
 * clicked position through the fragment's expandable adapter, then has the recycler adapter rebind
 * that one row.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.folder.ManageFoldersFragment;
import com.dalmetix.android.ui.folder.item.FolderItemClickListener;

public final class ManageFoldersItemCallback extends FolderItemClickListener {
    public final ManageFoldersFragment fragment;

    public ManageFoldersItemCallback(final ManageFoldersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final View view, final int position, final RecyclerAdapter bindingRecyclerAdapter, final ViewHolderBase2 holder) {
        fragment.expandableAdapter.collapse(position, false);
        bindingRecyclerAdapter.notifyItemChanged(position);
    }
}
