/*
 * Event with no payload; its base class receives a null argument.
 */
package com.dalmetix.android.v6.ui.message;

import unnamed.BaseEvent;

public class UpdateMessagesCountEvent extends BaseEvent {
    public UpdateMessagesCountEvent() {
        super((Object) null);
    }
}
