/*
 * Soft-deletes one stored message by stamping it and saving it through the ORM DAO, then reloads
 * the view model's list.
 */
package com.dalmetix.android.v6.ui.message

import android.database.sqlite.SQLiteException
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.Message
import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import unnamed.Logger2
import unnamed.OrmRepository
import unnamed.SecureDatabaseHelper

internal class DeleteMessageV5Block(
    private val message: Message,
    private val viewModel: MessagesViewModel
) : suspend () -> Any? {
    override suspend operator fun invoke() {
        val dao = SecureDatabaseHelper.getInstance()
            .getDao<Dao<Message, *>, Message>(Message::class.java)
        // The row is updated, not removed, and LoadMessagesV5Block lists only rows whose active
        // column is true.
        message.deactivate()
        message.updateLastModifiedDate()
        try {
            // Both SQL error types are logged and rethrown as DataException, so loadMessages is
            // skipped on failure.
            OrmRepository.redactPassword(message)
            dao.update(message)
        } catch (e: SQLException) {
            Logger2.logError(e)
            throw DataException(e)
        } catch (e: SQLiteException) {
            Logger2.logError(e)
            throw DataException(e)
        }
        viewModel.loadMessages()
    }
}
