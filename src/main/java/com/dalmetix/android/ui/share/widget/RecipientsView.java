/*
 * Lays out a horizontal row of recipient avatars. Each constructor sets the orientation and binds
 * spaceSize and avatarSize. setRecipients clears the row, then adds one RecipientAvatarView per
 * recipient with spaceSize as the right margin. When more than one recipient remains past the
 * seventh, the rest are summed up in one extra avatar.
 */
package com.dalmetix.android.ui.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindDimen;

import com.dalmetix.android.R;
import butterknife.ButterKnife;

import com.dalmetix.android.ui.share.model.ShareRecipient;

import java.util.List;

import unnamed.MessageFormatter2;

public class RecipientsView extends LinearLayout {

    @BindDimen(R.dimen.margin_half)
    int spaceSize;
    @BindDimen(R.dimen.recipient_avatar_size)
    int avatarSize;
    public List<ShareRecipient> recipients;

    public RecipientsView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this, this);
    }

    public RecipientsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this, this);
    }

    public RecipientsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this, this);
    }

    public final void addRecipientView(ShareRecipient recipient) {
        RecipientAvatarView recipientAvatarView = new RecipientAvatarView(getContext());
        recipientAvatarView.setRecipient(recipient);
        // -2 is WRAP_CONTENT for both width and height.
        LayoutParams layoutParams = new LayoutParams(-2, -2);
        layoutParams.setMargins(0, 0, spaceSize, 0);
        recipientAvatarView.setLayoutParams(layoutParams);
        addView(recipientAvatarView);
    }

    public void setRecipients(List<ShareRecipient> recipients) {
        this.recipients = recipients;
        // Clearing first stops repeated calls from stacking avatars, and a null list leaves the
        // row empty.
        removeAllViews();
        if (this.recipients != null) {
            int maxViews = 7;
            // With 10 recipients this is 3: after the seventh avatar (i = 6) a "+3" avatar is
            // added and the loop stops, giving 8 views. With 8 recipients it is 1, which fails the
            // check, so all 8 appear individually.
            int extraRecipients = this.recipients.size() - maxViews;

            for (int i = 0; i < this.recipients.size(); i++) {
                addRecipientView(this.recipients.get(i));

                // Past the limit the remaining recipients are summed up in one "+N" avatar
                if (extraRecipients > 1 && i + 1 >= maxViews) {
                    // The summary is typed ACCOUNT, so RecipientAvatarView draws it through its
                    // account branch.
                    addRecipientView(new ShareRecipient(MessageFormatter2.concat(extraRecipients, "+"), ShareRecipient.Type.ACCOUNT));
                    break;
                }
            }
        }
    }
}
