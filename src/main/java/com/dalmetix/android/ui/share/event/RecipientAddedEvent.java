/*
 * Event carrying one ShareRecipient. ShareNewFragment appends it to its recipients and closes the
 * adding screen when present.
 */
package com.dalmetix.android.ui.share.event;

import com.dalmetix.android.ui.share.model.ShareRecipient;

import unnamed.BaseEvent;

public class RecipientAddedEvent extends BaseEvent {
    public final ShareRecipient recipient;

    public RecipientAddedEvent(final ShareRecipient shareRecipient) {
        super((Object) null);
        recipient = shareRecipient;
    }
}
