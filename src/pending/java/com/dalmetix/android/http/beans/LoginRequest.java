package com.dalmetix.android.http.beans;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.MessageFormatter2;
import unnamed.ObjectChecks;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class LoginRequest {

    @SerializedName("proof")
    private String proof;

    public LoginRequest() {
        // Mask 1 sets bit 1, so proof starts as null.
        this(null, 1, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginRequest)) {
            return false;
        }
        if (ObjectChecks.areEqual(this.proof, ((LoginRequest) other).proof)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String proof = this.proof;
        // A null proof hashes to 0, which is consistent with equals, since two null proofs compare
        // equal.
        if (proof == null) {
            return 0;
        }
        return proof.hashCode();
    }

    public LoginRequest(String proof) {
        this.proof = proof;
    }

    @Override
    public final String toString() {
        // The text includes the full proof value.
        return MessageFormatter2.concat("LoginRequest(proof=", this.proof, ")");
    }

    // Bit 1 of mask replaces proof with null
    public LoginRequest(String proof, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : proof);
    }
}
