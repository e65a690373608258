package com.dalmetix.android.v6.api.model;

import unnamed.EncryptedPublicKey;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.EqualityUtils;
import unnamed.MessageBuilder;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class UpdateGroupRequest {
    @SerializedName("id")
    private final String id;

    @SerializedName("public_key")
    private final String publicKey;

    @SerializedName("accounts")
    private final List<AccountUpdateGroupRequest> accounts;

    /**
     * Delegates straight to the private constructor without applying defaults. The marker value is
     * never read.
     */
    public UpdateGroupRequest(String id, String publicKey, List accounts, DefaultConstructorMarker marker) {
        this(id, publicKey, accounts);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean samePublicKey;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateGroupRequest)) {
            return false;
        }
        UpdateGroupRequest updateGroupRequest = (UpdateGroupRequest) obj;
        if (!EqualityUtils.areEqual(this.id, updateGroupRequest.id)) {
            return false;
        }
        String publicKey = this.publicKey;
        String otherPublicKey = updateGroupRequest.publicKey;
        // Null public keys are settled here before areEqual is reached. Both null counts as equal,
        // and exactly one null counts as different.
        if (publicKey == null) {
            if (otherPublicKey == null) {
                samePublicKey = true;
            } else {
                samePublicKey = false;
            }
        } else if (otherPublicKey != null) {
            samePublicKey = EqualityUtils.areEqual(publicKey, otherPublicKey);
        } else {
            samePublicKey = false;
        }
        if (!samePublicKey) {
            return false;
        }
        return EqualityUtils.areEqual(this.accounts, updateGroupRequest.accounts);
    }

    /**
     * Hashes id, publicKey and accounts in that order, each null as 0. It covers the same three
     * fields that equals compares.
     */
    @Override
    public final int hashCode() {
        int idHash;
        String id = this.id;
        if (id == null) {
            idHash = 0;
        } else {
            idHash = id.hashCode();
        }
        int result = idHash * 31;
        String publicKey = this.publicKey;
        result = (result + (publicKey == null ? 0 : publicKey.hashCode())) * 31;
        List<AccountUpdateGroupRequest> accounts = this.accounts;
        return result + (accounts != null ? accounts.hashCode() : 0);
    }

    /**
     * A non-null publicKey is printed through EncryptedPublicKey.mask rather than as is. A null key,
     * like a null accounts list, prints the literal "null".
     */
    @Override
    public final String toString() {
        String publicKeyText;
        String id = this.id;
        String publicKey = this.publicKey;
        String accountsText = "null";
        if (publicKey == null) {
            publicKeyText = "null";
        } else {
            publicKeyText = EncryptedPublicKey.mask(publicKey);
        }
        List<AccountUpdateGroupRequest> accounts = this.accounts;
        if (accounts != null) {
            accountsText = accounts.toString();
        }
        return MessageBuilder.begin("UpdateGroupRequest(id=", id, ", publicKey=", publicKeyText, ", accounts=").append(accountsText).append(")").toString();
    }

    /**
     * This constructor is private, so outside code reaches it only through the two
     * DefaultConstructorMarker overloads. Those keep the accounts list reference as given.
     */
    private UpdateGroupRequest(String id, String publicKey, List<AccountUpdateGroupRequest> accounts) {
        this.id = id;
        this.publicKey = publicKey;
        this.accounts = accounts;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public UpdateGroupRequest(String id, String publicKey, List accounts, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 select id, publicKey and accounts. For example, mask 5 keeps only
        // publicKey. The trailing null picks the four-argument overload, which forwards to the
        // private constructor.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : publicKey, (mask & 4) != 0 ? null : accounts, null);
    }
}
