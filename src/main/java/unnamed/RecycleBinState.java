/*
 * Immutable value holding an item list, an updating flag and an optional error, compared by value.
 */
package unnamed;

import java.util.List;

public final class RecycleBinState {
    public final Throwable error;
    public final List items;
    public final boolean updatingData;

    public RecycleBinState(List list, boolean z, Throwable th) {
        this.items = list;
        this.updatingData = z;
        this.error = th;
    }

    /**
     * Each mask bit keeps one old field: 1 the items, 2 the flag, 4 the error; arguments are used
     * only where their bit is clear. For example, mask 6 with a new list replaces only the list.
     */
    public static RecycleBinState copy$default(RecycleBinState recycleBinState, List list, boolean z, Throwable th, int i) {
        if ((i & 1) != 0) {
            list = recycleBinState.items;
        }
        if ((i & 2) != 0) {
            z = recycleBinState.updatingData;
        }
        if ((i & 4) != 0) {
            th = recycleBinState.error;
        }
        return new RecycleBinState(list, z, th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecycleBinState)) {
            return false;
        }
        RecycleBinState other = (RecycleBinState) obj;
        // Null-safe comparison, so two states with null lists, or with null errors, count as
        // equal.
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        if (this.updatingData != other.updatingData) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.items;
        int i = 0;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        // Uses the usual multiply-by-31 chaining; 1231 and 1237 are the hash codes Boolean gives
        // true and false.
        int i3 = (hashCode + (this.updatingData ? 1231 : 1237)) * 31;
        Throwable th = this.error;
        if (th != null) {
            i = th.hashCode();
        }
        return i3 + i;
    }

    @Override
    public final String toString() {
        return "RecycleBinUiState(items=" + this.items + ", updatingData=" + this.updatingData + ", error=" + this.error + ")";
    }
}
