/*
 * Event with no fields, whose constructor only gives BaseEvent null.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class GeneratePasswordEvent extends BaseEvent {
    public GeneratePasswordEvent() {
        super((Object) null);
    }
}
