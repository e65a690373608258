/*
 * Retrofit interface with GET calls that fetch an organization's accounts and groups as typed JSON
 * wrappers.
 */
package com.dalmetix.android.http.api;

import com.dalmetix.android.http.beans.AccountsJson;
import com.dalmetix.android.http.beans.GroupsJson;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface OrganizationApi {
    @GET
    Call<AccountsJson> getAccounts(@Url String url);

    @GET
    Call<GroupsJson> getGroups(@Url String url);
}
