/*
 * Creates a domain rule through the repository's API call, then mirrors it into the local
 * EquivalentDomains table by mapping it with DomainRuleMapper and upserting it inside
 * viewModel.updateData on the IO dispatcher. A failed local write is only logged, so invoke
 * returns success once it finishes, while an exception from createOnApi propagates and skips the
 * local write.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage

import com.dalmetix.android.database.beans.EquivalentDomains
import com.dalmetix.android.v6.database.model.DomainRule
import kotlinx.coroutines.withContext
import unnamed.DomainRuleMapper
import unnamed.EquivalentDomainsDao
import unnamed.Logger2
import unnamed.SecureDatabaseHelper

@Suppress("FunctionName")
internal class CreateDomainV6Block(
    private val viewModel: ManageDomainsViewModel,
    private val domain: DomainRule,
) {
    suspend operator fun invoke(): Result<Unit> {
        viewModel.domainRuleRepository.createOnApi(domain)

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
