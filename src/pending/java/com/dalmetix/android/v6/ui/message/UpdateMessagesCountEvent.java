package com.dalmetix.android.v6.ui.message;

import unnamed.BaseDelegate;

/**
 * Carries no data. Posting it alone signals that the count changed.
 */
public class UpdateMessagesCountEvent extends BaseDelegate {
    public UpdateMessagesCountEvent() {
        super((Object) null);
    }
}
