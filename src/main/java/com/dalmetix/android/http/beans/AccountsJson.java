/*
 * Reads the organization accounts array from a server response and flattens it into the members'
 * email addresses.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.http.response.ServerResponse;

import com.google.gson.annotations.SerializedName;

public class AccountsJson extends ServerResponse {
    @SerializedName("organization_accounts")
    private OrganizationAccount[] organizationAccounts;

    /**
     * Returns an empty array when the key is absent; otherwise it returns one email per element,
     * in array order. Each element must hold an account or the dereference throws
     * NullPointerException, and an email may itself be null.
     */
    public String[] get() {
        if (organizationAccounts == null) {
            return new String[0];
        }
        String[] result = new String[organizationAccounts.length];
        for (int i = 0; i < organizationAccounts.length; i++) {
            result[i] = organizationAccounts[i].account.email;
        }
        return result;
    }

    public static class OrganizationAccount {

        @SerializedName("account")
        private Account account;

        private OrganizationAccount() {}

        public static class Account {

            @SerializedName("email")
            private String email;

            private Account() {}

        }

    }

}
