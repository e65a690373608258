/*
 * Builds a Gson request body that pairs an account with a private key, both nullable, and gives it
 * value equality. The no-argument constructor passes mask 3 to the synthetic constructor, which
 * gives null for both values. toString prints the account but shows "****" in place of a non-null
 * private key.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.MessageFormatter2;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class AccountUpdateGroupRequest {

    @SerializedName("account")
    private final String account;
    @SerializedName("private_key")
    private final String privateKey;

    public AccountUpdateGroupRequest() {
        // Both default bits are set, so the result has a null account and a null private key.
        this(null, null, 3, null);
    }

    public AccountUpdateGroupRequest(String account, String privateKey) {
        this.account = account;
        this.privateKey = privateKey;
    }

    public /* synthetic */ AccountUpdateGroupRequest(String account, String privateKey, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : account, (i & 2) != 0 ? null : privateKey);
    }

    public final String getAccount() {
        return this.account;
    }

    @Override
    public String toString() {
        // A null key is passed on as null and is not replaced by the placeholder. The output
        // therefore tells a missing key apart from a present one without printing the key itself.
        return MessageFormatter2.format("AccountUpdateGroupRequest(account=", this.account, ", privateKey=", this.privateKey == null ? null : "****", ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountUpdateGroupRequest)) {
            return false;
        }
        AccountUpdateGroupRequest accountUpdateGroupRequest = (AccountUpdateGroupRequest) other;
        if (!Intrinsics.areEqual(this.account, accountUpdateGroupRequest.account) || !Intrinsics.areEqual(this.privateKey, accountUpdateGroupRequest.privateKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String account = this.account;
        int i = 0;
        // The private key takes part in both hashCode and equals even though toString hides it.
        // For example, account "a" with no key gives 97 * 31 + 0 = 3007.
        int hashCode = (account == null ? 0 : account.hashCode()) * 31;
        String privateKey = this.privateKey;
        if (privateKey != null) {
            i = privateKey.hashCode();
        }
        return hashCode + i;
    }
}
