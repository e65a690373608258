/*
 * Click handling for the share centre's list rows. getItemView returns the view inside a row
 * holder that this instance's variant targets, or null when the holder is of another row type.
 * onItemClick then runs that variant's action. Each instance carries one variant and the
 * ShareCenterFragment whose bus, view model and context the actions use. The holder ranges in
 * getItemView and the casts in onItemClick must stay in step, because onItemClick casts the item
 * to the row model that the variant's range expects. Actions post an event, change a share's
 * status, open a row menu, or ask for confirmation before deleting.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.event.ShareEditEvent;
import com.dalmetix.android.event.ShareViewEvent;
import com.dalmetix.android.ui.share.model.ShareStatus;
import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.ui.sharing.event.ShareEditEventV6;
import com.dalmetix.android.v6.ui.sharing.event.ShareViewEventV6;
import com.dalmetix.android.v6.ui.sharing.main.OwnerDeleteAction;
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment;
import com.dalmetix.android.v6.ui.sharing.main.item.SharedByMeItemV5$ViewHolder;
import com.dalmetix.android.v6.ui.sharing.main.item.SharedByMeItemV6$ViewHolder;
import com.dalmetix.android.v6.ui.sharing.main.item.SharedWithMeItemV5$ViewHolder;
import com.dalmetix.android.v6.ui.sharing.main.item.SharedWithMeItemV6$ViewHolder;

/**
 * One hook serves the sixteen click targets of the share centre's four row types; the variant
 * picks the row's view and the action: 0-2 sent v6 (open, delete, menu), 3-7 received v6 (open,
 * accept, decline, delete, menu), 8-10 sent v5 (open, delete, menu), 11-15 received v5 (open,
 * delete, menu, accept, decline).
 */
public final class ShareCenterEventHook extends TreeItemBase {
    /**
     * Chooses both the row type and the target view, following the ranges listed on the class.
     */
    public final int variant;
    public final ShareCenterFragment owner;

