package com.dalmetix.android.event;

import unnamed.BaseEvent;

/** The up arrow of a screen's toolbar was pressed (toolbarId names which toolbar, 0 when not given). */
public class UpNavigationEvent extends BaseEvent {
    public final int toolbarId;

    public UpNavigationEvent() {
        this(0);
    }

    public UpNavigationEvent(int toolbarId) {
        super((Object) null);
        this.toolbarId = toolbarId;
    }
}
