/*
 * A list row for an emergency-access share received from another user; it fills a
 * ReceivedEmergencyItemV5$ViewHolder with the batch colour, a status-dependent title, the sender,
 * waiting-period text, action buttons, the shared items and an invitation banner. The constructor
 * fixes the layout, view-type and swipe ids, an item id taken from the batch UUID, and a sort key.
 * createViewHolder builds and ButterKnife-binds the holder, and bindViewHolder then writes the
 * views from the fields. equals and hashCode use the same seven constructor values, so two rows
 * built from equal data count as equal whatever their itemId.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mikepenz.iconics.IconicsDrawable;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.emergency.model.EmergencySortingOrder;
import com.dalmetix.android.ui.emergency.model.WaitingPeriod;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.ShareStatus;
import com.dalmetix.android.ui.share.model.SharedItems;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;
import com.dalmetix.android.ui.emergency.item.TrustMeEmergencyItem;
import com.dalmetix.android.v6.ui.emergency.main.item.ReceivedEmergencyItemV5$ViewHolder;

import java.util.List;

public final class ReceivedEmergencyItem2 extends AbstractFlexibleItem implements CountedValue, EmergencyListItem {
    /**
     * shareBatch and userShare must be non-null: the constructor, equals, hashCode and
     * bindViewHolder all call methods on them without checks.
     */
    public final ShareBatch shareBatch;
    public final Share userShare;
    /**
     * sender may be null; the sort key then has no name, hashCode adds 0 for it, and binding skips
     * the avatar and name.
     */
    public final ShareRecipient sender;
    /**
     * May be null or empty, which hides the items line unless the batch shares all items.
     */
    public final String itemNames;
    /**
     * A null value hides the whole button bar in bindViewHolder and also selects the no-buttons
     * sort order.
     */
    public final TrustMeEmergencyItem.Buttons buttons;
    public final boolean clickableContent;
    public final boolean showInvitationTitle;
    /**
     * Built once in the constructor and returned by getSortKey, so a row's position in sorting
     * never changes after creation.
     */
    public final String searchText;
    public final int layoutId;
    public final int typeId;
    public final int swipeId;
    /**
     * Starts as the batch UUID's hashCode widened to long, so it stays within the int range until
     * setItemId replaces it; equals and hashCode ignore it.
     */
    public long itemId;

    public ReceivedEmergencyItem2(ShareBatch shareBatch, Share userShare, ShareRecipient sender, String itemNames, TrustMeEmergencyItem.Buttons buttons, boolean clickableContent, boolean showInvitationTitle) {
        this.shareBatch = shareBatch;
        this.userShare = userShare;
        this.sender = sender;
        this.itemNames = itemNames;
        this.buttons = buttons;
        this.clickableContent = clickableContent;
        this.showInvitationTitle = showInvitationTitle;
        this.itemId = shareBatch.getUuid().hashCode();
        this.layoutId = R.layout.item_emergency_trust_me;
        this.typeId = R.id.it_emtm_content;
        this.swipeId = R.id.it_emtm_swipe;
        // Rows with buttons and rows without get different order prefixes in their sort key.
        EmergencySortingOrder sortingOrder;
        if (buttons != null) {
            sortingOrder = EmergencySortingOrder.RECEIVED_V5_BUTTONS;
        } else {
            sortingOrder = EmergencySortingOrder.RECEIVED_V5_NO_BUTTONS;
        }
        // The sort key is the sorting-order string followed by the sender's name, or by null
        // when there is no sender.
        this.searchText = PathUtils.concatStrings(sortingOrder.getOrder(), sender != null ? sender.name : null);
    }

    /**
     * Every row of this class inflates the same layout, item_emergency_trust_me.
     */
    @Override
    public final int getLayout() {
        return this.layoutId;
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }

    /**
     * shareBatch and userShare are compared with their own equals, sender and itemNames
     * null-safely, buttons by reference, and the two flags by value.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceivedEmergencyItem2)) {
            return false;
        }
        ReceivedEmergencyItem2 item = (ReceivedEmergencyItem2) obj;
        if (!this.shareBatch.equals(item.shareBatch)) {
            return false;
        }
        if (!this.userShare.equals(item.userShare)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sender, item.sender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemNames, item.itemNames)) {
            return false;
        }
        if (this.buttons != item.buttons) {
            return false;
        }
        if (this.clickableContent != item.clickableContent) {
            return false;
        }
        return this.showInvitationTitle == item.showInvitationTitle;
    }

    /**
     * The content view id serves as the view type, so all rows of this class share one type.
     */
    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    /**
     * Folds the same seven fields as equals with multiplier 31; a null field adds 0 and each
     * boolean adds 1231 for true or 1237 for false, the Boolean.hashCode values, so rows equal
     * under equals always share a hash code.
     */
    @Override
    public final int hashCode() {
        int base = ((this.shareBatch.hashCode() * 31 + this.userShare.hashCode()) * 31);
        ShareRecipient sender = this.sender;
        int withSender = (base + (sender == null ? 0 : sender.hashCode())) * 31;
        String names = this.itemNames;
        int withNames = (withSender + (names == null ? 0 : names.hashCode())) * 31;
        TrustMeEmergencyItem.Buttons buttons = this.buttons;
        return (((((withNames + (buttons != null ? buttons.hashCode() : 0)) * 31) + (this.clickableContent ? 1231 : 1237)) * 31) + (this.showInvitationTitle ? 1231 : 1237));
    }

    /**
     * Supplies the swipe layout id R.id.it_emtm_swipe through CountedValue.
     */
    @Override
    public final int getCount() {
        return this.swipeId;
    }

    /**
     * Replaces the id getItemId reports; equality, hashing and sorting are unaffected by it.
     */
    @Override
    public final void setItemId(long id) {
        this.itemId = id;
    }

    /**
     * The holder must come from createViewHolder because it is cast to
     * ReceivedEmergencyItemV5$ViewHolder; each view field is null-checked and an unbound one
     * raises UninitializedPropertyAccessException.
     */
    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        ReceivedEmergencyItemV5$ViewHolder viewHolder = (ReceivedEmergencyItemV5$ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The base item binds first, so everything below overrides whatever it set on the same
        // views.
        super.bindViewHolder(viewHolder, payloads);
        View contentView = viewHolder.contentView;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            throw null;
        }
        // Strings and colours below are resolved through the bound content view's context.
        Context context = contentView.getContext();
        Integer colorInt = this.shareBatch.getColorInt();
        // The batch colour wins; with none set, R.color.colorAccent is used, and this one colour
        // tints the padding strip, the line and the title text.
        int color = colorInt != null ? colorInt.intValue() : ContextCompat.getColor(context, R.color.colorAccent);
        View colorPaddingView = viewHolder.colorPaddingView;
        if (colorPaddingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorPaddingView");
            throw null;
        }
        colorPaddingView.setBackgroundColor(color);
        View colorLineView = viewHolder.colorLineView;
        if (colorLineView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorLineView");
            throw null;
        }
        colorLineView.setBackgroundColor(color);
        ShareStatus status = this.userShare.getStatus();
        String title = null;
        // Requested and approved (1, 2) show the accepted-invitation title, shared (3) shows access
        // granted, and any other status, null too, hides the title.
        int statusIndex = status == ShareStatus.REQUESTED ? 1 : status == ShareStatus.APPROVED ? 2 : status == ShareStatus.SHARED ? 3 : -1;
        if (!(statusIndex == 1 || statusIndex == 2)) {
            if (statusIndex != 3) {
                title = null;
            } else {
                title = context.getString(R.string.AccessGranted);
            }
        } else {
            title = context.getString(R.string.AcceptedInvitation);
        }
        // TextUtils.isEmpty hides the title both for a null title and for an empty string
        // resource.
        if (TextUtils.isEmpty(title)) {
            View titleView = viewHolder.titleView;
            if (titleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleView");
                throw null;
            }
            // 8 is View.GONE, removing the title from layout; the 0 used elsewhere is
            // View.VISIBLE.
            titleView.setVisibility(8);
        } else {
            View titleView = viewHolder.titleView;
            if (titleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleView");
                throw null;
            }
            titleView.setVisibility(0);
            TextView titleColorView = viewHolder.titleView;
            if (titleColorView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleView");
                throw null;
            }
            titleColorView.setTextColor(color);
            TextView titleTextView = viewHolder.titleView;
            if (titleTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleView");
                throw null;
            }
            titleTextView.setText(title);
        }
        // The label is rebuilt from resources on every bind rather than cached in the item.
        String receivedFromText = PathUtils.concatStrings(context.getString(R.string.ReceivedFrom), ":");
        TextView receivedFromView = viewHolder.receivedFromView;
        if (receivedFromView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receivedFromView");
            throw null;
        }
        receivedFromView.setText(receivedFromText);
        ShareRecipient shareRecipient = this.sender;
        // Without a sender this block is skipped and the avatar and name views are not set here.
        if (shareRecipient != null) {
            RecipientAvatarView senderAvatarView = viewHolder.senderAvatarView;
            if (senderAvatarView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("senderAvatarView");
                throw null;
            }
            senderAvatarView.setRecipient(shareRecipient);
            TextView senderNameView = viewHolder.senderNameView;
            if (senderNameView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("senderNameView");
                throw null;
            }
            senderNameView.setText(shareRecipient.name);
        }
        WaitingPeriod waitingPeriod = this.shareBatch.getWaitingPeriod();
        // The countdown line appears only for REQUESTED shares whose batch has a waiting period;
        // hours come from integer division, so 90 minutes shows 1 and 59 minutes shows 0.
        if (this.userShare.getStatus() != ShareStatus.REQUESTED || waitingPeriod == null) {
            View statusView = viewHolder.statusView;
            if (statusView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statusView");
                throw null;
            }
            statusView.setVisibility(8);
        } else {
            String statusText = context.getString(R.string.EmergencyAccessGrantedIn) + ": " + (waitingPeriod.getMinutes() / 60) + " " + context.getString(R.string.Hours);
            TextView statusView = viewHolder.statusView;
            if (statusView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statusView");
                throw null;
            }
            statusView.setText(statusText);
            View shownStatusView = viewHolder.statusView;
            if (shownStatusView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statusView");
                throw null;
            }
            shownStatusView.setVisibility(0);
        }
        // APPROVED shares with a waiting period show the period instead; a share has one status,
        // so at most one of the countdown and waiting-period lines is visible.
        if (this.userShare.getStatus() != ShareStatus.APPROVED || waitingPeriod == null) {
            View waitingPeriodView = viewHolder.waitingPeriodView;
            if (waitingPeriodView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("waitingPeriodView");
                throw null;
            }
            waitingPeriodView.setVisibility(8);
        } else {
            TextView waitingPeriodView = viewHolder.waitingPeriodView;
            if (waitingPeriodView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("waitingPeriodView");
                throw null;
            }
            String waitingPeriodLabel = context.getString(R.string.WaitingPeriod);
            // The period's localized text follows the label in one SpannableStringBuilder, and
            // only the label range receives the R.color.textColor span before the text is
            // appended.
            String localizedString = waitingPeriod.toLocalizedString(context);
            String periodText = StringConcat.concat(" ", localizedString);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(waitingPeriodLabel);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, waitingPeriodLabel.length(), 33);
            spannableStringBuilder.append((CharSequence) periodText);
            waitingPeriodView.setText(spannableStringBuilder);
            View shownWaitingPeriodView = viewHolder.waitingPeriodView;
            if (shownWaitingPeriodView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("waitingPeriodView");
                throw null;
            }
            shownWaitingPeriodView.setVisibility(0);
        }
        TrustMeEmergencyItem.Buttons currentButtons = this.buttons;
        if (currentButtons == null) {
            View buttonsView = viewHolder.buttonsView;
            if (buttonsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonsView");
                throw null;
            }
            buttonsView.setVisibility(8);
        } else {
            View buttonsView = viewHolder.buttonsView;
            if (buttonsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonsView");
                throw null;
            }
            buttonsView.setVisibility(0);
            // ACCEPT_DECLINE offers accept and decline; any other non-null value offers only
            // request access, and all three visibilities are set on both paths so a recycled
            // holder keeps no stale buttons.
            if (currentButtons == TrustMeEmergencyItem.Buttons.ACCEPT_DECLINE) {
                View acceptButton = viewHolder.acceptButton;
                if (acceptButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("acceptButton");
                    throw null;
                }
                acceptButton.setVisibility(0);
                View declineButton = viewHolder.declineButton;
                if (declineButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("declineButton");
                    throw null;
                }
                declineButton.setVisibility(0);
                View requestAccessButton = viewHolder.requestAccessButton;
                if (requestAccessButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestAccessButton");
                    throw null;
                }
                requestAccessButton.setVisibility(8);
            } else {
                View acceptButton = viewHolder.acceptButton;
                if (acceptButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("acceptButton");
                    throw null;
                }
                acceptButton.setVisibility(8);
                View declineButton = viewHolder.declineButton;
                if (declineButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("declineButton");
                    throw null;
                }
                declineButton.setVisibility(8);
                View requestAccessButton = viewHolder.requestAccessButton;
                if (requestAccessButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestAccessButton");
                    throw null;
                }
                requestAccessButton.setVisibility(0);
            }
        }
        // A batch sharing all items (SharedItems.FULL) always shows the all-items text, whatever
        // itemNames or the share status hold.
        if (this.shareBatch.getShareItems() == SharedItems.FULL) {
            TextView itemsView = viewHolder.getItemsView();
            String allItemsText = context.getString(R.string.EmergencyAccessAllItems);
            String itemsLabel = PathUtils.concatStrings(context.getString(R.string.Items), ": ");
            SpannableStringBuilder builder = new SpannableStringBuilder(itemsLabel);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, itemsLabel.length(), 33);
            builder.append((CharSequence) allItemsText);
            itemsView.setText(builder);
            viewHolder.getItemsView().setVisibility(0);
        } else {
            String names = this.itemNames;
            // Otherwise the items line is hidden when there are no names or when the share is
            // already SHARED.
            if (names == null || names.length() == 0 || this.userShare.getStatus() == ShareStatus.SHARED) {
                viewHolder.getItemsView().setVisibility(8);
            } else {
                // Same label styling as the all-items branch, with the stored itemNames as the
                // value.
                String itemsLabel = PathUtils.concatStrings(context.getString(R.string.Items), ": ");
                String itemNamesText = this.itemNames;
                TextView itemsView = viewHolder.getItemsView();
                SpannableStringBuilder builder = new SpannableStringBuilder(itemsLabel);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, itemsLabel.length(), 33);
                builder.append((CharSequence) itemNamesText);
                itemsView.setText(builder);
                viewHolder.getItemsView().setVisibility(0);
            }
        }
        View clickableView = viewHolder.contentView;
        if (clickableView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            throw null;
        }
        // The content view is enabled only when clickableContent is true.
        clickableView.setEnabled(this.clickableContent);
        if (this.showInvitationTitle) {
            View invitationView = viewHolder.invitationView;
            if (invitationView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("invitationView");
                throw null;
            }
            invitationView.setVisibility(0);
            // The notification icon is created in the share_invitation_title colour at dp_20 size
            // and set as the left compound drawable of the banner.
            IconicsDrawable icon = IconFont.Icon.FPB_NOTIFICATION.create(context, R.color.share_invitation_title, R.dimen.dp_20);
            TextView invitationTextView = viewHolder.invitationView;
            if (invitationTextView != null) {
                invitationTextView.setCompoundDrawables(icon, null, null, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("invitationView");
                throw null;
            }
        } else {
            // Without the flag the banner is hidden so a recycled holder does not keep it from an
            // earlier row.
            View invitationView = viewHolder.invitationView;
            if (invitationView != null) {
                invitationView.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("invitationView");
                throw null;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        // ButterKnife.bind fills the holder's view fields from this view; bindViewHolder's null
        // checks throw for any field left unbound.
        ReceivedEmergencyItemV5$ViewHolder viewHolder = new ReceivedEmergencyItemV5$ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public final String getSortKey() {
        return this.searchText;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReceivedEmergencyItemV5(shareBatch=");
        sb.append(this.shareBatch);
        sb.append(", userShare=");
        sb.append(this.userShare);
        sb.append(", sender=");
        sb.append(this.sender);
        sb.append(", itemNames=");
        sb.append(this.itemNames);
        sb.append(", buttons=");
        sb.append(this.buttons);
        sb.append(", clickableContent=");
        sb.append(this.clickableContent);
        sb.append(", showInvitationTitle=");
        return sb.append(this.showInvitationTitle).append(')').toString();
    }
}
