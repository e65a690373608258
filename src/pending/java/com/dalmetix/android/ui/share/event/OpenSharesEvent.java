package com.dalmetix.android.ui.share.event;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.BaseDelegate;

/**
 * Same shape as OpenEAEvent; only the class type tells the two apart.
 */
@StabilityInferred(parameters = 0)
public final class OpenSharesEvent extends BaseDelegate {
    public final String itemName;

    public OpenSharesEvent(String itemName) {
        super((Object) null);
        Intrinsics.h(itemName, "itemName");
        this.itemName = itemName;
    }
}
