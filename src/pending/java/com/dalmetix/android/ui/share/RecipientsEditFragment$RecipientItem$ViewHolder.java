package com.dalmetix.android.ui.share;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.BaseViewHolder;

/**
 * Holds the row views of one recipient item. These fields are filled by the matching _ViewBinding
 * class.
 */
public class RecipientsEditFragment$RecipientItem$ViewHolder extends BaseViewHolder {

    @BindView
    View contentView;

    @BindView
    RecipientAvatarView avatarView;

    @BindView
    TextView nameView;

    @BindView
    TextView permissionView;

    public RecipientsEditFragment$RecipientItem$ViewHolder(View itemView) {
        super(itemView);
    }
}
