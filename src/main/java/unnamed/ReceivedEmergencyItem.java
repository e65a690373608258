/*
 * Represents one received emergency-access entry as a RecyclerView row. The constructor stores the
 * container, its sender and the current user's membership (me), and derives the action buttons and
 * the sort key from me.status once. createViewHolder builds and ButterKnife-binds a
 * ReceivedEmergencyItemV6$ViewHolder, and bindViewHolder casts the holder back to that type to
 * fill in the accent color, title, invitation icon, sender avatar, waiting-period lines, buttons
 * and item list. Equality and hashCode use only container, sender, me and itemsNames, so itemId,
 * type and the derived fields play no part in them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mikepenz.iconics.IconicsDrawable;
import com.dalmetix.android.R;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.emergency.model.EmergencySortingOrder;
import com.dalmetix.android.ui.emergency.model.WaitingPeriod;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;
import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.model.PermissionV6;
import com.dalmetix.android.ui.emergency.item.TrustMeEmergencyItem;
import com.dalmetix.android.v6.ui.emergency.main.item.ReceivedEmergencyItemV6$ViewHolder;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class ReceivedEmergencyItem extends BaseListItem implements CountedValue, ViewHolderBase2<RecyclerView.ViewHolder>, EmergencyListItem { // ReceivedEmergencyItemV6
    public final Container container;
    public final Member sender;
    public final Member me;
    public final String itemsNames;
    public final String sortKey;
    public final TrustMeEmergencyItem.Buttons buttons;
    /**
     * Mutable, unlike the other fields: it starts as the hash of me's id, and setItemId can
     * replace it later.
     */
    public long itemId;
    public final int type;
    public final int swipeViewId;

    public ReceivedEmergencyItem(@NonNull Container container, @NonNull Member sender, @NonNull Member me, String itemsNames) {
        this.container = container;
        this.sender = sender;
        this.me = me;
        this.itemsNames = itemsNames;
        // The hashCode of this class's Kotlin class object, so every instance reports the same
        // view type from getType.
        type = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReceivedEmergencyItem.class).hashCode();
        itemId = me.getId().hashCode();
        swipeViewId = R.id.it_emtm_swipe;
        TrustMeEmergencyItem.Buttons buttons = null;
        // Only PENDING and PENDING_ACCOUNT (accept/decline) and ACCEPTED_EA (request access) get
        // buttons. Any other status leaves buttons null, and a null status throws a
        // NullPointerException here, as any Java enum switch does.
        switch (me.status) {
            case PENDING:
            case PENDING_ACCOUNT: buttons = TrustMeEmergencyItem.Buttons.ACCEPT_DECLINE; break;
            case ACCEPTED_EA: buttons = TrustMeEmergencyItem.Buttons.REQUEST_ACCESS; break;
        }
        this.buttons = buttons;
        // The order prefix groups rows with buttons apart from rows without them, and appending
        // the sender name sorts each group by sender.
        String sortKey = this.buttons != null ? EmergencySortingOrder.RECEIVED_V6_BUTTONS.getOrder() : EmergencySortingOrder.RECEIVED_V6_NO_BUTTONS.getOrder();
        // For example, a PENDING row gets the RECEIVED_V6_BUTTONS order string followed by the
        // sender's name.
        this.sortKey = PathUtils.concatStrings(sortKey, sender.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_emergency_trust_me;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof requires both objects to be exactly this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        ReceivedEmergencyItem that = (ReceivedEmergencyItem) o;
        if (!Objects.equals(container, that.container)) return false;
        if (!Objects.equals(sender, that.sender)) return false;
        if (!Objects.equals(me, that.me)) return false;
        if (!Objects.equals(itemsNames, that.itemsNames)) return false;
        return true;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field. container, sender and me must be non-null here, while a
        // null itemsNames contributes 0.
        int result = container.hashCode();
        result = 31 * result + sender.hashCode();
        result = 31 * result + me.hashCode();
        result = 31 * result + (itemsNames != null ? itemsNames.hashCode() : 0);
        return result;
    }

    @Override
    public int getCount() {
        return swipeViewId;
    }

    @Override
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, List list) {
        ReceivedEmergencyItemV6$ViewHolder h = (ReceivedEmergencyItemV6$ViewHolder) holder;
        // The base class binds first, and this method then overwrites the row-specific views.
        super.bindViewHolder(h, list);
        Context context = h.contentView.getContext();
        Integer color = null;
        // A null color skips parsing. A string that Color.parseColor rejects throws
        // IllegalArgumentException, which is logged and leaves color null, so the theme's
        // colorAccent is used instead.
        if (container.color != null) {
            try {
                color = Color.parseColor(container.color);
            } catch (IllegalArgumentException e) {
                Logger2.error(e, MessageFormatter2.concat("color: ", container.color, ")"));
            }
        }
        int accentColor = color != null ? color : ContextCompat.getColor(context, R.color.colorAccent);
        h.colorPaddingView.setBackgroundColor(accentColor);
        h.colorLineView.setBackgroundColor(accentColor);
        String title = null;
        boolean showInvitation = false;
        // The pending statuses leave title null, which hides the title view and shows the
        // invitation line instead. The default case falls back to the container name, and the
        // title is still hidden if that name is empty.
        switch (me.status) {
            case ACCEPTED:
                title = context.getString(R.string.AccessGranted);
                break;
            case PENDING:
            case PENDING_ACCOUNT:
                showInvitation = true;
                break;
            case ACCEPTED_EA:
                title = context.getString(R.string.AcceptedInvitation);
                break;
            default:
                title = container.name;
                break;
        }
        if (title == null || title.length() == 0) {
            h.titleView.setVisibility(View.GONE);
        } else {
            h.titleView.setVisibility(View.VISIBLE);
            h.titleView.setTextColor(accentColor);
            h.titleView.setText(title);
        }

        if (showInvitation) {
            h.invitationView.setVisibility(View.VISIBLE);
            IconFont.Icon icon = IconFont.Icon.FPB_NOTIFICATION;
            IconicsDrawable drawable = icon.create(context, R.color.share_invitation_title, R.dimen.dp_20);
            h.invitationView.setCompoundDrawables(drawable, null, null, null);
        } else {
            h.invitationView.setVisibility(View.GONE);
        }

        String receivedFrom = PathUtils.concatStrings(context.getString(R.string.ReceivedFrom), ":");
        h.receivedFromView.setText(receivedFrom);
        PermissionV6 senderPermission = sender.permission;
        Permission permission;
        // Translates the sender's V6 permission into the database Permission that ShareRecipient
        // takes, with UNKNOWN becoming NONE. A value outside these five cases throws
        // NoWhenBranchMatchedException.
        switch (senderPermission) {
            case READONLY_HIDDEN:
                permission = Permission.READONLY_HIDDEN;
                break;
            case OWNER:
                permission = Permission.OWNER;
                break;
            case READONLY_VISIBLE:
                permission = Permission.READONLY_VISIBLE;
                break;
            case EDITOR:
                permission = Permission.EDITOR;
                break;
            case UNKNOWN:
                permission = Permission.NONE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // 248: the remaining parameters take their default values
        h.senderAvatarView.setRecipient(new ShareRecipient(sender.getName(), ShareRecipient.Type.ACCOUNT,
                permission, false, 0, null, null, false, 248));
        h.senderNameView.setText(sender.getName());
        // Provisional text only: the shared/items block near the end of this method always
        // replaces it or hides the view.
        h.getItemsView().setText(itemsNames);

        WaitingPeriod waitingPeriod = null;
        // The waiting period is converted only when present, and both status lines below require
        // it to be non-null.
        if (me.waitingPeriod != null) {
            waitingPeriod = me.waitingPeriod.mapToV5();
        }
        // Hours come from integer division of minutes, so 90 minutes shows 1 hour and 30 minutes
        // shows 0.
        if (me.status == ContainerStatus.WAITING_EA && waitingPeriod != null) {
            String wPeriod = context.getString(R.string.EmergencyAccessGrantedIn)
                    + ": " + waitingPeriod.getMinutes() / 60 + " " + context.getString(R.string.Hours);
            h.statusView.setText(wPeriod);
            h.statusView.setVisibility(View.VISIBLE);
        } else {
            h.statusView.setVisibility(View.GONE);
        }

        SpannableStringBuilder finalWaitingPeriod = null;
        // Only the ACCEPTED_EA status gets this line. The gray span covers just the label. The
        // appended localized period stays unstyled because a SPAN_EXCLUSIVE_EXCLUSIVE span does
        // not grow over text inserted at its end.
        if (me.status == ContainerStatus.ACCEPTED_EA && waitingPeriod != null) {
            String wPeriod = context.getString(R.string.WaitingPeriod);
            String secondPart = PathBuilderHelper.concatStrings(" ", waitingPeriod.toLocalizedString(context));
            finalWaitingPeriod = new SpannableStringBuilder(wPeriod);
            int gray = ContextCompat.getColor(context, R.color.textColor);
            finalWaitingPeriod.setSpan(new ForegroundColorSpan(gray), 0, wPeriod.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            finalWaitingPeriod.append(secondPart);
        }
        // isEmpty accepts null, so the view is hidden whenever the status or period check above
        // failed.
        if (TextUtils.isEmpty(finalWaitingPeriod)) {
            h.waitingPeriodView.setVisibility(View.GONE);
        } else {
            h.waitingPeriodView.setVisibility(View.VISIBLE);
            h.waitingPeriodView.setText(finalWaitingPeriod);
        }

        if (buttons == null) {
            h.buttonsView.setVisibility(View.GONE);
        } else {
            h.buttonsView.setVisibility(View.VISIBLE);
            // The else branch means REQUEST_ACCESS, since the constructor assigns no other
            // non-null value.
            if (buttons == TrustMeEmergencyItem.Buttons.ACCEPT_DECLINE) {
                h.acceptButton.setVisibility(View.VISIBLE);
                h.declineButton.setVisibility(View.VISIBLE);
                h.requestAccessButton.setVisibility(View.GONE);
            } else {
                h.acceptButton.setVisibility(View.GONE);
                h.declineButton.setVisibility(View.GONE);
                h.requestAccessButton.setVisibility(View.VISIBLE);
            }
        }

        // A shared container shows the localized all-items text whatever itemsNames holds.
        // Otherwise the names are shown only when non-empty.
        if (container.isShared()) { // all items
            h.getItemsView().setVisibility(View.VISIBLE);
            String allItems = PathUtils.concatStrings(context.getString(R.string.Items), ": ");
            String itemsBody = context.getString(R.string.EmergencyAccessAllItems);
            SpannableStringBuilder b = new SpannableStringBuilder(allItems);
            int gray = ContextCompat.getColor(context, R.color.textColor);
            // The gray span covers only the "Items: " prefix, so the appended body keeps the
            // view's default color.
            b.setSpan(new ForegroundColorSpan(gray), 0, allItems.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            b.append(itemsBody);
            h.getItemsView().setText(b);

        } else if (itemsNames != null && itemsNames.length() != 0) {
            h.getItemsView().setVisibility(View.VISIBLE);
            String itemsPrefix = PathUtils.concatStrings(context.getString(R.string.Items), ": ");
            SpannableStringBuilder b = new SpannableStringBuilder(itemsPrefix);
            int gray = ContextCompat.getColor(context, R.color.textColor);
            b.setSpan(new ForegroundColorSpan(gray), 0, itemsPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            b.append(itemsNames);
            h.getItemsView().setText(b);

        } else {
            h.getItemsView().setVisibility(View.GONE);
        }
        // Only an ACCEPTED membership leaves the row content enabled.
        h.contentView.setEnabled(me.status == ContainerStatus.ACCEPTED);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        ReceivedEmergencyItemV6$ViewHolder h = new ReceivedEmergencyItemV6$ViewHolder(view);
        // Fills the holder's annotated view fields from the inflated view, which bindViewHolder
        // later reads.
        ButterKnife.bind(h, view);
        return h;
    }

    @Override
    public String getSortKey() {
        return sortKey;
    }

    @NonNull
    @Override
    public String toString() {
        return "ReceivedEmergencyItemV6(container=" + container + ", sender=" + sender + ", me=" + me + ", itemsNames=" + itemsNames + ")";
    }
}
