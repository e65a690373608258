/*
 * Carries one container membership record as Gson maps it from JSON. The record holds ids for
 * itself, the container and the account, lifecycle dates, integer permission and status, request
 * and waiting-period details, a last-access date and an optional private key. Construction ends in
 * the private constructor, which refuses null for id, created, modified, container, account and
 * lastAccessed. The synthetic constructor supplies null defaults for five optional values through
 * a bit mask. equals, hashCode and toString walk the thirteen values in constructor order rather
 * than field declaration order. toString passes a non-null private key through
 * EncryptedPrivateKey.mask.
 */
package com.dalmetix.android.v6.api.model;

import unnamed.HashCodeHelper;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EncryptedPrivateKey;
import unnamed.Intrinsics;
import unnamed.MessageFormatter2;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 0)
public final class ContainerAccountResponse {
    @SerializedName("account")
    private final String account;
    @SerializedName("container")
    private final String container;
    @SerializedName("created")
    private final Date created;
    @SerializedName("deleted")
    private final Date deleted;
    @SerializedName("id")
    private final String id;
    @SerializedName("last_accessed")
    private final Date lastAccessed;
    @SerializedName("modified")
    private final Date modified;
    /**
     * This is a primitive int, so it never holds null. equals compares it with != and hashCode
     * adds it directly.
     */
    @SerializedName("permission")
    private final int permission;
    @SerializedName("private_key")
    private final String privateKey;
    @SerializedName("request_date")
    private final Date requestDate;
    /**
     * This is also a primitive int, handled like permission and always placed right after it.
     */
    @SerializedName("status")
    private final int status;
    @SerializedName("sync_date")
    private final Date syncDate;
    @SerializedName("waiting_period")
    private final Integer waitingPeriod;

