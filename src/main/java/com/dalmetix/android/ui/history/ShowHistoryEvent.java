/*
 * Event with no payload. Its constructor passes null to the base event.
 */
package com.dalmetix.android.ui.history;

import unnamed.BaseEvent;

public class ShowHistoryEvent extends BaseEvent {

    public ShowHistoryEvent() {
        super((Object)null);
    }
}
