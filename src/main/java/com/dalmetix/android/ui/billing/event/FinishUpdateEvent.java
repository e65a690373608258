/*
 * Carries no data; its source is always null.
 */
package com.dalmetix.android.ui.billing.event;

import unnamed.BaseEvent;

public class FinishUpdateEvent extends BaseEvent {

    public FinishUpdateEvent() {
        super((Object) null);
    }
}
