package unnamed;

/**
 * Immutable screen state. checkingCode must be non-null, while data may be null.
 */
public final class VerificationV6UiState {

    public final boolean verificationCompleted;
    public final VerificationData data;
    public final CheckingCode checkingCode;

    public VerificationV6UiState(boolean verificationCompleted, VerificationData data, CheckingCode checkingCode) {
        CommonUtils.checkNotNullParameter(checkingCode, "checkingCode");
        this.verificationCompleted = verificationCompleted;
        this.data = data;
        this.checkingCode = checkingCode;
    }

    /**
     * Each set bit in mask takes that field from original instead of the argument: 1 is
     * verificationCompleted, 2 is data, 4 is checkingCode. Example: mask 6 replaces only
     * verificationCompleted.
     */
    public static VerificationV6UiState copy(VerificationV6UiState original, boolean verificationCompleted, VerificationData data, CheckingCode checkingCode, int mask) {
        if ((mask & 1) != 0) {
            verificationCompleted = original.verificationCompleted;
        }
        if ((mask & 2) != 0) {
            data = original.data;
        }
        if ((mask & 4) != 0) {
            checkingCode = original.checkingCode;
        }
        // Throws NullPointerException when original is null.
        original.getClass();
        CommonUtils.checkNotNullParameter(checkingCode, "checkingCode");
        return new VerificationV6UiState(verificationCompleted, data, checkingCode);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof VerificationV6UiState)) {
                return false;
            }

            VerificationV6UiState other = (VerificationV6UiState) o;
            if (this.verificationCompleted != other.verificationCompleted) {
                return false;
            } else if (!CommonUtils.areEqual(this.data, other.data)) {
                return false;
            } else if (!CommonUtils.areEqual(this.checkingCode, other.checkingCode)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values for true and false. Each field is combined
        // with multiplier 31.
        int i = (verificationCompleted ? 1231 : 1237) * 31;
        VerificationData data = this.data;
        // A null data contributes 0.
        return (i + (data == null ? 0 : data.value.hashCode())) * 31 + checkingCode.hashCode();
    }

    @Override
    public final String toString() {
        return "VerificationV6UiState(verificationCompleted=" + verificationCompleted + ", data=" + data + ", checkingCode=" + checkingCode + ")";
    }
}
