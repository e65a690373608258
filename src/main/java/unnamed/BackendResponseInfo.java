/*
 * Immutable value pairing a BackendResponse.Status with a wait time in milliseconds, compared and
 * hashed on both fields and printed as BackendResponse{status=..., nextRequestWaitMillis=...}.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.BackendResponse;

public final class BackendResponseInfo {
    public final BackendResponse.Status status;
    public final long nextRequestWaitMillis;

    public BackendResponseInfo(BackendResponse.Status status, long nextRequestWaitMillis) {
        // Status is required because equals and hashCode call methods on it without a null check.
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendResponseInfo)) {
            return false;
        }
        BackendResponseInfo backendResponseInfo = (BackendResponseInfo) obj;
        if (this.status.equals(backendResponseInfo.status) && this.nextRequestWaitMillis == backendResponseInfo.nextRequestWaitMillis) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the status hash with the constant 1000003 by XOR and multiplication before the
        // folded wait time is XOR-ed in.
        int hash = (this.status.hashCode() ^ 1000003) * 1000003;
        long waitMillis = this.nextRequestWaitMillis;
        // Folds the 64-bit wait into 32 bits by XOR-ing its high half into its low half; for
        // 4294967301 (2^32 + 5) that is 5 XOR 1, giving 4.
        return hash ^ ((int) (waitMillis ^ (waitMillis >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BackendResponse{status=");
        builder.append(this.status);
        builder.append(", nextRequestWaitMillis=");
        // The builder, the wait value and the closing brace go to MessageFormatter2.appendAndBuild
        // to finish the string.
        return MessageFormatter2.appendAndBuild(this.nextRequestWaitMillis, "}", builder);
    }
}
