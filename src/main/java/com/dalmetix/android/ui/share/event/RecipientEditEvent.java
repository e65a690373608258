/*
 * Event pairing a ShareRecipient with a Share, both fixed at construction. Like the other events
 * here, it passes null to the base event.
 */
package com.dalmetix.android.ui.share.event;

import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.ui.share.model.ShareRecipient;

import unnamed.BaseEvent;

public class RecipientEditEvent extends BaseEvent {
    public final ShareRecipient recipient;
    public final Share share;

    public RecipientEditEvent(final ShareRecipient recipient, final Share share) {
        super((Object) null);
        this.recipient = recipient;
        this.share = share;
    }
}
