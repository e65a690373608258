/*
 * Event that carries one non-null SecureItem and has value semantics. Two events are equal, and
 * hash alike, according to their items' equals and hashCode.
 */
package com.dalmetix.android.ui.accessibility;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.database.beans.SecureItem;

import unnamed.BaseEvent;
import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class AutofillEvent extends BaseEvent {
    public final SecureItem secureItem;

    /**
     * Compares only secureItem, using Intrinsics.areEqual, which is null-safe. Any other subclass
     * or type is never equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutofillEvent)) {
            return false;
        }
        AutofillEvent autofillEvent = (AutofillEvent) obj;
        if (!Intrinsics.areEqual(this.secureItem, autofillEvent.secureItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Safe to call without a null check, because the constructor rejects a null item.
        return this.secureItem.hashCode();
    }

    @Override
    public final String toString() {
        return "AutofillEvent(secureItem=" + this.secureItem + ")";
    }

    public AutofillEvent(SecureItem secureItem) {
        super((Object) null);
        // Throws when secureItem is null, so no event ever holds a null item.
        Intrinsics.checkNotNullParameter(secureItem, "secureItem");
        this.secureItem = secureItem;
    }
}
