/*
 * Handles a click on a domain row's edit view in ManageDomainsFragment. It first closes that row's
 * swipe state in the fragment's swipe helper and redraws the list. It then opens an edit dialog
 * chosen by item type: the V5 dialog for EquivalentDomainsItem and the V6 dialog for
 * DomainRuleItem. Either dialog receives the item's domain under "ARG_DOMAIN". getClickView
 * decides which view of a row triggers the hook.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.util.Attributes;
import com.dalmetix.android.v6.ui.settings.domain.edit.EditDomainDialogFragmentV5;
import com.dalmetix.android.v6.ui.settings.domain.edit.EditDomainDialogFragmentV6;
import com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment;

import kotlin.NoWhenBranchMatchedException;

public final class DomainSwipeActionListener extends ItemClickHook {
    /**
     * Read only when a click arrives, so its swipe adapter and parent FragmentManager must be
     * ready by then; getParentFragmentManager throws IllegalStateException if the fragment is not
     * attached.
     */
    public final ManageDomainsFragment manageFragment;

    public DomainSwipeActionListener(ManageDomainsFragment manageFragment) {
        this.manageFragment = manageFragment;
    }

    @Override
    public final void onItemClick(View v, int adapterPosition, RecyclerAdapter recyclerAdapter, ViewHolderBase2 placeHolder) {
        // The cast runs before any check and throws ClassCastException if the holder is not a
        // DomainItem.
        DomainItem domainItem = (DomainItem) placeHolder;
        // This check comes after the cast, so a wrongly typed holder fails first even when v is
        // null.
        Intrinsics.checkNotNullParameter(v, "v");

        ManageDomainsFragment fragment = this.manageFragment;

        SwipeFastAdapter swipeFastAdapter = fragment.swipeFastAdapter;

        // The fragment must have set swipeFastAdapter before any click. Otherwise Intrinsics.throwUninitializedPropertyAccessException is called
        // and throw null raises a NullPointerException.
        if (swipeFastAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
            throw null;
        }

        // In Multiple mode the clicked position is dropped from the open set. In single mode
        // openPosition is cleared to -1 only when it is this row: with row 3 open, clicking row 5
        // leaves row 3 open.
        SwipeManagerBase swipeManagerBase = swipeFastAdapter.getSwipeHelper();
        if (swipeManagerBase.mode == Attributes.Mode.Multiple) {
            swipeManagerBase.openPositions.remove(adapterPosition);
        } else if (swipeManagerBase.openPosition == adapterPosition) {
            swipeManagerBase.openPosition = -1;
        }
        RecyclerView.Adapter adapter = swipeManagerBase.adapter;
        // notifyDataSetChanged redraws every row so the closed swipe layout is shown; it is
        // skipped when the helper has no adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (domainItem instanceof EquivalentDomainsItem) {
            // Each dialog is shown with its class name as the fragment tag.
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
            EquivalentDomainsItem equivalentDomainsItem = (EquivalentDomainsItem) domainItem;
            EditDomainDialogFragmentV5 editDomainDialog = new EditDomainDialogFragmentV5();
            Bundle args = new Bundle();
            // Both branches use the same "ARG_DOMAIN" key, so each dialog reads its domain from
            // the same argument name.
            args.putParcelable("ARG_DOMAIN", equivalentDomainsItem.domain);
            editDomainDialog.setArguments(args);
            editDomainDialog.show(parentFragmentManager, EditDomainDialogFragmentV5.class.getName());
        } else {
            // Any DomainItem that is neither V5 nor V6 ends the click with
            // NoWhenBranchMatchedException after the swipe state has already been reset.
            if (!(domainItem instanceof DomainRuleItem)) {
                throw new NoWhenBranchMatchedException();
            }

            FragmentManager parentFragmentManager2 = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(parentFragmentManager2, "getParentFragmentManager(...)");
            DomainRuleItem domainRuleItem = (DomainRuleItem) domainItem;

            EditDomainDialogFragmentV6 editDomainDialogV6 = new EditDomainDialogFragmentV6();
            Bundle args2 = new Bundle();
            args2.putParcelable("ARG_DOMAIN", domainRuleItem.domain);
            editDomainDialogV6.setArguments(args2);
            editDomainDialogV6.show(parentFragmentManager2, EditDomainDialogFragmentV6.class.getName());

        }
    }

    /** The hook sits on the row's edit button. */
    @Override
    public View getClickView(RecyclerView.ViewHolder viewHolder) {
        // Holders of any other type get null, so those rows have no edit view for the hook to use.
        return viewHolder instanceof com.dalmetix.android.v6.ui.settings.domain.manage.item.DomainItem$ViewHolder
                ? ((com.dalmetix.android.v6.ui.settings.domain.manage.item.DomainItem$ViewHolder) viewHolder).editView : null;
    }
}
