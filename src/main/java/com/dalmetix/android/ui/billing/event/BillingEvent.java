/*
 * Carries a billing result: the purchase, success and loading flags, and an error that the
 * constructor fills in only when the source is a Throwable.
 */
package com.dalmetix.android.ui.billing.event;

import unnamed.BaseEvent;
import com.android.billingclient.api.Purchase;

public class BillingEvent extends BaseEvent {

    public Purchase purchase;
    public boolean isSuccess;
    public boolean loading;
    public Object error;

    public BillingEvent(Object source) {
        super(source);
        if (source instanceof Throwable) {
            this.error = source;
        }
    }

    public boolean hasError() {
        return this.error != null;
    }

}
