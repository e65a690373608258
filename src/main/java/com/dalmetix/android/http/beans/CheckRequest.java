/*
 * Request body holding four optional string lists that Gson writes under the keys emails, names,
 * accounts and organizations. Fields are final and set once by a constructor; the no-argument and
 * mask constructors null out lists by bit. equals, hashCode and toString work in constructor order
 * (emails, names, accounts, organizations), which differs from the declaration order (emails,
 * accounts, names, organizations).
 */
package com.dalmetix.android.http.beans;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class CheckRequest {
    @SerializedName("emails")
    private final List<String> emails;

    @SerializedName("accounts")
    private final List<String> accounts;

    @SerializedName("names")
    private final List<String> names;

    @SerializedName("organizations")
    private final List<String> organizations;

    public CheckRequest() {
        // Mask 15 = 1+2+4+8 nulls all four lists.
        this(null, null, null, null, 15, null);
    }

    /**
     * The lists are stored by reference, not copied. A caller that changes a list afterwards also
     * changes this request and its hash.
     */
    public CheckRequest(List<String> emails, List<String> names, List<String> accounts, List<String> organizations) {
        this.emails = emails;
        this.names = names;
        this.accounts = accounts;
        this.organizations = organizations;
    }

    // Each bit set in mask replaces the matching parameter with null.
    public CheckRequest(List emails, List names, List accounts, List organizations, int mask, DefaultConstructorMarker marker) {
        // Raw List parameters are passed unchecked to the typed constructor. Example: mask 5 = 1 +
        // 4 nulls emails and accounts and keeps names and organizations.
        this((mask & 1) != 0 ? null : emails, (mask & 2) != 0 ? null : names, (mask & 4) != 0 ? null : accounts, (mask & 8) != 0 ? null : organizations);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckRequest)) {
            return false;
        }
        CheckRequest request = (CheckRequest) obj;
        return Intrinsics.areEqual(this.emails, request.emails) && Intrinsics.areEqual(this.names, request.names) && Intrinsics.areEqual(this.accounts, request.accounts) && Intrinsics.areEqual(this.organizations, request.organizations);
    }

    /**
     * Follows the 31-multiplier scheme, with null adding 0. Example: with only names set to an
     * empty list (List hash 1), result goes 0, then (0+1)*31 = 31, then (31+0)*31 = 961, and the
     * return is 961 + 0 = 961.
     */
    @Override
    public final int hashCode() {
        List<String> emails = this.emails;
        int result = (emails == null ? 0 : emails.hashCode()) * 31;
        List<String> names = this.names;
        result = (result + (names == null ? 0 : names.hashCode())) * 31;
        List<String> accounts = this.accounts;
        result = (result + (accounts == null ? 0 : accounts.hashCode())) * 31;
        List<String> organizations = this.organizations;
        return result + (organizations != null ? organizations.hashCode() : 0);
    }

    @Override
    public final String toString() {
        List<String> emails = this.emails;
        List<String> names = this.names;
        List<String> accounts = this.accounts;
        List<String> organizations = this.organizations;
        return "CheckRequest(emails=" + emails + ", names=" + names + ", accounts=" + accounts + ", organizations=" + organizations + ")";
    }

}
