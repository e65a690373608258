package com.dalmetix.android.event;

import com.dalmetix.android.model.Ordering;

import unnamed.BaseDelegate;

/**
 * Tells the main screen's ordering selector which ordering a list now uses.
 */
public class UpdateOrderingUiEvent extends BaseDelegate {
    public final Ordering ordering;

    public UpdateOrderingUiEvent(Ordering ordering) {
        super((Object) null);
        this.ordering = ordering;
    }
}
