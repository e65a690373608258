package com.dalmetix.android.event;

import com.dalmetix.android.model.Ordering;

import unnamed.BaseEvent;

/**
 * Tells the main screen's ordering selector which ordering a list now uses.
 */
public class UpdateOrderingUiEvent extends BaseEvent {
    public final Ordering ordering;

    public UpdateOrderingUiEvent(Ordering ordering) {
        super((Object) null);
        this.ordering = ordering;
    }
}
