package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.UiDestination;

import unnamed.BaseEvent;

/**
 * Asks the main screen to show the place a message points at.
 */
public class UiDestinationEvent extends BaseEvent {
    public final UiDestination destination;

    public UiDestinationEvent(UiDestination destination) {
        super((Object) null);
        this.destination = destination;
    }
}
