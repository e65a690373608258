/*
 * Event that carries one message string, stored as given with no null check.
 */
package com.dalmetix.android.ui.accessibility;

import unnamed.BaseEvent;

public class HideAccessibilityAutofillEvent extends BaseEvent {

    public final String message;

    public HideAccessibilityAutofillEvent(String message) {
        super((Object) null);
        this.message = message;
    }
}
