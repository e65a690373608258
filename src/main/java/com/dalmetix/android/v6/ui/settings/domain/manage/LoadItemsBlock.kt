/*
 * Loads the list for the manage-domains screen into uiState.items, either from
 * viewModel.loadV6Items or, when isV6 is false, by querying active EquivalentDomains rows on the
 * IO dispatcher and wrapping each in EquivalentDomainsItem. Any exception from either path is
 * logged and stored as uiState.error, and items keep their previous value.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage

import com.j256.ormlite.dao.Dao
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.EquivalentDomains
import java.sql.SQLException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.EquivalentDomainsItem
import unnamed.Logger2
import unnamed.SecureDatabaseHelper

internal class LoadItemsBlock(
    private val viewModel: ManageDomainsViewModel,
) {
    suspend operator fun invoke() {
        try {
            val items = if (viewModel.isV6) {
                viewModel.loadV6Items()
            } else {
                withContext(viewModel.ioDispatcher) {
                    val daoHelper = SecureDatabaseHelper.getInstance()
                    val dao: Dao<EquivalentDomains, *> = daoHelper.getDao(EquivalentDomains::class.java)
                    try {
                        val builder = dao.queryBuilder()
                        // Rows with active set to false, such as those soft-deleted by
                        // DeleteV6Block, are left out.
                        builder.where().apply {
                            eq("active", true)
                            // The type condition is added only when equivalentDomainsType is
                            // non-null; with null, every active row of any type is returned.
                            viewModel.equivalentDomainsType?.let { type ->
                                and().eq("type", type)
                            }
                        }
                        builder.query()
                    } catch (e: SQLException) {
                        throw DataException(e)
                    }.map { EquivalentDomainsItem(it) }
                }
            }
            viewModel.uiState.update { state ->
                state.copy(items = items)
            }
        } catch (e: Exception) {
            Logger2.log(e)
            viewModel.uiState.update { state ->
                state.copy(error = e)
            }
        }
    }
}
