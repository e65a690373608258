/*
 * Reactivates a soft-deleted EquivalentDomains row by setting active to true, stamping Clock.now()
 * as its modification time and updating it on the IO dispatcher.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage

import com.j256.ormlite.dao.Dao
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.EquivalentDomains
import java.sql.SQLException
import kotlinx.coroutines.withContext
import unnamed.Clock
import unnamed.Logger2
import unnamed.SecureDatabaseHelper

@Suppress("FunctionName")
internal class RestoreBlock(
    private val viewModel: ManageDomainsViewModel,
    private val domain: EquivalentDomains,
) {
    /**
     * The outer Result carries any failure, logged here, including an SQLException wrapped as
     * DataException; the inner Result is success whenever the update completes.
     */
    suspend operator fun invoke(): Result<Result<Unit>> {
        return runCatching {
            withContext(viewModel.ioDispatcher) {
                val daoHelper = SecureDatabaseHelper.getInstance()
                val dao: Dao<EquivalentDomains, *> = daoHelper.getDao(EquivalentDomains::class.java)
                domain.setActive(true)
                domain.setLastModifiedDate(Clock.now())
                try {
                    dao.update(domain)
                } catch (e: SQLException) {
                    throw DataException(e)
                }
            }
            Result.success(Unit)
        }.onFailure {
            Logger2.log(it)
        }
    }
}
