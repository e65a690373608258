package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Has no payload; it only marks the start of a color choice.
 */
public class ChooseIconColorStartEvent extends BaseDelegate {
    public ChooseIconColorStartEvent() {
        super((Object) null);
    }
}
