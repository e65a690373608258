/*
 * Delegates the global domain sync to the repository and returns success when it completes;
 * exceptions propagate uncaught.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage

@Suppress("FunctionName")
internal class UpdateGlobalDomainsV6Block(
    private val viewModel: ManageDomainsViewModel,
) {
    suspend operator fun invoke(): Result<Unit> {
        viewModel.domainRuleRepository.syncGlobalEquivalentDomains()
        return Result.success(Unit)
    }
}
