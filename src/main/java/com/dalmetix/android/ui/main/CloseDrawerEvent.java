/*
 * Event with no payload; the BaseEvent constructor receives null.
 */
package com.dalmetix.android.ui.main;

import unnamed.BaseEvent;

public class CloseDrawerEvent extends BaseEvent {
    public CloseDrawerEvent() {
        super((Object) null);
    }
}
