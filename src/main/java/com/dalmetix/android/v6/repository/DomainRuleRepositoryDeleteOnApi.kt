/*
 * Asks the API to delete the domain rule with the given id; the response carries no body data.
 */
package com.dalmetix.android.v6.repository

import retrofit2.Response

internal class DomainRuleRepositoryDeleteOnApi(
    private val repository: DomainRuleRepository,
    private val id: String
) {

    suspend operator fun invoke(): Response<Unit> {
        return repository.domainRuleApi.delete(id)
    }
}
