package com.dalmetix.android.v6.ui.message;

import unnamed.DataEvent;

/**
 * Carries no data. Posting it alone signals that the count changed.
 */
public class UpdateMessagesCountEvent extends DataEvent {
    public UpdateMessagesCountEvent() {
        super((Object) null);
    }
}
