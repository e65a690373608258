package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * What the share centre shows: its rows (null until the first load), whether a change is being
 * saved, and the last error.
 */
public final class ShareCenterState {
    public final List items;
    public final boolean updatingData;
    public final Throwable error;

    public ShareCenterState() {
        this(null, false, null);
    }

    public ShareCenterState(List items, boolean updatingData, Throwable error) {
        this.items = items;
        this.updatingData = updatingData;
        this.error = error;
    }

    /** A copy with new values; a set mask bit keeps the current one (1 items, 2 updatingData, 4 error). */
    public static ShareCenterState copyDefault(ShareCenterState state, List items, boolean updatingData, Throwable error, int mask) {
        return new ShareCenterState((mask & 1) != 0 ? state.items : items, (mask & 2) != 0 ? state.updatingData : updatingData,
                (mask & 4) != 0 ? state.error : error);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ShareCenterState)) {
            return false;
        }
        ShareCenterState other = (ShareCenterState) obj;
        return Objects.equals(items, other.items) && updatingData == other.updatingData && Objects.equals(error, other.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items, updatingData, error);
    }

    @Override
    public String toString() {
        return "ShareCenterState(items=" + items + ", updatingData=" + updatingData + ", error=" + error + ")";
    }
}
