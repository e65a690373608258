/*
 * Abstract event without fields, so only subclasses can be created, and it passes null to
 * BaseEvent.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public abstract class SettingItemResultEvent extends BaseEvent {
    public SettingItemResultEvent() {
        super((Object) null);
    }
}
