/*
 * Event with no fields, built by passing null to BaseEvent.
 */
package com.dalmetix.android.ui.auth.event;

import unnamed.BaseEvent;

public class FinishAuthScreenEvent extends BaseEvent {

    public FinishAuthScreenEvent() {
        super((Object) null);
    }

}
