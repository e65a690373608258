/*
 * Shows one share recipient as a swipeable list row: name, avatar, permission badge and a status
 * area that depends on whether the recipient is a group and whether the viewer owns the share.
 * createViewHolder makes a RecipientItem$ViewHolder and lets ButterKnife fill it. bindViewHolder
 * then writes recipient and the item's mutable fields into that holder. status, contentEnabled and
 * swipeEnabled are public and are only read during binding, so changes reach the screen on the
 * next bind.
 */
package com.dalmetix.android.ui.share.model;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.mikepenz.iconics.IconicsDrawable;
import com.dalmetix.android.R;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import java.util.List;

import unnamed.AbstractListItem;
import unnamed.FlexibleItem;
import unnamed.Intrinsics;

public final class RecipientSwipeItem extends AbstractListItem implements FlexibleItem {
    /**
     * Selects the owner layout of the status area for both group and individual recipients.
     */
    public final boolean owner;
    public final ShareRecipient recipient;
    /**
     * Read only for individual recipients when the viewer is not the owner; null counts as neither
     * SHARED nor pending and shows the pending-update text.
     */
    public ShareStatus status;
    public boolean contentEnabled;
    public boolean swipeEnabled;

    public RecipientSwipeItem(boolean owner, ShareRecipient recipient) {
        super();
        Intrinsics.checkNotNullParameter(recipient, "recipient");
        this.owner = owner;
        this.recipient = recipient;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_swipe_recipient;
    }

