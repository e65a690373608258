package com.dalmetix.android.ui.billing.event;

import unnamed.BaseDelegate;

public class FinishUpdateEvent extends BaseDelegate {

    public FinishUpdateEvent() {
        // This event carries no source object, so null goes to the base class.
        super((Object) null);
    }
}
