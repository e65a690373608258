/*
 * Sends one stored domain rule to the API's update call, which takes a list of requests.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.model.DataResponse
import com.dalmetix.android.v6.api.model.DomainRuleRequest
import com.dalmetix.android.v6.api.model.DomainRuleResponse
import com.dalmetix.android.v6.database.model.DomainRule
import retrofit2.Response

internal class DomainRuleRepositoryUpdateOnApi(
    private val repository: DomainRuleRepository,
    private val domainRule: DomainRule
) {

    /**
     * The rule is sent as a one-element list, and each result in the returned list is wrapped in a
     * DataResponse.
     */
    suspend operator fun invoke(): Response<List<DataResponse<DomainRuleResponse>>> {
        return repository.domainRuleApi.update(listOf(DomainRuleRequest(domainRule)))
    }
}
