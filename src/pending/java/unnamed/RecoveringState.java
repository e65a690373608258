package unnamed;

public final class RecoveringState {
    public final boolean isSuccessful;
    public final boolean isLoading;
    public final String errorMessage;

    /**
     * The message comes first among the parameters, unlike the field order.
     */
    public RecoveringState(String str, boolean z, boolean z2) {
        this.isSuccessful = z;
        this.isLoading = z2;
        this.errorMessage = str;
    }

    /**
     * Set bits keep the current field: 1 isSuccessful, 2 isLoading, 4 errorMessage. With i = 5
     * only isLoading takes the passed z2.
     */
    public static RecoveringState copy(RecoveringState recoveringState, boolean z, boolean z2, String str, int i) {
        if ((i & 1) != 0) {
            z = recoveringState.isSuccessful;
        }
        if ((i & 2) != 0) {
            z2 = recoveringState.isLoading;
        }
        if ((i & 4) != 0) {
            str = recoveringState.errorMessage;
        }
        recoveringState.getClass();
        return new RecoveringState(str, z, z2);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecoveringState)) {
            return false;
        }
        RecoveringState recoveringState = (RecoveringState) obj;
        if (this.isSuccessful != recoveringState.isSuccessful || this.isLoading != recoveringState.isLoading || !d22.h(this.errorMessage, recoveringState.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode for true and false. For true, false and a null
        // message: (1231 * 31 + 1237) * 31 = 1221338, plus 0.
        int hashCode = (((this.isSuccessful ? 1231 : 1237) * 31) + (this.isLoading ? 1231 : 1237)) * 31;
        String str = this.errorMessage;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The printed name is Recovering, not the class name.
        StringBuilder sb = new StringBuilder("Recovering(isSuccessful=");
        sb.append(this.isSuccessful);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", errorMessage=");
        return StringTemplates.appendAndClose(sb, this.errorMessage, ")");
    }
}
