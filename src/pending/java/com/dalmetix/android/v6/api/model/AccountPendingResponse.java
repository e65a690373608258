package com.dalmetix.android.v6.api.model;

import unnamed.EncryptedPublicKey;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import unnamed.MessageFormatter2;
import com.google.gson.annotations.SerializedName;

/**
 * Holder for a pending account payload. Each field is bound to the JSON key named in its
 * StringValue annotation, and none of the three is null-checked.
 */
@StabilityInferred(parameters = 1)
public final class AccountPendingResponse {

    @SerializedName("organization")
    private final String organization;
    @SerializedName("public_key")
    private final String publicKey;
    @SerializedName("work")
    private final String work;

    private AccountPendingResponse(String publicKey, String organization, String work) {
        this.publicKey = publicKey;
        this.organization = organization;
        this.work = work;
    }

    public AccountPendingResponse(String publicKey, String organization, String work,
            DefaultConstructorMarker defaultConstructorMarker) {
        this(publicKey, organization, work);
    }

    /**
     * Only bit 1 of the mask has an effect: it replaces publicKey with null. organization and work
     * are always passed through, so a caller wanting them empty must pass null itself.
     */
    public /* synthetic */ AccountPendingResponse(String publicKey, String organization, String work, int i,
            DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : publicKey, organization, work, null);
    }

    public final String getOrganization() {
        return this.organization;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final String getWork() {
        return this.work;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountPendingResponse)) {
            return false;
        }
        AccountPendingResponse accountPendingResponse = (AccountPendingResponse) other;
        String publicKey = this.publicKey;
        String otherPublicKey = accountPendingResponse.publicKey;
        // Two null keys count as equal and a single null does not. This matches hashCode, which
        // maps a null key to 0.
        if (publicKey == null) {
            if (otherPublicKey != null) {
                return false;
            }
        } else if (otherPublicKey == null || !Intrinsics.areEqual(publicKey, otherPublicKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organization, accountPendingResponse.organization) || !Intrinsics.areEqual(this.work, accountPendingResponse.work)) {
            return false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        String publicKey = this.publicKey;
        int i = 0;
        // Fields are combined with multiplier 31 in the order publicKey, organization, work, with
        // null counting as 0. The fields must stay in step with equals.
        int hashCode = (publicKey == null ? 0 : publicKey.hashCode()) * 31;
        String organization = this.organization;
        int hashCode2 = (hashCode + (organization == null ? 0 : organization.hashCode())) * 31;
        String work = this.work;
        if (work != null) {
            i = work.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // publicKey goes through EncryptedPublicKey.mask, while organization and work print as they are. A
        // null key prints the literal "null" and is never handed to mask.
        String publicKey = this.publicKey;
        return MessageFormatter2.appendTail(MessageBuilder.start("AccountPendingResponse(publicKey=", publicKey == null ? "null" : EncryptedPublicKey.mask(publicKey), ", organization=", this.organization, ", work="), this.work, ")");
    }
}