    public ShareCenterEventHook(ShareCenterFragment owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    /**
     * Null means this hook does not apply to the holder; for example, variant 4 given a
     * SharedByMeItemV5 holder falls through every branch.
     */
    @Override
    public View getItemView(RecyclerView.ViewHolder holder) {
        // The v5 sent row's holder is a v6 sent holder too, so the v6 cases take only that exact class.
        if (variant <= 2 && holder.getClass() == SharedByMeItemV6$ViewHolder.class) {
            SharedByMeItemV6$ViewHolder h = (SharedByMeItemV6$ViewHolder) holder;
            return variant == 0 ? h.contentView : variant == 1 ? h.deleteView : h.menuView;
        }
        // The index is variant minus 3 over the views in the class's listed order; for example,
        // variant 6 gives index 3, deleteView.
        if (variant >= 3 && variant <= 7 && holder instanceof SharedWithMeItemV6$ViewHolder) {
            SharedWithMeItemV6$ViewHolder h = (SharedWithMeItemV6$ViewHolder) holder;
            View[] views = {h.contentView, h.acceptButton, h.declineButton, h.deleteView, h.menuView};
            return views[variant - 3];
        }
        if (variant >= 8 && variant <= 10 && holder instanceof SharedByMeItemV5$ViewHolder) {
            SharedByMeItemV5$ViewHolder h = (SharedByMeItemV5$ViewHolder) holder;
            return variant == 8 ? h.contentView : variant == 9 ? h.deleteView : h.menuView;
        }
        // The index is variant minus 11, so only variants 11 to 15 fit the five views; for
        // example, 14 gives index 3, acceptButton, which case 14 answers with SHARED.
        if (variant >= 11 && holder instanceof SharedWithMeItemV5$ViewHolder) {
            SharedWithMeItemV5$ViewHolder h = (SharedWithMeItemV5$ViewHolder) holder;
            View[] views = {h.contentView, h.deleteView, h.menuView, h.acceptButton, h.declineButton};
            return views[variant - 11];
        }
        return null;
    }

    /**
     * The item is cast by range: SharedByMeItem2 for 0 to 2, SharedWithMeItem2 for 3 to 7,
     * SharedByMeItem for 8 to 10, and SharedWithMeItem from 11 on.
     */
    @Override
    public void onItemClick(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
        switch (variant) {
            case 0: {
                SharedByMeItem2 row = (SharedByMeItem2) item;
                // Posted on the app-wide bus with the container id, whereas the open actions of
                // the other row types post on the fragment's own bus.
                AppEventBus.getDefault().post(new ShareEditEventV6(row.container.id));
                break;
            }
            case 1: {
                SharedByMeItem2 row = (SharedByMeItem2) item;
                // Nothing is deleted until the dialog is confirmed. The action gets the user's own
                // permission from row.me, whereas the received-row menu in case 7 passes the
                // share's permission.
                new DialogHelper2(owner.requireContext(), 0).showDeleteDialog(new OwnerDeleteAction(row.container, row, row.me.permission, owner), null);
                break;
            }
            case 2: {
                SharedByMeItem2 row = (SharedByMeItem2) item;
                ShareCenterFragment.showItemMenu(row.container, row, row.me.permission, owner);
                break;
            }
            case 3:
                owner.getBus().post(new ShareViewEventV6(2, ((SharedWithMeItem2) item).share.toModel(), null));
                break;
            case 4: {
                SharedWithMeItem2 row = (SharedWithMeItem2) item;
                // Accept and decline call the same view model method and differ only in the status
                // they pass.
                owner.viewModel.changeShareStatus(row.containerId, row.share, ContainerStatus.ACCEPTED);
                break;
            }
            case 5: {
                SharedWithMeItem2 row = (SharedWithMeItem2) item;
                owner.viewModel.changeShareStatus(row.containerId, row.share, ContainerStatus.REJECTED);
                break;
            }
            case 6:
                // Deleting a received v6 share runs RejectSharedItemAction only after
                // confirmation.
                new DialogHelper2(owner.requireContext(), 0).showDeleteDialog(new RejectSharedItemAction(owner, (SharedWithMeItem2) item), null);
                break;
            case 7: {
                SharedWithMeItem2 row = (SharedWithMeItem2) item;
                ShareCenterFragment.showItemMenu(row.container, row, row.share.permission, owner);
                break;
            }
            case 8:
                owner.getBus().post(new ShareEditEvent(((SharedByMeItem) item).shareBatch));
                break;
            case 9: {
                SharedByMeItem row = (SharedByMeItem) item;
                // On confirmation, the v5 batch captured from this row is deleted through the view
                // model.
                new DialogHelper2(owner.requireContext(), 0).showDeleteDialog(() -> owner.viewModel.deleteBatchV5(row.shareBatch), null);
                break;
            }
            case 10:
                ShareCenterFragment.showBatchMenu(owner, ((SharedByMeItem) item).shareBatch);
                break;
            case 11:
                owner.getBus().post(new ShareViewEvent(((SharedWithMeItem) item).userShare));
                break;
            case 12: {
                SharedWithMeItem row = (SharedWithMeItem) item;
                // Deleting a received v5 share is a confirmed rejection: it sets the same REJECTED
                // status that the decline in the default case sets without asking.
                new DialogHelper2(owner.requireContext(), 0).showDeleteDialog(() -> owner.viewModel.changeShareStatusV5(row.userShare, ShareStatus.REJECTED), null);
                break;
            }
            case 13:
                ShareCenterFragment.showBatchMenu(owner, ((SharedWithMeItem) item).shareBatch);
                break;
            case 14:
                owner.viewModel.changeShareStatusV5(((SharedWithMeItem) item).userShare, ShareStatus.SHARED);
                break;
            // Covers variant 15, the v5 decline button, and rejects with no confirmation.
            default:
                owner.viewModel.changeShareStatusV5(((SharedWithMeItem) item).userShare, ShareStatus.REJECTED);
                break;
        }
    }
}
