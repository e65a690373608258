/*
 * Carries one pending link between an account and a container, with each field mapped by
 * SerializedName to the JSON keys "account", "container" and "account_public_key". equals and
 * hashCode both use all three fields in the same order, so instances that compare equal also hash
 * alike. toString passes the key through EncryptedPublicKey.format and hands the built prefix to
 * MessageFormatter2.format. The private constructor holds the null checks, and the public marker
 * constructor only forwards to it.
 */
package com.dalmetix.android.v6.api.model;

import unnamed.EncryptedPublicKey;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.MessageFormatter2;

/**
 * Holds one pending container-account link. The constructor passes accountId and containerId to
 * Intrinsics.checkNotNullParameter, and accountPublicKey may be null.
 */
@StabilityInferred(parameters = 1)
public final class PendingContainerAccountResponse {
    /**
     * Nullable, and equals, hashCode and toString each give a null key its own branch.
     */
    @SerializedName("account_public_key")
    private final String accountPublicKey;

    /**
     * The JSON key is "container", not the field name, so renaming the field leaves the wire
     * format unchanged but editing the annotation does not.
     */
    @SerializedName("container")
    private final String containerId;

    @SerializedName("account")
    private final String accountId;

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getAccountPublicKey() {
        return this.accountPublicKey;
    }

    public final String getContainerId() {
        return this.containerId;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PendingContainerAccountResponse)) {
            return false;
        }
        final PendingContainerAccountResponse pendingContainerAccountResponse = (PendingContainerAccountResponse) object;
        // accountId and containerId cannot be null after construction, so these checks come down
        // to String.equals, and the nullable key is compared last.
        if (!Intrinsics.areEqual(this.accountId, pendingContainerAccountResponse.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerId, pendingContainerAccountResponse.containerId)) {
            return false;
        }
        final String accountPublicKey = this.accountPublicKey;
        final String accountPublicKey2 = pendingContainerAccountResponse.accountPublicKey;
        boolean b;
        // This branch gives the same answer Intrinsics.areEqual would give alone: two nulls are
        // equal, and null against non-null is not.
        if (accountPublicKey == null) {
            b = (accountPublicKey2 == null);
        } else {
            b = (accountPublicKey2 != null && Intrinsics.areEqual(accountPublicKey, accountPublicKey2));
        }
        return b;
    }

    public final int hashCode() {
        // The first two fields are hashed with no null check because the constructor rejects null
        // for them. Example: with a null key the result is (h(accountId) * 31 + h(containerId)) *
        // 31 + 0, in int arithmetic that wraps on overflow.
        final int hashCode = this.accountId.hashCode();
        final int int1 = this.containerId.hashCode();
        final String accountPublicKey = this.accountPublicKey;
        int hashCode2;
        if (accountPublicKey == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = accountPublicKey.hashCode();
        }
        return (hashCode * 31 + int1) * 31 + hashCode2;
    }

    public final String toString() {
        final String accountId = this.accountId;
        final String containerId = this.containerId;
        final String accountPublicKey = this.accountPublicKey;
        String format;
        // A null key prints as the literal "null". Any other key goes through
        // EncryptedPublicKey.format instead of being appended as is.
        if (accountPublicKey == null) {
            format = "null";
        } else {
            format = EncryptedPublicKey.format(accountPublicKey);
        }
        final StringBuilder sb = new StringBuilder("PendingContainerAccountResponse(accountId=");
        sb.append(accountId);
        sb.append(", containerId=");
        sb.append(containerId);
        sb.append(", accountPublicKey=");
        // The builder already holds everything up to "accountPublicKey=". The formatted key and
        // the closing ")" go to MessageFormatter2.format, and its result is returned.
        return MessageFormatter2.format(sb, format, ")");
    }

    private PendingContainerAccountResponse(final String accountId, final String containerId, final String accountPublicKey) {
        // These checks throw before any field is set when accountId or containerId is null.
        // accountPublicKey is stored with no check.
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(containerId, "containerId");
        this.accountId = accountId;
        this.containerId = containerId;
        this.accountPublicKey = accountPublicKey;
    }

    /**
     * The marker is ignored, and all three strings reach the private constructor unchanged, so the
     * same null checks apply.
     */
    public PendingContainerAccountResponse(final String s, final String s2, final String s3, final DefaultConstructorMarker defaultMarker) {
        this(s, s2, s3);
    }
}
