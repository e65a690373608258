/*
 * Carries one pending account membership in a group, which may include a private key, mapped to
 * the JSON keys "group", "account", "account_public_key" and "private_key". equals checks groupId,
 * accountId, accountPublicKey and privateKey in that order, and hashCode folds the same four in
 * the same order. toString formats the public key through EncryptedPublicKey.format and replaces
 * any private key that is present with a fixed mask before calling
 * MessageFormatter.appendAndBuild. The constructors chain: the mask constructor clears privateKey
 * when bit 0x8 is set, then calls the marker constructor, which calls the private one that holds
 * the null checks.
 */
package com.dalmetix.android.v6.api.model;

import unnamed.EncryptedPublicKey;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import unnamed.MessageFormatter;
import com.google.gson.annotations.SerializedName;
import unnamed.EncryptedPrivateKey;

/**
 * Pending group-account entry. groupId and accountId go to Intrinsics.checkNotNullParameter, while accountPublicKey and
 * privateKey may each be null.
 */
@StabilityInferred(parameters = 1)
public final class PendingGroupAccountResponse {
    /**
     * Nullable. When it is set, toString shows only the mask, but equals and hashCode still use
     * its real value.
     */
    @SerializedName("private_key")
    private final String privateKey;

    @SerializedName("account_public_key")
    private final String accountPublicKey;

    @SerializedName("account")
    private final String accountId;

    @SerializedName("group")
    private final String groupId;

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getAccountPublicKey() {
        return this.accountPublicKey;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PendingGroupAccountResponse)) {
            return false;
        }
        final PendingGroupAccountResponse pendingGroupAccountResponse = (PendingGroupAccountResponse) object;
        // The required fields are compared first. The two nullable keys follow, each with its own
        // null branch.
        if (!Intrinsics.areEqual(this.groupId, pendingGroupAccountResponse.groupId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountId, pendingGroupAccountResponse.accountId)) {
            return false;
        }
        final String accountPublicKey = this.accountPublicKey;
        final String accountPublicKey2 = pendingGroupAccountResponse.accountPublicKey;
        boolean b;
        if (accountPublicKey == null) {
            b = (accountPublicKey2 == null);
        } else {
            b = (accountPublicKey2 != null && Intrinsics.areEqual(accountPublicKey, accountPublicKey2));
        }
        // A mismatch in the public key returns here, before the private keys are compared.
        if (!b) {
            return false;
        }
        final String privateKey = this.privateKey;
        final String privateKey2 = pendingGroupAccountResponse.privateKey;
        boolean b2;
        if (privateKey == null) {
            b2 = (privateKey2 == null);
        }
        else {
            b2 = (privateKey2 != null && Intrinsics.areEqual(privateKey, privateKey2));
        }
        return b2;
    }

    public final int hashCode() {
        // Example with both keys null: ((h(groupId) * 31 + h(accountId)) * 31 + 0) * 31 + 0. A
        // non-null privateKey changes only the last term.
        final int hashCode = this.groupId.hashCode();
        final int hashCode2 = this.accountId.hashCode();
        final String accountPublicKey = this.accountPublicKey;
        int hashCode3;
        if (accountPublicKey == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = accountPublicKey.hashCode();
        }
        int hashCode4 = (hashCode * 31 + hashCode2) * 31 + hashCode3;
        final String privateKey = this.privateKey;
        int hashCode5;
        if (privateKey == null) {
            hashCode5 = 0;
        } else {
            hashCode5 = privateKey.hashCode();
        }
        return hashCode4 * 31 + hashCode5;
    }

    public final String toString() {
        final String groupId = this.groupId;
        final String accountId = this.accountId;
        final String accountPublicKey = this.accountPublicKey;
        String text;
        // A null public key prints as "null", and any other goes through
        // EncryptedPublicKey.format.
        if (accountPublicKey == null) {
            text = "null";
        } else {
            text = EncryptedPublicKey.format(accountPublicKey);
        }
        final String privateKey = this.privateKey;
        String format;
        // The private key is never appended raw. It prints masked, or
        // prints as "null" when absent.
        if (privateKey == null) {
            format = "null";
        } else {
            format = "****";
        }
        final StringBuilder sb = new StringBuilder("PendingGroupAccountResponse(groupId=");
        sb.append(groupId);
        sb.append(", accountId=");
        sb.append(accountId);
        sb.append(", accountPublicKey=");
        // The builder holds the text up to "accountPublicKey=". The formatted public key, the
        // private-key label, the mask or "null", and ")" go to MessageFormatter.appendAndBuild,
        // which produces the returned string.
        return MessageFormatter.appendAndBuild(sb, text, ", privateKey=", format, ")");
    }

    private PendingGroupAccountResponse(final String groupId, final String accountId, final String accountPublicKey, final String privateKey) {
        // Only groupId and accountId are checked, so either key may be null.
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        this.groupId = groupId;
        this.accountId = accountId;
        this.accountPublicKey = accountPublicKey;
        this.privateKey = privateKey;
    }

    /**
     * Forwards all four values unchanged and ignores the marker.
     */
    public PendingGroupAccountResponse(final String s, final String s2, final String s3, final String s4, final DefaultConstructorMarker defaultMarker) {
        this(s, s2, s3, s4);
    }

    // The mask bit 0x8 leaves the private key unset.
    public PendingGroupAccountResponse(final String s, final String s2, final String s3, final String s4, final int n, final DefaultConstructorMarker defaultMarker) {
        // Only bit 0x8 is tested, so other bits have no effect. For example, n = 0x8 passes null
        // for privateKey, while n = 0x7 keeps s4. groupId and accountId still reach the null
        // checks.
        this(s, s2, s3, (n & 0x8) != 0x0 ? null : s4, null);
    }
}
