/*
 * Event carrying a single ShareRecipient, set once in the constructor. A null argument is passed
 * to the base event.
 */
package com.dalmetix.android.ui.share.event;

import com.dalmetix.android.ui.share.model.ShareRecipient;

import unnamed.BaseEvent;

public class RecipientSavedEvent extends BaseEvent {
    public final ShareRecipient recipient;

    public RecipientSavedEvent(final ShareRecipient recipient) {
        super((Object) null);
        this.recipient = recipient;
    }
}
