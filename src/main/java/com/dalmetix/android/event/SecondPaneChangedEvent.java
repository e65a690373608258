package com.dalmetix.android.event;

import unnamed.BaseEvent;
import unnamed.BaseEvent;

public class SecondPaneChangedEvent extends BaseEvent {
    /**
     * Unlike the other events, it forwards its argument to BaseEvent instead of null.
     */
    public SecondPaneChangedEvent(Object item) {
        super(item);
    }
}
