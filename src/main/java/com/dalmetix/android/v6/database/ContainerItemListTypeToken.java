/*
 * Subclasses Guava's TypeToken so that the generic type List<? extends ContainerItem> stays
 * readable at runtime despite erasure.
 */
package com.dalmetix.android.v6.database;

import com.google.common.reflect.TypeToken;
import com.dalmetix.android.v6.model.ContainerItem;

import java.util.List;

public final class ContainerItemListTypeToken extends TypeToken<List<? extends ContainerItem>> {
    public ContainerItemListTypeToken() {
        super();
    }
}
