/*
 * Describes one account's membership in a container as a Gson request body. It holds an id, an
 * integer permission, and an optional account, encrypted private key, status and waiting period.
 * Only id is null-checked. The synthetic constructor lets callers omit the four optional values
 * through a bit mask. equals and hashCode use all six fields in constructor order, including the
 * encrypted key that toString leaves out.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class ContainerAccountRequest {
    @SerializedName("account")
    private final String account;
    @SerializedName("private_key")
    private final String encryptedPrivateKey;
    @SerializedName("id")
    private final String id;
    @SerializedName("permission")
    private final int permission;
    @SerializedName("status")
    private final Integer status;
    @SerializedName("waiting_period")
    private final Integer waitingPeriod;

    /**
     * permission is a primitive and cannot be null, whereas status and waitingPeriod are boxed and
     * may be absent.
     */
    public ContainerAccountRequest(String id, int permission, String account, String encryptedPrivateKey, Integer status, Integer waitingPeriod) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.permission = permission;
        this.account = account;
        this.encryptedPrivateKey = encryptedPrivateKey;
        this.status = status;
        this.waitingPeriod = waitingPeriod;
    }

    public /* synthetic */ ContainerAccountRequest(String id, int permission, String account, String encryptedPrivateKey, Integer status, Integer waitingPeriod, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 4, 8, 16 and 32 null out account, encryptedPrivateKey, status and waitingPeriod in
        // turn, and id and permission have no bit. For example, i = 12 makes the account and key
        // null while keeping status and waiting period.
        this(id, permission, (i & 4) != 0 ? null : account, (i & 8) != 0 ? null : encryptedPrivateKey, (i & 16) != 0 ? null : status, (i & 32) != 0 ? null : waitingPeriod);
    }

    // The encrypted private key is left out.
    @Override // java.lang.Object
    public String toString() {
        return "ContainerAccountRequest(id=" + this.id + ", permission=" + this.permission + ", account=" + this.account
                + ", status=" + this.status + ", waitingPeriod=" + this.waitingPeriod + ')';
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContainerAccountRequest)) {
            return false;
        }
        ContainerAccountRequest containerAccountRequest = (ContainerAccountRequest) other;
        if (!Intrinsics.areEqual(this.id, containerAccountRequest.id) || this.permission != containerAccountRequest.permission || !Intrinsics.areEqual(this.account, containerAccountRequest.account) || !Intrinsics.areEqual(this.encryptedPrivateKey, containerAccountRequest.encryptedPrivateKey) || !Intrinsics.areEqual(this.status, containerAccountRequest.status) || !Intrinsics.areEqual(this.waitingPeriod, containerAccountRequest.waitingPeriod)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // permission is added as its raw int value, and overflow wraps without error. For example,
        // id "a" with permission 2 and everything else null gives (3007 + 2) * 31 = 93279. Three
        // more multiplications by 31 reach 2778874689, which wraps to -1516092607.
        int hashCode = ((this.id.hashCode() * 31) + this.permission) * 31;
        String account = this.account;
        int hashCode2 = (hashCode + (account == null ? 0 : account.hashCode())) * 31;
        String encryptedPrivateKey = this.encryptedPrivateKey;
        int hashCode3 = (hashCode2 + (encryptedPrivateKey == null ? 0 : encryptedPrivateKey.hashCode())) * 31;
        Integer status = this.status;
        int hashCode4 = (hashCode3 + (status == null ? 0 : status.hashCode())) * 31;
        Integer waitingPeriod = this.waitingPeriod;
        return hashCode4 + (waitingPeriod != null ? waitingPeriod.hashCode() : 0);
    }
}