    /**
     * The nullable values are deleted, syncDate, requestDate, waitingPeriod and privateKey, and
     * they pass unchecked. The six checks run before any field is set.
     */
    private ContainerAccountResponse(String id, Date created, Date modified, Date deleted, Date syncDate, String container, String account, int permission, int status, Date requestDate, Integer waitingPeriod, Date lastAccessed, String privateKey) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(lastAccessed, "lastAccessed");
        this.id = id;
        this.created = created;
        this.modified = modified;
        this.deleted = deleted;
        this.syncDate = syncDate;
        this.container = container;
        this.account = account;
        this.permission = permission;
        this.status = status;
        this.requestDate = requestDate;
        this.waitingPeriod = waitingPeriod;
        this.lastAccessed = lastAccessed;
        this.privateKey = privateKey;
    }

    /**
     * Forwards unchanged; the marker argument is ignored.
     */
    public ContainerAccountResponse(String id, Date created, Date modified, Date deleted, Date syncDate, String container, String account, int permission, int status, Date requestDate, Integer waitingPeriod, Date lastAccessed, String privateKey, DefaultConstructorMarker defaultConstructorMarker) {
        this(id, created, modified, deleted, syncDate, container, account, permission, status, requestDate, waitingPeriod, lastAccessed, privateKey);
    }

    /**
     * Each default bit is 1 shifted by the parameter's zero-based position. deleted at position 3
     * is 8, syncDate is 16, requestDate at position 9 is 512, waitingPeriod is 1024, and
     * privateKey at position 12 is 4096. For example, i = 4104 (4096 + 8) nulls the private key
     * and the deleted date and leaves the rest as passed. The required values have no bit.
     */
    public /* synthetic */ ContainerAccountResponse(String id, Date created, Date modified, Date deleted, Date syncDate, String container, String account, int permission, int status, Date requestDate, Integer waitingPeriod, Date lastAccessed, String privateKey, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(id, created, modified, (i & 8) != 0 ? null : deleted, (i & 16) != 0 ? null : syncDate, container, account, permission, status, (i & 512) != 0 ? null : requestDate, (i & 1024) != 0 ? null : waitingPeriod, lastAccessed, (i & 4096) != 0 ? null : privateKey, null);
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getContainer() {
        return this.container;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final Date getDeleted() {
        return this.deleted;
    }

    public final String getId() {
        return this.id;
    }

    public final Date getLastAccessed() {
        return this.lastAccessed;
    }

    public final Date getModified() {
        return this.modified;
    }

    public final int getPermission() {
        return this.permission;
    }

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final Date getRequestDate() {
        return this.requestDate;
    }

    public final int getStatus() {
        return this.status;
    }

    public final Date getSyncDate() {
        return this.syncDate;
    }

    public final Integer getWaitingPeriod() { return this.waitingPeriod; }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContainerAccountResponse)) {
            return false;
        }
        ContainerAccountResponse containerAccountResponse = (ContainerAccountResponse) other;
        // permission and status are compared as ints and the other values through areEqual. The
        // comparison runs in constructor order and returns false at the first mismatch.
        if (!Intrinsics.areEqual(this.id, containerAccountResponse.id) || !Intrinsics.areEqual(this.created, containerAccountResponse.created) || !Intrinsics.areEqual(this.modified, containerAccountResponse.modified) || !Intrinsics.areEqual(this.deleted, containerAccountResponse.deleted) || !Intrinsics.areEqual(this.syncDate, containerAccountResponse.syncDate) || !Intrinsics.areEqual(this.container, containerAccountResponse.container) || !Intrinsics.areEqual(this.account, containerAccountResponse.account) || this.permission != containerAccountResponse.permission || this.status != containerAccountResponse.status || !Intrinsics.areEqual(this.requestDate, containerAccountResponse.requestDate) || !Intrinsics.areEqual(this.waitingPeriod, containerAccountResponse.waitingPeriod) || !Intrinsics.areEqual(this.lastAccessed, containerAccountResponse.lastAccessed) || !Intrinsics.areEqual(this.privateKey, containerAccountResponse.privateKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Required values go through HashCodeHelper.mix or VectorPathHelper.hashString with the
        // running total and 31. Nullable values are added inline, with 0 standing for null.
        int i = this.id.hashCode() * 31;
        int hashCode = HashCodeHelper.mix(this.created, i, 31);
        int hashCode2 = HashCodeHelper.mix(this.modified, hashCode, 31);
        Date deleted = this.deleted;
        int hashCode3 = (hashCode2 + (deleted == null ? 0 : deleted.hashCode())) * 31;
        Date syncDate = this.syncDate;
        // container and account are folded by hashString, then permission and status are added as
        // raw ints. Each addition is followed by a multiply by 31, so the next value lands on a
        // shifted total.
        int hashCode4 = ((VectorPathHelper.hashString(VectorPathHelper.hashString((hashCode3 + (syncDate == null ? 0 : syncDate.hashCode())) * 31, 31, this.container), 31, this.account)
                + this.permission) * 31 + this.status) * 31;
        Date requestDate = this.requestDate;
        int hashCode5 = (hashCode4 + (requestDate == null ? 0 : requestDate.hashCode())) * 31;
        Integer waitingPeriod = this.waitingPeriod;
        int hashCode6 = (hashCode5 + (waitingPeriod == null ? 0 : waitingPeriod.hashCode())) * 31;
        // lastAccessed is required, so it goes to mix instead of the inline null check used for
        // the values around it.
        int hashCode7 = HashCodeHelper.mix(this.lastAccessed, hashCode6, 31);
        String privateKey = this.privateKey;
        // privateKey comes last and is added without a final multiply; a null key contributes 0.
        return hashCode7 + (privateKey != null ? privateKey.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        String privateKey = this.privateKey;
        // Using the literal "null" for a missing key keeps mask from ever receiving null.
        // StringBuilder.append prints a null deleted, syncDate, requestDate or waitingPeriod as
        // "null" on its own.
        String maskedPrivateKey = privateKey == null ? "null" : EncryptedPrivateKey.mask(privateKey);
        StringBuilder sb = new StringBuilder("ContainerAccountResponse(id=");
        sb.append(this.id);
        sb.append(", created=");
        sb.append(this.created);
        sb.append(", modified=");
        sb.append(this.modified);
        sb.append(", deleted=");
        sb.append(this.deleted);
        sb.append(", syncDate=");
        sb.append(this.syncDate);
        sb.append(", container=");
        sb.append(this.container);
        sb.append(", account=");
        sb.append(this.account);
        sb.append(", permission=");
        sb.append(this.permission);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", requestDate=");
        sb.append(this.requestDate);
        sb.append(", waitingPeriod=");
        sb.append(this.waitingPeriod);
        sb.append(", lastAccessed=");
        sb.append(this.lastAccessed);
        sb.append(", privateKey=");
        // MessageFormatter2.appendTail receives the builder, the masked key and the closing
        // parenthesis.
        return MessageFormatter2.appendTail(sb, maskedPrivateKey, ")");
    }
}
