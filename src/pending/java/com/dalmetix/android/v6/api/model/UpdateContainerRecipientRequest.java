package com.dalmetix.android.v6.api.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.EqualityUtils;
import unnamed.StringTemplates;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class UpdateContainerRecipientRequest {
    @SerializedName("id")
    private final String id;

    @SerializedName("permission")
    private final Integer permission;

    @SerializedName("status")
    private final Integer status;

    @SerializedName("waiting_period")
    private final Integer waitingPeriod;

    @SerializedName("private_key")
    private final String privateKey;

    /**
     * Mask 31 is binary 11111. It sets all five default bits, so every field starts null.
     */
    public UpdateContainerRecipientRequest() {
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public final String toString() {
        String id = this.id;
        Integer permission = this.permission;
        Integer status = this.status;
        Integer waitingPeriod = this.waitingPeriod;
        String privateKey = this.privateKey;
        StringBuilder sb = new StringBuilder("UpdateContainerRecipientRequest(id=");
        sb.append(id);
        sb.append(", permission=");
        sb.append(permission);
        sb.append(", status=");
        sb.append(status);
        sb.append(", waitingPeriod=");
        sb.append(waitingPeriod);
        sb.append(", privateKey=");
        return StringTemplates.appendAndBuild(sb, privateKey, ")");
    }

    public UpdateContainerRecipientRequest(String id, Integer permission, Integer status, Integer waitingPeriod, String privateKey) {
        this.id = id;
        this.permission = permission;
        this.status = status;
        this.waitingPeriod = waitingPeriod;
        this.privateKey = privateKey;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public UpdateContainerRecipientRequest(String id, Integer permission, Integer status, Integer waitingPeriod, String privateKey, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 select id, permission, status, waitingPeriod and privateKey. For
        // example, mask 6 nulls permission and status and keeps the rest.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : permission, (mask & 4) != 0 ? null : status, (mask & 8) != 0 ? null : waitingPeriod, (mask & 16) != 0 ? null : privateKey);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateContainerRecipientRequest)) {
            return false;
        }
        UpdateContainerRecipientRequest updateContainerRecipientRequest = (UpdateContainerRecipientRequest) obj;
        if (!EqualityUtils.areEqual(this.id, updateContainerRecipientRequest.id)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.permission, updateContainerRecipientRequest.permission)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.status, updateContainerRecipientRequest.status)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.waitingPeriod, updateContainerRecipientRequest.waitingPeriod)) {
            return false;
        }
        return EqualityUtils.areEqual(this.privateKey, updateContainerRecipientRequest.privateKey);
    }

    /**
     * Uses the same 31-based polynomial as equals' field order, with each null counted as 0. The
     * id hash is multiplied by 31 four times before privateKey is added last. With all fields null
     * the result is 0.
     */
    @Override
    public final int hashCode() {
        String id = this.id;
        int privateKeyHash = 0;
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        Integer permission = this.permission;
        int permissionHash = (idHash + (permission == null ? 0 : permission.hashCode())) * 31;
        Integer status = this.status;
        int statusHash = (permissionHash + (status == null ? 0 : status.hashCode())) * 31;
        Integer waitingPeriod = this.waitingPeriod;
        int waitingPeriodHash = (statusHash + (waitingPeriod == null ? 0 : waitingPeriod.hashCode())) * 31;
        String privateKey = this.privateKey;
        if (privateKey != null) {
            privateKeyHash = privateKey.hashCode();
        }
        return waitingPeriodHash + privateKeyHash;
    }
}
