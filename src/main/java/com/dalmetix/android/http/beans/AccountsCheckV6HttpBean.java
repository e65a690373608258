/*
 * Pairs the list of account records with the SRP data from one response. The constructor passes
 * both to null checks, and equality, hashing and the text form are all derived from these two
 * fields.
 */
package com.dalmetix.android.http.beans;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(
        parameters = 0
)
public final class AccountsCheckV6HttpBean {
    @SerializedName(
            value = "accounts"
    )
    private final List<AccountResponseV5> accounts;
    @SerializedName(
            value = "srp"
    )
    private final SrpHttpBean srp;

    /**
     * Stores the list reference as given, so any later change made through that list shows through
     * getAccounts.
     */
    public AccountsCheckV6HttpBean(List<AccountResponseV5> accounts, SrpHttpBean srp) {
        Intrinsics.checkNotNullParameter(accounts, "accounts");
        Intrinsics.checkNotNullParameter(srp, "srp");
        this.accounts = accounts;
        this.srp = srp;
    }

    public final List<AccountResponseV5> getAccounts() {
        return this.accounts;
    }

    public final SrpHttpBean getSrp() {
        return this.srp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountsCheckV6HttpBean)) {
            return false;
        }
        final AccountsCheckV6HttpBean accountsCheckV6HttpBean =
                (AccountsCheckV6HttpBean) o;
        if (!Intrinsics.areEqual(accounts, accountsCheckV6HttpBean.accounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(srp, accountsCheckV6HttpBean.srp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes accounts.hashCode()*31 + srp.hashCode(); for example, hashes 10 and 3 give 313.
        // Both fields are dereferenced directly.
        int hashcode = accounts.hashCode();
        return srp.hashCode() + hashcode * 31;
    }

    @Override
    public final String toString() {
        // The list's own toString supplies the bracketed text of its elements.
        final String accountsText = accounts.toString();
        return "AccountsCheckV6HttpBean(accounts=" + accountsText + ", srp=" + srp + ")";
    }
}
