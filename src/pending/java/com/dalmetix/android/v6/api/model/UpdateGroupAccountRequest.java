package com.dalmetix.android.v6.api.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.EqualityUtils;
import unnamed.StringTemplates;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class UpdateGroupAccountRequest {
    @SerializedName("private_key")
    private final String privateKey;

    /**
     * Mask 1 sets the only default bit, so privateKey starts null.
     */
    public UpdateGroupAccountRequest() {
        this(null, 1, null);
    }

    @Override
    public final String toString() {
        return StringTemplates.concat("UpdateGroupAccountRequest(privateKey=", this.privateKey, ")");
    }

    public UpdateGroupAccountRequest(String privateKey) {
        this.privateKey = privateKey;
    }

    // A set bit 1 in mask replaces privateKey with its default (null).
    public UpdateGroupAccountRequest(String privateKey, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : privateKey);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateGroupAccountRequest) && EqualityUtils.areEqual(this.privateKey, ((UpdateGroupAccountRequest) obj).privateKey);
    }

    /**
     * The hash is just that of privateKey, or 0 when it is null. This matches equals, which
     * compares only privateKey.
     */
    @Override
    public final int hashCode() {
        String privateKey = this.privateKey;
        return privateKey == null ? 0 : privateKey.hashCode();
    }
}
