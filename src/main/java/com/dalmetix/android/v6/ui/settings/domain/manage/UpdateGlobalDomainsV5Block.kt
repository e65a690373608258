/*
 * Refreshes global equivalent domains by calling syncGlobalEquivalentDomains with the given
 * Context on an EquivalentDomainsDao, running on the IO dispatcher. Any exception is caught,
 * logged and returned as a failed Result instead of being thrown.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage

import android.content.Context
import com.dalmetix.android.database.beans.EquivalentDomains
import kotlinx.coroutines.withContext
import unnamed.EquivalentDomainsDao
import unnamed.Logger2
import unnamed.SecureDatabaseHelper

@Suppress("FunctionName")
internal class UpdateGlobalDomainsV5Block(
    private val viewModel: ManageDomainsViewModel,
    private val context: Context,
) {
    suspend operator fun invoke(): Result<Unit> {
        return runCatching {
            withContext(viewModel.ioDispatcher) {
                val daoHelper = SecureDatabaseHelper.getInstance()
                val dao = EquivalentDomainsDao(daoHelper.getDao(EquivalentDomains::class.java))
                dao.syncGlobalEquivalentDomains(context)
            }
        }.onFailure {
            Logger2.log(it)
        }
    }
}
