/*
 * Saves an edited domain rule through the repository, then mirrors it into the local
 * EquivalentDomains table by mapping it and calling insertOrUpdate inside viewModel.updateData on
 * the IO dispatcher. Local failures are only logged, so invoke returns success once it finishes,
 * while a repository exception propagates before the local write.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage

import com.dalmetix.android.database.beans.EquivalentDomains
import com.dalmetix.android.v6.database.model.DomainRule
import com.dalmetix.android.v6.model.DomainRuleSource
import kotlinx.coroutines.withContext
import unnamed.DomainRuleMapper
import unnamed.EquivalentDomainsDao
import unnamed.Logger2
import unnamed.SecureDatabaseHelper

@Suppress("FunctionName")
internal class UpdateDomainV6Block(
    private val viewModel: ManageDomainsViewModel,
    private val domain: DomainRule,
) {
    suspend operator fun invoke(): Result<Unit> {
        // CUSTOM rules are sent with updateOnApi; a rule from any other source uses update.
        if (domain.source == DomainRuleSource.CUSTOM) {
            viewModel.domainRuleRepository.updateOnApi(domain)
        } else {
            viewModel.domainRuleRepository.update(domain)
        }

        val domains = DomainRuleMapper.toEquivalentDomains(domain)
        viewModel.updateData {
            runCatching {
                withContext(viewModel.ioDispatcher) {
                    val daoHelper = SecureDatabaseHelper.getInstance()
                    val dao = EquivalentDomainsDao(daoHelper.getDao(EquivalentDomains::class.java))
                    dao.insertOrUpdate(domains)
                }
            }.onFailure {
                Logger2.log(it)
            }
        }

        return Result.success(Unit)
    }
}
