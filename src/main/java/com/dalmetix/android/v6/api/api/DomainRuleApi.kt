package com.dalmetix.android.v6.api.api

import com.dalmetix.android.v6.api.model.DataResponse
import com.dalmetix.android.v6.api.model.DomainRuleRequest
import com.dalmetix.android.v6.api.model.DomainRuleResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Domain rule calls. Creating works on one rule, while update and delete work on many.
 */
interface DomainRuleApi {
    @POST("/api/domain_rules/")
    suspend fun create(@Body domainRuleRequest: DomainRuleRequest): Response<DomainRuleResponse>

    @DELETE("/api/domain_rules/")
    suspend fun delete(@Query("ids") ids: String?): Response<Unit>

    /**
     * Several rules are patched in one request. Each result comes wrapped in DataResponse.
     */
    @PATCH("/api/domain_rules/")
    suspend fun update(@Body list: List<DomainRuleRequest>): Response<List<DataResponse<DomainRuleResponse>>>
}
