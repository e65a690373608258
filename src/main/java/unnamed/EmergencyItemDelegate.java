/*
 * Ties one clickable part of an emergency list row to the action for that part, with the integer
 * variant choosing both the part and the action. getItemView returns the child view of the
 * matching view holder type for the variant, or null when the holder is of another type. onClick
 * runs the action that fits that view: it posts a view or edit event on the owner's bus, changes a
 * status through the owner's view model, opens a delete dialog or shows a menu. Variants 0–4 serve
 * received V5 rows, 5–10 received V6 rows, 11–15 sent V5 rows, and 16–19 plus any other value
 * serve sent V6 rows. The owner fragment is the only shared state, and its bus and view model are
 * looked up again on each click.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.event.ShareViewEvent;
import com.dalmetix.android.ui.emergency.event.EmergencyEditEvent;
import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.ui.emergency.event.EmergencyEditEventV6;
import com.dalmetix.android.v6.ui.emergency.main.DeleteBatchFromItemListener;
import com.dalmetix.android.v6.ui.emergency.main.DeleteEaListener;
import com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment;
import com.dalmetix.android.v6.ui.emergency.main.EmergencyViewModel;
import com.dalmetix.android.v6.ui.emergency.main.item.ReceivedEmergencyItemV5$ViewHolder;
import com.dalmetix.android.v6.ui.emergency.main.item.ReceivedEmergencyItemV6$ViewHolder;
import com.dalmetix.android.v6.ui.emergency.main.item.SentEmergencyItemV5$ViewHolder;
import com.dalmetix.android.v6.ui.emergency.main.item.SentEmergencyItemV6$ViewHolder;
import com.dalmetix.android.v6.ui.sharing.event.ShareViewEventV6;

public final class EmergencyItemDelegate extends TreeItemBase {

    /**
     * Chooses the row part and its action; 0 through 19 are matched one by one, and any other
     * value, whether negative or above 19, takes the default sent V6 delete branch in both
     * getItemView and onClick.
     */
    public final int variant;
    /**
     * Fragment that every click action goes through, for its bus, view model, context and menus.
     */
    public final EmergencyFragment owner;

    /**
     * The variant is final, so one instance serves one row part for its whole life; each part of a
     * row needs its own delegate.
     */
    public EmergencyItemDelegate(EmergencyFragment owner, int i) {
        super();
        this.variant = i;
        this.owner = owner;
    }

    /**
     * Each case checks the holder type with instanceof before casting, so a holder from another
     * row layout yields null instead of a ClassCastException. Example: variant 7 with a
     * ReceivedEmergencyItemV6 holder returns its declineButton, while variant 7 with a
     * SentEmergencyItemV6 holder returns null.
     */
    @Override
    public final View getItemView(RecyclerView.ViewHolder viewHolder) {
        switch (variant) {
            case 0:
                return viewHolder instanceof ReceivedEmergencyItemV5$ViewHolder ? ((ReceivedEmergencyItemV5$ViewHolder) viewHolder).contentView : null;
            case 1:
                return viewHolder instanceof ReceivedEmergencyItemV5$ViewHolder ? ((ReceivedEmergencyItemV5$ViewHolder) viewHolder).acceptButton : null;
            case 2:
                return viewHolder instanceof ReceivedEmergencyItemV5$ViewHolder ? ((ReceivedEmergencyItemV5$ViewHolder) viewHolder).requestAccessButton : null;
            case 3:
                return viewHolder instanceof ReceivedEmergencyItemV5$ViewHolder ? ((ReceivedEmergencyItemV5$ViewHolder) viewHolder).deleteView : null;
            case 4:
                return viewHolder instanceof ReceivedEmergencyItemV5$ViewHolder ? ((ReceivedEmergencyItemV5$ViewHolder) viewHolder).menuView : null;
            case 5:
                return viewHolder instanceof ReceivedEmergencyItemV6$ViewHolder ? ((ReceivedEmergencyItemV6$ViewHolder) viewHolder).contentView : null;
            case 6:
                return viewHolder instanceof ReceivedEmergencyItemV6$ViewHolder ? ((ReceivedEmergencyItemV6$ViewHolder) viewHolder).acceptButton : null;
            case 7:
                return viewHolder instanceof ReceivedEmergencyItemV6$ViewHolder ? ((ReceivedEmergencyItemV6$ViewHolder) viewHolder).declineButton : null;
            case 8:
                return viewHolder instanceof ReceivedEmergencyItemV6$ViewHolder ? ((ReceivedEmergencyItemV6$ViewHolder) viewHolder).requestAccessButton : null;
            case 9:
                return viewHolder instanceof ReceivedEmergencyItemV6$ViewHolder ? ((ReceivedEmergencyItemV6$ViewHolder) viewHolder).deleteView : null;
            case 10:
                return viewHolder instanceof ReceivedEmergencyItemV6$ViewHolder ? ((ReceivedEmergencyItemV6$ViewHolder) viewHolder).menuView : null;
            case 11:
                return viewHolder instanceof SentEmergencyItemV5$ViewHolder ? ((SentEmergencyItemV5$ViewHolder) viewHolder).contentView : null;
            case 12:
                return viewHolder instanceof SentEmergencyItemV5$ViewHolder ? ((SentEmergencyItemV5$ViewHolder) viewHolder).menuView : null;
            case 13:
                return viewHolder instanceof SentEmergencyItemV5$ViewHolder ? ((SentEmergencyItemV5$ViewHolder) viewHolder).deleteView : null;
            case 14:
                return viewHolder instanceof SentEmergencyItemV5$ViewHolder ? ((SentEmergencyItemV5$ViewHolder) viewHolder).approveButton : null;
            case 15:
                return viewHolder instanceof SentEmergencyItemV5$ViewHolder ? ((SentEmergencyItemV5$ViewHolder) viewHolder).denyButton : null;
            case 16:
                return viewHolder instanceof SentEmergencyItemV6$ViewHolder ? ((SentEmergencyItemV6$ViewHolder) viewHolder).contentView : null;
            case 17:
                return viewHolder instanceof SentEmergencyItemV6$ViewHolder ? ((SentEmergencyItemV6$ViewHolder) viewHolder).menuView : null;
            case 18:
                return viewHolder instanceof SentEmergencyItemV6$ViewHolder ? ((SentEmergencyItemV6$ViewHolder) viewHolder).approveButton : null;
            case 19:
                return viewHolder instanceof SentEmergencyItemV6$ViewHolder ? ((SentEmergencyItemV6$ViewHolder) viewHolder).denyButton : null;
            // Example: variant 20 returns the deleteView of a SentEmergencyItemV6 holder, which
            // matches the delete dialog that onClick's default branch opens.
            default:
                return viewHolder instanceof SentEmergencyItemV6$ViewHolder ? ((SentEmergencyItemV6$ViewHolder) viewHolder).deleteView : null;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch (variant) {
            case 0:
                boolean z = viewHolder instanceof ReceivedEmergencyItemV5$ViewHolder;
                return;
            case 1:
                boolean z2 = viewHolder instanceof ReceivedEmergencyItemV5$ViewHolder;
                return;
            case 2:
                boolean z3 = viewHolder instanceof ReceivedEmergencyItemV5$ViewHolder;
                return;
            case 3:
                boolean z4 = viewHolder instanceof ReceivedEmergencyItemV5$ViewHolder;
                return;
            case 4:
                boolean z5 = viewHolder instanceof ReceivedEmergencyItemV5$ViewHolder;
                return;
            case 5:
                boolean z6 = viewHolder instanceof ReceivedEmergencyItemV6$ViewHolder;
                return;
            case 6:
                boolean z7 = viewHolder instanceof ReceivedEmergencyItemV6$ViewHolder;
                return;
            case 7:
                boolean z8 = viewHolder instanceof ReceivedEmergencyItemV6$ViewHolder;
                return;
            case 8:
                boolean z9 = viewHolder instanceof ReceivedEmergencyItemV6$ViewHolder;
                return;
            case 9:
                boolean z10 = viewHolder instanceof ReceivedEmergencyItemV6$ViewHolder;
                return;
            case 10:
                boolean z11 = viewHolder instanceof ReceivedEmergencyItemV6$ViewHolder;
                return;
            case 11:
                boolean z12 = viewHolder instanceof SentEmergencyItemV5$ViewHolder;
                return;
            case 12:
                boolean z13 = viewHolder instanceof SentEmergencyItemV5$ViewHolder;
                return;
            case 13:
                boolean z14 = viewHolder instanceof SentEmergencyItemV5$ViewHolder;
                return;
            case 14:
                boolean z15 = viewHolder instanceof SentEmergencyItemV5$ViewHolder;
                return;
            case 15:
                boolean z16 = viewHolder instanceof SentEmergencyItemV5$ViewHolder;
                return;
            case 16:
                boolean z17 = viewHolder instanceof SentEmergencyItemV6$ViewHolder;
                return;
            case 17:
                boolean z18 = viewHolder instanceof SentEmergencyItemV6$ViewHolder;
                return;
            case 18:
                boolean z19 = viewHolder instanceof SentEmergencyItemV6$ViewHolder;
                return;
            case 19:
                boolean z20 = viewHolder instanceof SentEmergencyItemV6$ViewHolder;
                return;
            default:
                boolean z21 = viewHolder instanceof SentEmergencyItemV6$ViewHolder;
                return;
        }
    }

    /**
     * Unlike getItemView, this method casts the item argument without a type check, so it must be
     * the item type that belongs to the variant, for example ReceivedEmergencyItem2 for 0–2 and 4;
     * any other type throws ClassCastException. Every case first requires view to be non-null and
     * ends in return or throw, so no case falls through into the next.
     */
    @Override
    public final void onClick(View view, int i, RecyclerAdapter recyclerAdapter, ViewHolderBase2 viewHolderBase2) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                // Posts the row's userShare on the owner's bus instead of changing anything
                // locally.
                this.owner.getBus().post(new ShareViewEvent(((ReceivedEmergencyItem2) viewHolderBase2).userShare));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                // The view model is read at click time, not captured. If it is still null, Intrinsics.throwUninitializedPropertyAccessException
                // runs, and if that returns, throw null raises a NullPointerException.
                EmergencyViewModel emergencyViewModel = this.owner.getViewModel();
                if (emergencyViewModel != null) {
                    // The accept button moves the received V5 share to APPROVED.
                    emergencyViewModel.changeEaStatusV5(((ReceivedEmergencyItem2) viewHolderBase2).userShare, com.dalmetix.android.ui.share.model.ShareStatus.APPROVED);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                EmergencyViewModel emergencyViewModel2 = this.owner.getViewModel();
                if (emergencyViewModel2 != null) {
                    // Requesting access sends the same share to REQUESTED through the same view
                    // model call as case 1.
                    emergencyViewModel2.changeEaStatusV5(((ReceivedEmergencyItem2) viewHolderBase2).userShare, com.dalmetix.android.ui.share.model.ShareStatus.REQUESTED);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                final EmergencyFragment emergencyFragment = this.owner;
                // The delete is not done here. It runs through a DeleteEaListener built from the
                // fragment and the item and handed to the delete dialog.
                DialogHelper2 dialogHelper2 = new DialogHelper2(emergencyFragment.getContext(), 0);
                final AbstractFlexibleItem item = (AbstractFlexibleItem) viewHolderBase2;
                dialogHelper2.showDeleteDialog(new DeleteEaListener(emergencyFragment, item), null);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");
                // The batch menu is anchored at the clicked view and given this row's ShareBatch.
                ShareBatch shareBatch = ((ReceivedEmergencyItem2) viewHolderBase2).shareBatch;
                this.owner.showShareBatchMenu(view, shareBatch);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "v");
                // A received V6 content click always posts the view event, while sent V6 rows in
                // case 16 check the status first.
                this.owner.getBus().post(new ShareViewEventV6(2, ((ReceivedEmergencyItem) viewHolderBase2).me.toModel(), null));
                return;
            case 6:
                Intrinsics.checkNotNullParameter(view, "v");
                EmergencyViewModel emergencyViewModel3 = this.owner.getViewModel();
                if (emergencyViewModel3 != null) {
                    // Received V6 status changes are keyed by the container id and the member's
                    // recipientId. Accept sets ACCEPTED_EA, case 7 sets REJECTED and case 8 sets
                    // WAITING_EA.
                    emergencyViewModel3.changeEaStatusV6(((ReceivedEmergencyItem) viewHolderBase2).container.id, ((ReceivedEmergencyItem) viewHolderBase2).me.recipientId(), ContainerStatus.ACCEPTED_EA);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 7:
                Intrinsics.checkNotNullParameter(view, "v");
                EmergencyViewModel emergencyViewModel4 = this.owner.getViewModel();
                if (emergencyViewModel4 != null) {
                    emergencyViewModel4.changeEaStatusV6(((ReceivedEmergencyItem) viewHolderBase2).container.id, ((ReceivedEmergencyItem) viewHolderBase2).me.recipientId(), ContainerStatus.REJECTED);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 8:
                Intrinsics.checkNotNullParameter(view, "v");
                EmergencyViewModel emergencyViewModel5 = this.owner.getViewModel();
                if (emergencyViewModel5 != null) {
                    emergencyViewModel5.changeEaStatusV6(((ReceivedEmergencyItem) viewHolderBase2).container.id, ((ReceivedEmergencyItem) viewHolderBase2).me.recipientId(), ContainerStatus.WAITING_EA);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 9:
                Intrinsics.checkNotNullParameter(view, "v");
                final EmergencyFragment emergencyFragment3 = this.owner;
                // Because the view model is read inside the callback, it is looked up when the
                // user confirms, not when the dialog opens.
                DialogHelper2 dialogHelper22 = new DialogHelper2(emergencyFragment3.requireContext(), 0);
                final ReceivedEmergencyItem item2 = (ReceivedEmergencyItem) viewHolderBase2;
                // A received V6 access is removed by deleting its container once confirmed.
                dialogHelper22.showDeleteDialog(() -> emergencyFragment3.getViewModel().deleteContainerV6(item2.container.id), null);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(view, "v");
                Member member = ((ReceivedEmergencyItem) viewHolderBase2).me;
                // The row's own member is passed as both arguments, while case 17 passes the
                // current user and the receiver as two different members.
                this.owner.showPermissionMenu(view, member, member);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(view, "v");
                Share share = ((SentEmergencyItemV5Item) viewHolderBase2).share;
                // Only PENDING and SHARED shares post the view event; every other status, such as
                // DECLINED, posts the edit event for the same share.
                com.dalmetix.android.ui.share.model.ShareStatus status = share.getStatus();
                EmergencyFragment emergencyFragment5 = this.owner;
                // getClass() throws a NullPointerException here if owner is null, before the
                // status branch runs.
                emergencyFragment5.getClass();
                if (status == com.dalmetix.android.ui.share.model.ShareStatus.PENDING || status == com.dalmetix.android.ui.share.model.ShareStatus.SHARED) {
                    emergencyFragment5.getBus().post(new ShareViewEvent(share));
                    return;
                } else {
                    emergencyFragment5.getBus().post(new EmergencyEditEvent(share));
                    return;
                }
            case 12:
                Intrinsics.checkNotNullParameter(view, "v");
                // Opens the same batch menu as case 4, using the sent V5 item's batch field.
                ShareBatch shareBatch2 = ((SentEmergencyItemV5Item) viewHolderBase2).batch;
                this.owner.showShareBatchMenu(view, shareBatch2);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(view, "v");
                final EmergencyFragment emergencyFragment7 = this.owner;
                // Sent V5 deletion goes through a DeleteBatchFromItemListener, while received V5
                // deletion in case 3 uses a DeleteEaListener.
                DialogHelper2 dialogHelper23 = new DialogHelper2(emergencyFragment7.getContext(), 0);
                final AbstractFlexibleItem item3 = (AbstractFlexibleItem) viewHolderBase2;
                dialogHelper23.showDeleteDialog(new DeleteBatchFromItemListener(emergencyFragment7, item3), null);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(view, "v");
                EmergencyViewModel emergencyViewModel6 = this.owner.getViewModel();
                if (emergencyViewModel6 != null) {
                    // The approve button of a sent V5 row sets PENDING, not APPROVED. PENDING is
                    // one of the statuses that case 11 then sends to the view event.
                    emergencyViewModel6.changeEaStatusV5(((SentEmergencyItemV5Item) viewHolderBase2).share, com.dalmetix.android.ui.share.model.ShareStatus.PENDING);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 15:
                Intrinsics.checkNotNullParameter(view, "v");
                Share share2 = ((SentEmergencyItemV5Item) viewHolderBase2).share;
                // The share is marked inactive before the status call, so changeEaStatusV5
                // receives it already inactive. The change is made on the row's own Share object.
                share2.setActive(false);
                EmergencyViewModel emergencyViewModel7 = this.owner.getViewModel();
                if (emergencyViewModel7 != null) {
                    emergencyViewModel7.changeEaStatusV5(share2, com.dalmetix.android.ui.share.model.ShareStatus.DECLINED);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 16:
                Intrinsics.checkNotNullParameter(view, "v");
                Member member2 = ((SentEmergencyItemV6Item) viewHolderBase2).receiver;
                ContainerStatus status2 = member2.status;
                ContainerStatus containerStatus = ContainerStatus.ACCEPTED;
                EmergencyFragment emergencyFragment8 = this.owner;
                // Only a receiver whose status is ACCEPTED posts the view event; any other status,
                // such as REJECTED, posts the edit event built from the same member model.
                if (status2 == containerStatus) {
                    emergencyFragment8.getBus().post(new ShareViewEventV6(2, member2.toModel(), null));
                    return;
                } else {
                    emergencyFragment8.getBus().post(new EmergencyEditEventV6(member2.toModel()));
                    return;
                }
            case 17:
                Intrinsics.checkNotNullParameter(view, "v");
                SentEmergencyItemV6Item sentEmergencyItemV6Item = (SentEmergencyItemV6Item) viewHolderBase2;
                Member member3 = sentEmergencyItemV6Item.currentUser;
                Member member4 = sentEmergencyItemV6Item.receiver;
                this.owner.showPermissionMenu(view, member3, member4);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(view, "v");
                EmergencyViewModel emergencyViewModel8 = this.owner.getViewModel();
                if (emergencyViewModel8 != null) {
                    // Sent V6 approve and deny set ACCEPTED and REJECTED, keyed by the container
                    // id and the receiver's recipientId. Received rows use ACCEPTED_EA instead of
                    // ACCEPTED.
                    emergencyViewModel8.changeEaStatusV6(((SentEmergencyItemV6Item) viewHolderBase2).container.id, ((SentEmergencyItemV6Item) viewHolderBase2).receiver.recipientId(), ContainerStatus.ACCEPTED);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 19:
                Intrinsics.checkNotNullParameter(view, "v");
                EmergencyViewModel emergencyViewModel9 = this.owner.getViewModel();
                if (emergencyViewModel9 != null) {
                    emergencyViewModel9.changeEaStatusV6(((SentEmergencyItemV6Item) viewHolderBase2).container.id, ((SentEmergencyItemV6Item) viewHolderBase2).receiver.recipientId(), ContainerStatus.REJECTED);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                // Covers 20 and any other value outside 0–19: it asks for confirmation, then
                // deletes the sent row's container through the view model read at that moment.
                Intrinsics.checkNotNullParameter(view, "v");
                final EmergencyFragment emergencyFragment10 = this.owner;
                DialogHelper2 dialogHelper24 = new DialogHelper2(emergencyFragment10.requireContext(), 0);
                final SentEmergencyItemV6Item item4 = (SentEmergencyItemV6Item) viewHolderBase2;
                dialogHelper24.showDeleteDialog(() -> emergencyFragment10.getViewModel().deleteContainerV6(item4.container.id), null);
                return;
        }
    }
}
