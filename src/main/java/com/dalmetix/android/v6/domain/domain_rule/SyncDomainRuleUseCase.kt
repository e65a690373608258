/*
 * Pushes a locally changed domain rule to the API and then marks it synced. Each recorded change
 * kind calls its own repository method, in the order created, updated, deleted. The first failing
 * call returns early through stopTraceAndWrapError, so the rule stays unsynced.
 */
package com.dalmetix.android.v6.domain.domain_rule

import com.dalmetix.android.v6.database.model.DomainRule
import com.dalmetix.android.v6.repository.DomainRuleRepository
import com.google.firebase.perf.FirebasePerformance
import unnamed.Logger2
import unnamed.stopTraceAndWrapError

class SyncDomainRuleUseCase(
    private val repository: DomainRuleRepository,
) {
    suspend operator fun invoke(rule: DomainRule): Result<Unit> {
        val trace = FirebasePerformance.startTrace("SyncDomainRuleUseCase")
        // A rule with no recorded changes returns success without any API call, and it is not
        // marked synced.
        val changes = rule.changes ?: return Result.success(trace.stop())
        Logger2.debug("SyncDomainRuleUseCase, domain_rule: $rule")
        if (changes.created != null) repository.createOnApi(rule).fold(
            onSuccess = {},
            onFailure = { return it.stopTraceAndWrapError(trace) },
        )
        if (changes.updated != null) repository.updateOnApi(rule).fold(
            onSuccess = {},
            onFailure = { return it.stopTraceAndWrapError(trace) },
        )
        if (changes.deleted != null) repository.deleteOnApi(rule.ruleId).fold(
            onSuccess = {},
            onFailure = { return it.stopTraceAndWrapError(trace) },
        )
        Logger2.debug("domain_rule synced: ${rule.ruleId}")
        // Reached only when every applicable API call succeeded.
        repository.setSynced(rule.ruleId)
        return Result.success(trace.stop())
    }
}
