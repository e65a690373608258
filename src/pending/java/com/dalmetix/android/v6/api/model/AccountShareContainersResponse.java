package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.MessageFormatter2;
import com.google.gson.annotations.SerializedName;

/**
 * Holds two share container ids. The JSON key "personal" maps to personalContainerId and
 * "organization" maps to organizationContainerId. Either id may be null.
 */
@StabilityInferred(parameters = 1)
public final class AccountShareContainersResponse {

    @SerializedName("organization")
    private final String organizationContainerId;
    @SerializedName("personal")
    private final String personalContainerId;

    public AccountShareContainersResponse() {
        // Mask 3 sets bits 1 and 2, so both ids default to null.
        this(null, null, 3, null);
    }

    public AccountShareContainersResponse(String personalContainerId, String organizationContainerId) {
        this.personalContainerId = personalContainerId;
        this.organizationContainerId = organizationContainerId;
    }

    /**
     * Bit 1 nulls personalContainerId and bit 2 nulls organizationContainerId. For example, mask 2
     * keeps the personal id and drops the organization id.
     */
    public /* synthetic */ AccountShareContainersResponse(String personalContainerId, String organizationContainerId, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : personalContainerId, (i & 2) != 0 ? null : organizationContainerId);
    }

    public final String getPersonalContainerId() {
        return this.personalContainerId;
    }

    public final String getOrganizationContainerId() {
        return this.organizationContainerId;
    }

    @Override
    public String toString() {
        return MessageFormatter2.format("AccountShareContainersResponse(personalContainerId=", this.personalContainerId, ", organizationContainerId=", this.organizationContainerId, ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountShareContainersResponse)) {
            return false;
        }
        AccountShareContainersResponse accountShareContainersResponse = (AccountShareContainersResponse) other;
        if (!Intrinsics.areEqual(this.personalContainerId, accountShareContainersResponse.personalContainerId) || !Intrinsics.areEqual(this.organizationContainerId, accountShareContainersResponse.organizationContainerId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String personalContainerId = this.personalContainerId;
        int i = 0;
        // A null id hashes as 0, so two instances built with no arguments hash and compare equal.
        int hashCode = (personalContainerId == null ? 0 : personalContainerId.hashCode()) * 31;
        String organizationContainerId = this.organizationContainerId;
        if (organizationContainerId != null) {
            i = organizationContainerId.hashCode();
        }
        return hashCode + i;
    }
}
