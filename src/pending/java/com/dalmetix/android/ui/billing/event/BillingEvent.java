package com.dalmetix.android.ui.billing.event;

import unnamed.BaseEvent;
import unnamed.Purchase;

/**
 * Carries a purchase result. The constructor sets neither purchase nor isSuccess, so the sender
 * fills both.
 */
public class BillingEvent extends BaseEvent {

    public Purchase purchase;
    public boolean isSuccess;

    public BillingEvent(Object source) {
        super(source);
    }

}
