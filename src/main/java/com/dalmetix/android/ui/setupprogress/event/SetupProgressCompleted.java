/*
 * Event with no payload; its constructor passes null to BaseEvent.
 */
package com.dalmetix.android.ui.setupprogress.event;

import unnamed.BaseEvent;

public class SetupProgressCompleted extends BaseEvent {

    public SetupProgressCompleted() {
        super((Object) null);
    }
}
