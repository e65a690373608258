package com.dalmetix.android.event;

import unnamed.BaseEvent;

/** Closes every open screen of the app (posted sticky; each activity finishes on it). */
public class TerminateAppEvent extends BaseEvent {
    public TerminateAppEvent() {
        super((Object) null);
    }
}
