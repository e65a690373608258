/*
 * Builds one RecyclerView row for an emergency-access share sent to a single receiver, holding the
 * container, the current and receiving members and a string of item names. The constructor fixes
 * the sort key, view type and item id, createViewHolder binds the views through ButterKnife, and
 * bindViewHolder fills them from the container colour, the receiver's status and permission, and
 * whether the container is shared. Nothing is cached between binds, so each bind redraws the row
 * from these fields alone. equals and hashCode cover the four constructor arguments, not the
 * derived fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mikepenz.iconics.IconicsDrawable;
import com.dalmetix.android.R;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.emergency.model.EmergencySortingOrder;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.model.PermissionV6;
import com.dalmetix.android.v6.ui.emergency.main.item.SentEmergencyItemV6$ViewHolder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class SentEmergencyItemV6Item extends BaseListItem implements CountedValue, ViewHolderBase2<RecyclerView.ViewHolder>, EmergencyListItem {
   public final Container container;
   public final Member currentUser;
   public final Member receiver;
   public final String itemsNames;
   public final int type;
   public long itemId;
   public final int swipeViewId;
   public final String sortKey;

   public SentEmergencyItemV6Item(Container container, Member currentUser, Member receiver, String itemsNames) {
      super();
      this.container = container;
      this.currentUser = currentUser;
      this.receiver = receiver;
      this.itemsNames = itemsNames;
      // The view type is the hash of this class's Kotlin class object, so every instance of this
      // item reports the same type.
      this.type = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SentEmergencyItemV6Item.class).hashCode();
      // The id is the hash of the receiver's id, so two rows for the same receiver get the same
      // id; the field is not final so setItemId can replace it.
      this.itemId = (long)this.receiver.getId().hashCode();
      this.swipeViewId = R.id.it_emtt_swipe;
      // Sort key: acceptance order followed by the receiver's name
      this.sortKey = PathUtils.concatStrings((receiver.status == ContainerStatus.ACCEPTED_EA ? EmergencySortingOrder.SENT_V6_ACCEPTED : EmergencySortingOrder.SENT_V6_NOT_ACCEPTED).getOrder(), receiver.getName());
   }

   @Override
   public final String getSortKey() {
      return this.sortKey;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.item_emergency_trusted;
   }

   @Override
   public final long getItemId() {
      return this.itemId;
   }

   @Override
   public final int getType() {
      return this.type;
   }

   @Override
   public final int getCount() {
      return this.swipeViewId;
   }

   @Override
   public final boolean isSelectable() {
      return false;
   }

   @Override
   public final void setItemId(long itemId) {
      this.itemId = itemId;
   }

   @Override
   public final RecyclerView.ViewHolder createViewHolder(View view) {
      SentEmergencyItemV6$ViewHolder vh = new SentEmergencyItemV6$ViewHolder(view);
      ButterKnife.bind(vh, view);
      return vh;
   }

   @Override
   public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, List payloads) {
      SentEmergencyItemV6$ViewHolder holder = (SentEmergencyItemV6$ViewHolder)viewHolder;
      super.bindViewHolder(holder, payloads);
      Context context = holder.contentView.getContext();
      Container c = this.container;
      // The container colour is an optional colour string; a value Color.parseColor rejects is
      // logged and leaves color null, so the bind falls back to the theme accent instead of
      // failing.
      String colorValue = c.color;
      Integer color = null;
      if (colorValue != null) {
         try {
            color = Color.parseColor(colorValue);
         } catch (IllegalArgumentException e) {
            Logger2.logError(e, MessageFormatter2.concat("color: ", colorValue, ")"));
         }
      }

      // This one colour is shared by the padding strip, the colour line and the title text.
      int colorAccent = color != null ? color : ContextCompat.getColor(context, R.color.colorAccent);
      holder.colorPaddingView.setBackgroundColor(colorAccent);
      holder.colorLineView.setBackgroundColor(colorAccent);
      String description = null;
      boolean buttons = false;
      // Each status selects either a title text or, for WAITING_EA alone, the buttons and
      // access-requested notice with no title; any status not listed shows the container's name.
      switch (this.receiver.status) {
      case PENDING:
      case PENDING_ACCOUNT:
         description = context.getString(R.string.SharePendingInvitation);
         break;
      case ACCEPTED:
         description = context.getString(R.string.AccessGranted);
         break;
      case ACCEPTED_EA:
         description = context.getString(R.string.AcceptedInvitation);
         break;
      case WAITING_EA:
         buttons = true;
         break;
      default:
         description = c.name;
         break;
      }

      // Visibility 0 is View.VISIBLE and 8 is View.GONE; a null or empty description removes the
      // title so it takes no space.
      if (description != null && description.length() != 0) {
         holder.titleView.setVisibility(0);
         holder.titleView.setTextColor(colorAccent);
         holder.titleView.setText((CharSequence)description);
      } else {
         holder.titleView.setVisibility(8);
      }

      if (buttons) {
         holder.buttonsView.setVisibility(0);
         holder.accessRequestedView.setVisibility(0);
         // The notification icon from the icon font is put in the start (left) compound slot of
         // the access-requested text.
         IconicsDrawable icon = IconFont.Icon.FPB_NOTIFICATION.create(context, R.color.share_invitation_title, R.dimen.dp_20);
         holder.accessRequestedView.setCompoundDrawables(icon, null, null, null);
      } else {
         holder.buttonsView.setVisibility(8);
         holder.accessRequestedView.setVisibility(8);
      }

      String sentTo = context.getString(R.string.Recipients);
      sentTo = PathUtils.concatStrings(sentTo, ":");
      holder.sentToView.setText((CharSequence)sentTo);
      PermissionV6 receiverPermission = this.receiver.permission;
      Permission permission;
      // Translates the v6 permission into the database Permission the avatar view takes; UNKNOWN
      // maps to NONE, and a value outside the five listed throws NoWhenBranchMatchedException.
      switch (receiverPermission) {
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

      // The avatar is built from the receiver's name and mapped permission as an ACCOUNT
      // recipient.
      holder.receiverAvatarView.setRecipient(new ShareRecipient(this.receiver.getName(), ShareRecipient.Type.ACCOUNT, permission, false, 0, null, null, false, 248));
      holder.receiverName.setText((CharSequence)this.receiver.getName());
      // A shared container shows the fixed all-items text and ignores itemsNames; otherwise the
      // names are shown only when non-empty, and the items view is hidden when there are none.
      if (c.isShared()) {
         holder.getItemsView().setVisibility(0);
         TextView itemsView = holder.getItemsView();
         String label = context.getString(R.string.Items);
         label = PathUtils.concatStrings(label, ": ");
         String name = context.getString(R.string.EmergencyAccessAllItems);
         SpannableStringBuilder ssb = new SpannableStringBuilder((CharSequence)label);
         // The span colours only the "Items: " label, from 0 to its length, and flag 33 is
         // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the text appended after it keeps the view's own
         // colour.
         ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, label.length(), 33);
         ssb.append((CharSequence)name);
         itemsView.setText(ssb);
      } else {
         String names = this.itemsNames;
         if (names != null && names.length() != 0) {
            holder.getItemsView().setVisibility(0);
            TextView itemsView = holder.getItemsView();
            String label = context.getString(R.string.Items);
            label = PathUtils.concatStrings(label, ": ");
            SpannableStringBuilder ssb = new SpannableStringBuilder((CharSequence)label);
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor)), 0, label.length(), 33);
            ssb.append(names);
            itemsView.setText(ssb);
         } else {
            holder.getItemsView().setVisibility(8);
         }
      }

   }

   @Override
   public final String toString() {
      return "SentEmergencyItemV6(container=" + this.container + ", me=" + this.currentUser + ", receiver=" + this.receiver + ", itemsNames=" + this.itemsNames + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.container.hashCode();
      // Combines the fields with the usual multiplier 31 in declaration order; only itemsNames may
      // be null, counting as 0, since hashCode is called directly on the other three.
      result = ((result * 31 + this.currentUser.hashCode()) * 31 + this.receiver.hashCode()) * 31;
      String names = this.itemsNames;
      return result + (names == null ? 0 : names.hashCode());
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof SentEmergencyItemV6Item)) {
         return false;
      } else {
         SentEmergencyItemV6Item other = (SentEmergencyItemV6Item)obj;
         // Compares the same four fields hashCode combines, so equal items hash alike; itemId,
         // sortKey and the other derived fields are not compared.
         if (!Intrinsics.h(this.container, other.container)) {
            return false;
         } else if (!Intrinsics.h(this.currentUser, other.currentUser)) {
            return false;
         } else if (!Intrinsics.h(this.receiver, other.receiver)) {
            return false;
         } else {
            return Intrinsics.h(this.itemsNames, other.itemsNames);
         }
      }
   }
}
