/*
 * Retrofit interface that fetches the details page with hl=en for a given id, converted to
 * DeveloperSitePage.
 */
package com.dalmetix.android.ui.autofill.core.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.DeveloperSitePage;

interface GooglePlayApi$PageApi {
    @GET("details?hl=en")
    Call<DeveloperSitePage> get(@Query("id") final String id);
}
