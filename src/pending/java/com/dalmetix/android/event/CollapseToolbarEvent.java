package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Has no fields, so the event type alone asks for the collapse.
 */
public class CollapseToolbarEvent extends BaseDelegate {
    public CollapseToolbarEvent() {
        super((Object) null);
    }
}
