/*
 * Immutable value holding one string read from the recovery_key JSON key. Equality, hash and text
 * form are all derived from that single string.
 */
package com.dalmetix.android.http.beans;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.MessageFormatter2;
import unnamed.ObjectChecks;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class GetRecoveryKeyHttpBean {
    @SerializedName("recovery_key")
    private final String recoveryKey;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetRecoveryKeyHttpBean)) {
            return false;
        }
        // Two instances are equal exactly when ObjectChecks.areEqual accepts their keys, which
        // matches hashCode because it hashes only the key.
        if (ObjectChecks.areEqual(this.recoveryKey, ((GetRecoveryKeyHttpBean) other).recoveryKey)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Dereferences recoveryKey directly and relies on the constructor's non-null check.
        return this.recoveryKey.hashCode();
    }

    public GetRecoveryKeyHttpBean(String recoveryKey) {
        ObjectChecks.requireNonNull(recoveryKey, "recoveryKey");
        this.recoveryKey = recoveryKey;
    }

    public final String getRecoveryKey() {
        return this.recoveryKey;
    }

    @Override
    public final String toString() {
        // The text includes the key itself, for example GetRecoveryKeyHttpBean(recoveryKey=abc).
        return MessageFormatter2.concat("GetRecoveryKeyHttpBean(recoveryKey=", this.recoveryKey, ")");
    }
}
