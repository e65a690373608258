package unnamed;

public final class GettingRecoveryCode {
    public final boolean isLoading;
    public final String errorMessage;

    public GettingRecoveryCode(boolean z, String str) {
        this.isLoading = z;
        this.errorMessage = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GettingRecoveryCode)) {
            return false;
        }
        GettingRecoveryCode gettingRecoveryCode = (GettingRecoveryCode) obj;
        if (this.isLoading != gettingRecoveryCode.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, gettingRecoveryCode.errorMessage)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        boolean z = this.isLoading;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For example,
        // isLoading=false with a null message hashes to 1237 * 31 = 38347.
        int i = 1231;
        if (!z) {
            i = 1237;
        }

        int i2 = (i * 31) + 0;
        String str = this.errorMessage;
        // A null message hashes to 0. This matches areEqual treating two nulls as equal.
        return i2 + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "GettingRecoveryCode(isLoading=" + this.isLoading + ", errorMessage=" + this.errorMessage + ")";
    }
}
