package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * An abstract type with no fields, so any result data must be added by subclasses.
 */
public abstract class SettingItemResultEvent extends BaseDelegate {
    public SettingItemResultEvent() {
        super((Object) null);
    }
}
