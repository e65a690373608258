/*
 * Retrofit interface with one GET call to /v1/statements:list. It passes the site as the
 * source.web.site query parameter and parses the reply as DalStatements.
 */
package com.dalmetix.android.ui.autofill.core.dal;

import com.dalmetix.android.ui.autofill.core.dal.model.DalStatements;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DalService {
    @GET("/v1/statements:list")
    Call<DalStatements> links(@Query("source.web.site") final String site);
}
