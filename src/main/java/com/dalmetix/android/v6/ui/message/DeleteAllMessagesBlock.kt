/*
 * Runs a batch DAO task locally, then the API delete, then reloads messages and posts a
 * count-update event.
 */
package com.dalmetix.android.v6.ui.message

import com.dalmetix.android.database.DataException
import unnamed.DaoAction
import unnamed.EventBus
import unnamed.DalmeTixDao
import unnamed.SecureDatabaseHelper

internal class DeleteAllMessagesBlock(private val viewModel: MessagesViewModel) : suspend () -> Any? {

    override suspend operator fun invoke() {
        val dao = DalmeTixDao(SecureDatabaseHelper.getInstance(), 2)
        // A batch failure is rethrown as DataException, which skips the API call, the reload and
        // the event.
        try {
            dao.dao.callBatchTasks(DaoAction(dao, 2))
        } catch (e: Exception) {
            throw DataException(e)
        }

        viewModel.notificationRepository.deleteAllOnApi()
        viewModel.loadMessages()
        EventBus.getDefault().post(UpdateMessagesCountEvent())
    }
}
