/*
 * SecureItemSavedEvent subtype adding no fields, with the item kept in the inherited final
 * secureItem field.
 */
package com.dalmetix.android.event;

import com.dalmetix.android.database.beans.SecureItem;

public class SecureItemCreatedEvent extends SecureItemSavedEvent {

    public SecureItemCreatedEvent(SecureItem secureItem) {
        super(secureItem);
    }
}
