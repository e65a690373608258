/*
 * Pairs a pending group id with its pending account entries, read from the JSON keys "id" and
 * "accounts". equals and hashCode both use id and then accounts, so equality and hashing of the
 * list decide the result for that field. toString appends the id and the list as they are.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Pending group with its accounts. id and accounts go to Intrinsics.checkNotNullParameter, and the list is stored as given,
 * not copied.
 */
@StabilityInferred(parameters = 0)
public final class PendingGroupResponse {
    @SerializedName("accounts")
    private final List<PendingGroupAccountResponse> accounts;

    @SerializedName("id")
    private final String id;

    public PendingGroupResponse(final String s, final List<PendingGroupAccountResponse> list) {
        Intrinsics.checkNotNullParameter(s, "id");
        // Both must be non-null, which is why hashCode calls id.hashCode() and accounts.hashCode()
        // with no null checks.
        Intrinsics.checkNotNullParameter(list, "accounts");
        this.id = s;
        this.accounts = list;
    }

    public final List<PendingGroupAccountResponse> getAccounts() {
        return this.accounts;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingGroupResponse)) {
            return false;
        }
        final PendingGroupResponse pendingGroupResponse = (PendingGroupResponse) other;
        return Intrinsics.areEqual(this.id, pendingGroupResponse.id) && Intrinsics.areEqual(this.accounts, pendingGroupResponse.accounts);
    }

    public final int hashCode() {
        // Example: h(id) * 31 + h(accounts). Under the List contract the list hash comes from each
        // element's hashCode in order, so lists holding equal elements in the same order give the
        // same value.
        return this.id.hashCode() * 31 + this.accounts.hashCode();
    }

    public final String toString() {
        final String id = this.id;
        final List accounts = this.accounts;
        final StringBuilder sb = new StringBuilder("PendingGroupResponse(id=");
        sb.append(id);
        sb.append(", accounts=");
        sb.append(accounts);
        sb.append(")");
        return sb.toString();
    }
}
