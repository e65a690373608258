/*
 * Posts to a full URL given per call and returns the body directly, so HTTP errors throw.
 */
package com.dalmetix.android.v6.api.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface CompromisedApi {
    @POST
    suspend fun multiSummary(@Url url: String, @Body multiSummaryRequest: MultiSummaryRequest): Map<String, List<String>>
}
