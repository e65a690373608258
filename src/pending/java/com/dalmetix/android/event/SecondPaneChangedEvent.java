package com.dalmetix.android.event;

import unnamed.BaseDelegate;

public class SecondPaneChangedEvent extends BaseDelegate {
    /**
     * Unlike the other events, it forwards its argument to BaseDelegate instead of null.
     */
    public SecondPaneChangedEvent(Object item) {
        super(item);
    }
}