    @Override
    public int getType() {
        return R.id.it_rc_content;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        RecipientItem$ViewHolder holder = new RecipientItem$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public int getSwipeLayoutId() {
        return R.id.it_rc_swipe;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, List payloads) {
        RecipientItem$ViewHolder holder = (RecipientItem$ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindViewHolder(holder, payloads);

        ShareRecipient recipient = this.recipient;
        boolean group = recipient.type == ShareRecipient.Type.GROUP;

        TextView nameView = holder.nameView;
        // Each view field is checked before use, and a null field goes to
        // throwUninitializedPropertyAccessException with the field's name.
        if (nameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nameView");
            throw null;
        }
        // Group names use the medium sans-serif face and individual names the regular one; the
        // typeface is set on every bind because holders are reused.
        nameView.setTypeface(Typeface.create(group ? "sans-serif-medium" : "sans-serif", Typeface.NORMAL));
        nameView.setText(recipient.name);

        ImageView warningIcon = holder.warningIcon;
        if (warningIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("warningIcon");
            throw null;
        }
        boolean pendingAccount = recipient.pendingAccount;
        warningIcon.setVisibility(pendingAccount ? View.VISIBLE : View.GONE);

        RecipientAvatarView avatarView = holder.avatarView;
        if (avatarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarView");
            throw null;
        }
        avatarView.setRecipient(recipient);

        View contentView = holder.contentView;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            throw null;
        }
        Context context = contentView.getContext();
        Permission permission = recipient.permission;
        if (permission == null) {
            // A recipient without a permission is unchecked in the item itself, not just in the
            // view, and its permission label is hidden.
            this.checked = false;
            TextView permissionView = holder.permissionView;
            if (permissionView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionView");
                throw null;
            }
            permissionView.setVisibility(View.GONE);
        } else {
            TextView permissionView = holder.permissionView;
            if (permissionView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionView");
                throw null;
            }
            permissionView.setVisibility(View.VISIBLE);
            permissionView.setText(permission.toLocalizedStringShort(context));
            IconicsDrawable drawable;
            // Only the two read-only permissions get a trailing 12 dp eye or crossed-eye icon; any
            // other permission passes null, which also clears an icon left by a previous bind.
            switch (permission) {
                case READONLY_VISIBLE:
                    drawable = IconFont.Icon.FPB_EYE.create(context, R.color.textColorLight, R.dimen.dp_12);
                    break;
                case READONLY_HIDDEN:
                    drawable = IconFont.Icon.FPB_EYE_OFF.create(context, R.color.readonlyHiddenIcon, R.dimen.dp_12);
                    break;
                default:
                    drawable = null;
            }
            permissionView.setCompoundDrawables(null, null, drawable, null);
        }

        // A batch recipient carries its sync state in shareable and its percentage in count (see
        // ShareRecipient's batch constructors).
        boolean synchronize = recipient.shareable;
        boolean owner = this.owner;
        if (group) {
            Context itemContext = holder.itemView.getContext();
            // An owner sees neither the sync mark nor a status line for a group.
            if (owner) {
                holder.getSynchronizedView().setVisibility(View.GONE);
                holder.getStatusView().setVisibility(View.GONE);
            } else {
                // count is shown as a percentage, so a count of 75 becomes "75%".
                String percent = String.format("%d%%", recipient.count);
                CharSequence status;
                SpannableStringBuilder synced = null;
                // A synchronized group shows only the sync mark; synced stays null, so the empty
                // check below hides the status view.
                if (synchronize) {
                    holder.getSynchronizedView().setVisibility(View.VISIBLE);
                } else {
                    String line = itemContext.getText(R.string.InSyncStatus) + ": ";
                    synced = new SpannableStringBuilder(line);
                    synced.append(percent);
                    int length = line.length();
                    int color = ContextCompat.getColor(itemContext, R.color.textColor);
                    // Only the percentage is coloured: if the label plus ": " is 10 characters,
                    // the span covers characters 10 to 13, the "75%" part.
                    synced.setSpan(new ForegroundColorSpan(color), length, synced.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                status = synced;
                if (TextUtils.isEmpty(status)) {
                    holder.getStatusView().setVisibility(View.GONE);
                } else {
                    // The status line replaces the sync mark and clears any compound icon left
                    // from an earlier bind.
                    holder.getSynchronizedView().setVisibility(View.GONE);
                    holder.getStatusView().setVisibility(View.VISIBLE);
                    holder.getStatusView().setText(status);
                    holder.getStatusView().setCompoundDrawables(null, null, null, null);
                }
            }
        } else {
            Context itemContext = contentView.getContext();
            if (owner) {
                // For an owner, the status line shows only the pending-account text, and the sync
                // mark follows shareable.
                if (pendingAccount) {
                    holder.getStatusView().setVisibility(View.VISIBLE);
                    holder.getStatusView().setText(itemContext.getString(R.string.PendingAccount));
                } else {
                    holder.getStatusView().setVisibility(View.GONE);
                }
                if (synchronize) {
                    holder.getSynchronizedView().setVisibility(View.VISIBLE);
                } else {
                    holder.getSynchronizedView().setVisibility(View.GONE);
                }
            } else {
                // Individual recipient, viewer not the owner: the sync mark shows by default and
                // gives way to a status line only when the recipient is not shareable and the
                // share status is not SHARED.
                holder.getSynchronizedView().setVisibility(View.VISIBLE);
                holder.getStatusView().setVisibility(View.GONE);
                if (!synchronize && this.status != ShareStatus.SHARED) {
                    holder.getSynchronizedView().setVisibility(View.GONE);
                    IconicsDrawable drawable = null;
                    String status;
                    ShareStatus shareStatus = this.status;
                    // PENDING, WAITING and WAITING_4_DATA all show the pending text with a mail
                    // icon; any other status, including null, shows the pending-update text
                    // without an icon.
                    if (shareStatus == ShareStatus.PENDING || shareStatus == ShareStatus.WAITING || shareStatus == ShareStatus.WAITING_4_DATA) {
                        status = itemContext.getString(R.string.State_pending);
                        drawable = IconFont.Icon.FPB_EMAIL.create(itemContext, R.color.textColorLight, R.dimen.dp_12);
                    } else {
                        status = itemContext.getString(R.string.PendingUpdate);
                    }

                    if (TextUtils.isEmpty(status)) {
                        holder.getStatusView().setVisibility(View.GONE);
                    } else {
                        holder.getStatusView().setVisibility(View.VISIBLE);
                        holder.getStatusView().setText(status);
                        holder.getStatusView().setCompoundDrawables(null, null, drawable, null);
                    }
                }
            }
        }
        SwipeLayout swipeView = holder.swipeView;
        if (swipeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeView");
            throw null;
        }
        // Swipe and content enabling are applied last, from the item's flags and on every bind, so
        // a reused row never keeps an earlier item's setting.
        swipeView.setSwipeEnabled(swipeEnabled);
        contentView.setEnabled(contentEnabled);
    }
}
