/*
 * Handles a click in the share folder picker. Unselectable items are ignored and return false. For
 * other items it works out the inverted selection state, clears the current selection through the
 * fragment's SelectExtension, then applies the new state to the item's subtree and returns true.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function4;

import com.dalmetix.android.ui.share.ShareAddFoldersFragment;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.select.SelectExtension;

// Toggles the selection of a clicked item in the share folder picker.
public final class SelectionToggleHandler implements Function4<View, IAdapter, IItem, Integer, Boolean> {
    public final ShareAddFoldersFragment shareHost;

    public SelectionToggleHandler(ShareAddFoldersFragment shareHost) {
        this.shareHost = shareHost;
    }

    @Override
    public final Boolean invoke(View rootView, IAdapter adapter, IItem item, Integer index) {
        View view = rootView;
        IAdapter items = adapter;
        IItem select = item;
        ((Number) index).intValue();
        NullChecks.checkParam(items, "adapter");
        NullChecks.checkParam(select, "item");
        if (!select.isSelectable()) {
            return Boolean.FALSE;
        }
        // The new state is read before deselect runs, because clearing the selection first would
        // make isSelected report false and the item could never be unselected.
        boolean selected = !select.isSelected();
        ShareAddFoldersFragment shareAddFoldersFragment = shareHost;
        SelectExtension selection = shareAddFoldersFragment.selectExtension;
        // selectExtension must be set on the fragment before any click arrives. If it is not,
        // throwUninitialized is called and the call ends in a throw.
        if (selection == null) {
            NullChecks.throwUninitialized("selectExtension");
            throw null;
        }
        selection.deselect();
        // The clicked item must be a ViewHolderBase2, or this cast throws.
        shareAddFoldersFragment.setSubtreeSelected((ViewHolderBase2) select, selected);
        return Boolean.TRUE;
    }
}
