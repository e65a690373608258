/*
 * Removes a domain rule in two stages: first through the repository, choosing the API call or a
 * plain delete by the rule's source, then by soft-deleting the matching local EquivalentDomains
 * row inside viewModel.updateData. Failures in the local stage are logged rather than returned, so
 * invoke reports success once it finishes.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage

import com.j256.ormlite.dao.Dao
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.EquivalentDomains
import com.dalmetix.android.v6.database.model.DomainRule
import com.dalmetix.android.v6.model.DomainRuleSource
import java.sql.SQLException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.Clock
import unnamed.DomainRuleMapper
import unnamed.Logger2
import unnamed.SecureDatabaseHelper

@Suppress("FunctionName")
internal class DeleteV6Block(
    private val viewModel: ManageDomainsViewModel,
    private val domain: DomainRule,
) {
    suspend operator fun invoke(): Result<Unit> {
        // Only CUSTOM rules go through deleteOnApi; a rule from any other source is removed with
        // the repository's delete.
        if (domain.source == DomainRuleSource.CUSTOM) {
            viewModel.domainRuleRepository.deleteOnApi(domain.ruleId)
        } else {
            viewModel.domainRuleRepository.delete(domain.ruleId)
        }

        val domains = DomainRuleMapper.toEquivalentDomains(domain)
        viewModel.updateData {
            runCatching {
                withContext(viewModel.ioDispatcher) {
                    val daoHelper = SecureDatabaseHelper.getInstance()
                    val dao: Dao<EquivalentDomains, *> = daoHelper.getDao(EquivalentDomains::class.java)
                    // The row is kept but marked inactive, which hides it from the active-only
                    // query in LoadItemsBlock.
                    domains.setActive(false)
                    domains.setLastModifiedDate(Clock.now())
                    try {
                        dao.update(domains)
                    } catch (e: SQLException) {
                        throw DataException(e)
                    }
                }
                // Reached only after the update succeeds, so a failed write leaves deletedDomain
                // unchanged.
                viewModel.uiState.update {
                    it.copy(deletedDomain = domains)
                }
            }.onFailure {
                Logger2.log(it)
            }
        }

        return Result.success(Unit)
    }
}
