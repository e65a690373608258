package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Has no fields, so the event type alone asks for a password.
 */
public class GeneratePasswordEvent extends BaseDelegate {
    public GeneratePasswordEvent() {
        super((Object) null);
    }
}
