/*
 * Holds the four views of one recipient row: the content container, the avatar, the name and the
 * permission label. The constructor only passes the row view to BaseViewHolder, and
 * RecipientsEditFragment$RecipientItem$ViewHolder_ViewBinding assigns the four fields by id.
 */
package com.dalmetix.android.ui.share;

import com.dalmetix.android.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmetix.android.ui.share.widget.RecipientAvatarView;

import unnamed.BaseViewHolder;

public class RecipientsEditFragment$RecipientItem$ViewHolder extends BaseViewHolder {

    @BindView(R.id.it_rc_content)
    View contentView;

    @BindView(R.id.it_rc_avatar)
    RecipientAvatarView avatarView;

    @BindView(R.id.it_rc_name)
    TextView nameView;

    @BindView(R.id.it_rc_permission)
    TextView permissionView;

    public RecipientsEditFragment$RecipientItem$ViewHolder(View itemView) {
        super(itemView);
    }
}
