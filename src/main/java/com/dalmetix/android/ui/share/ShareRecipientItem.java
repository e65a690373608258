/*
 * Shows one share recipient as a list row: its name, avatar, a short permission label and an eye
 * icon for the two read-only permissions. It also highlights the row when it is selected and can
 * be selected. Group recipients are shown in a medium font. A recipient without a permission is
 * turned unselectable and shown without a label.
 */
package com.dalmetix.android.ui.share;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mikepenz.iconics.IconicsDrawable;
import com.dalmetix.android.R;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.share.model.ShareRecipient;

import java.util.List;

import unnamed.LabeledEntity;

public final class ShareRecipientItem extends LabeledEntity {
    public final ShareRecipient recipient;


    public ShareRecipientItem(ShareRecipient recipient) {
        this.recipient = recipient;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View v) {
        // ButterKnife fills the holder's view fields from v, so bindViewHolder can use nameView,
        // avatarView and the other fields.
        RecipientsEditFragment$RecipientItem$ViewHolder vh = new RecipientsEditFragment$RecipientItem$ViewHolder(v);
        ButterKnife.bind(vh, v);
        return vh;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_recipient;
    }

    @Override
    public final int getType() {
        // The content view's ID doubles as the item type, so all recipient rows share one view
        // type.
        return R.id.it_rc_content;
    }

    @Override
    public final String getTitle() {
        return recipient.name;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder vh_, List payloads) {
        RecipientsEditFragment$RecipientItem$ViewHolder vh = (RecipientsEditFragment$RecipientItem$ViewHolder) vh_;
        super.bindViewHolder(vh, payloads);
        // The highlight needs the item to be both selected and selectable; otherwise the
        // background is set to 0, a transparent color, so a reused row loses an old highlight.
        if (isSelected() && isSelectable()) {
            vh.contentView.setBackgroundResource(R.drawable.im_row_seletcted);
        } else {
            vh.contentView.setBackgroundColor(0);
        }
        ShareRecipient recipient = this.recipient;
        boolean isGroup = recipient.type == ShareRecipient.Type.GROUP;
        String family = isGroup ? "sans-serif-medium" : "sans-serif";
        vh.nameView.setTypeface(Typeface.create(family, Typeface.NORMAL));
        vh.nameView.setText(recipient.name);
        vh.avatarView.setRecipient(recipient);
        Context ctx = vh.contentView.getContext();
        Permission permission = recipient.permission;
        Drawable icon;
        if (permission == null) {
            // Nothing in this method sets the item back to selectable, so it stays unselectable
            // after any bind that finds no permission.
            setSelectable(false); // recipients without a permission can't be selected
            vh.permissionView.setVisibility(View.GONE);
        } else {
            vh.permissionView.setVisibility(View.VISIBLE);
            vh.permissionView.setText(permission.toLocalizedStringShort(ctx));

            IconicsDrawable icon2 = null;
            if (permission == Permission.READONLY_HIDDEN) {
                icon2 = IconFont.Icon.FPB_EYE_OFF
                        .create(ctx, R.color.readonlyHiddenIcon, R.dimen.dp_12);
            } else if (permission == Permission.READONLY_VISIBLE) {
                icon2 = IconFont.Icon.FPB_EYE
                        .create(ctx, R.color.textColorLight, R.dimen.dp_12);
            }
            icon = icon2;

            // Permissions other than the two read-only ones leave icon null, which clears any
            // drawable left from an earlier bind of this row.
            vh.permissionView.setCompoundDrawables(null, null, icon, null);
        }
    }

}
