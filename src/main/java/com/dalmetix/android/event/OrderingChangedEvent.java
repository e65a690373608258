/*
 * Event holding an Ordering value in a final field, while BaseEvent gets null instead of the
 * ordering.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.model.Ordering;

import unnamed.BaseEvent;

public class OrderingChangedEvent extends BaseEvent {
    public final Ordering ordering;

    public OrderingChangedEvent(Ordering ordering) {
        super((Object) null);
        this.ordering = ordering;
    }
}
