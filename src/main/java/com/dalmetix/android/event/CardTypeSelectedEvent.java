/*
 * Event carrying a selected card type string in a final field, while BaseEvent receives null.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class CardTypeSelectedEvent extends BaseEvent {
    public final String cardType;

    public CardTypeSelectedEvent(String cardType) {
        super((Object) null);
        this.cardType = cardType;
    }
}
