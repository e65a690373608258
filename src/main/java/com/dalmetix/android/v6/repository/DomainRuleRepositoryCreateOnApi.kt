/*
 * Sends one stored domain rule to the API's create call, wrapped in a request body.
 */
package com.dalmetix.android.v6.repository

import com.dalmetix.android.v6.api.model.DomainRuleRequest
import com.dalmetix.android.v6.api.model.DomainRuleResponse
import com.dalmetix.android.v6.database.model.DomainRule
import retrofit2.Response

internal class DomainRuleRepositoryCreateOnApi(
    private val repository: DomainRuleRepository,
    private val domainRule: DomainRule
) {

    /**
     * Returns the raw Retrofit response, so the caller checks the HTTP status.
     */
    suspend operator fun invoke(): Response<DomainRuleResponse> {
        return repository.domainRuleApi.create(DomainRuleRequest(domainRule))
    }
}
