package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * State of the emergency-access screen: the v5 and v6 rows (null until loaded), whether an update runs and the last error. Immutable, with value equality over all four fields; a change is made
 * by building a new instance, usually through copy$default.
 */
public final class EmergencyUiState {
    public final List v5Items;
    public final List v6Items;
    public final boolean updatingData;
    public final Throwable error;

    public EmergencyUiState() {
        this(null, null, false, null);
    }

    public EmergencyUiState(List v5Items, List v6Items, boolean updatingData, Throwable error) {
        this.v5Items = v5Items;
        this.v6Items = v6Items;
        this.updatingData = updatingData;
        this.error = error;
    }

    /**
     * A set bit in mask keeps the source's value instead of the argument: 1 v5Items, 2 v6Items,
     * 4 updatingData, 8 error.
     */
    public static EmergencyUiState copy$default(EmergencyUiState state, List v5Items, List v6Items, boolean updatingData, Throwable error, int mask) {
        if ((mask & 1) != 0) {
            v5Items = state.v5Items;
        }
        if ((mask & 2) != 0) {
            v6Items = state.v6Items;
        }
        if ((mask & 4) != 0) {
            updatingData = state.updatingData;
        }
        if ((mask & 8) != 0) {
            error = state.error;
        }
        return new EmergencyUiState(v5Items, v6Items, updatingData, error);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmergencyUiState)) {
            return false;
        }
        EmergencyUiState other = (EmergencyUiState) obj;
        return Objects.equals(v5Items, other.v5Items) && Objects.equals(v6Items, other.v6Items)
                && updatingData == other.updatingData && Objects.equals(error, other.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(v5Items, v6Items, updatingData, error);
    }

    @Override
    public String toString() {
        return "EmergencyUiState(v5Items=" + v5Items + ", v6Items=" + v6Items + ", updatingData=" + updatingData + ", error=" + error + ")";
    }
}
