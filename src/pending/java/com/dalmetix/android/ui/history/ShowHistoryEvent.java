package com.dalmetix.android.ui.history;

import unnamed.BaseDelegate;

public class ShowHistoryEvent extends BaseDelegate {

    /**
     * Passes null to the base constructor, so the event carries no data of its own.
     */
    public ShowHistoryEvent() {
        super((Object)null);
    }
}
