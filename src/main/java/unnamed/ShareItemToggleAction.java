/*
 * Four-argument click callback for the share item list that flips the clicked item's selection and
 * refreshes the selected-items header. The Object overload unboxes the arguments and boxes the
 * result for Kotlin's Function4.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.share.ShareAddItemsFragment;
import com.mikepenz.fastadapter.IAdapter;

public final class ShareItemToggleAction implements kotlin.jvm.functions.Function4 {
    public final ShareAddItemsFragment fragment;

    public ShareItemToggleAction(ShareAddItemsFragment shareAddItemsFragment) {
        this.fragment = shareAddItemsFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // The position arrives boxed as a Number and is narrowed to int.
        return Boolean.valueOf(invoke((View) p0, (IAdapter) p1, (ViewHolderBase2) p2, ((Number) p3).intValue()));
    }

    public final boolean invoke(View view, IAdapter adapter, ViewHolderBase2 item, int i) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "item");
        // A non-selectable item returns false without any change.
        if (!item.isSelectable()) {
            return false;
        }
        boolean selected = item.isSelected();
        ShareAddItemsFragment shareAddItemsFragment = this.fragment;
        shareAddItemsFragment.setItemSelected(item, !selected);
        // deselectGroup runs only when the item was selected before this click and is now being
        // deselected.
        if (selected) {
            shareAddItemsFragment.deselectGroup(item);
        }
        ShareAddItemsFragment.updateSelectedItemsHeader(shareAddItemsFragment);
        // Returning true reports the click as consumed.
        return true;
    }
}
