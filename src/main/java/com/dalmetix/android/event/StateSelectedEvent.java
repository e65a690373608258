package com.dalmetix.android.event;

import unnamed.State;

/**
 * The state picked in the setting selector, for the address or licence being edited.
 */
public class StateSelectedEvent extends SettingItemResultEvent {
    public final State state;

    public StateSelectedEvent(State state) {
        super();
        this.state = state;
    }
}
