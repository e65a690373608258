/*
 * Reads the active messages from the ORM table and turns a SQLite failure into an empty list.
 */
package com.dalmetix.android.v6.ui.message

import android.database.sqlite.SQLiteException
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.Message
import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import unnamed.Logger2
import unnamed.SecureDatabaseHelper

internal class LoadMessagesV5Block {
    suspend operator fun invoke(): List<Message?> {
        var messages: List<Message?>
        try {
            val messageDao = SecureDatabaseHelper.getInstance().getDao<Dao<Message, *>, Message>(Message::class.java)
            messages = try {
                // Rows with active set to false are left out.
                messageDao.queryBuilder().where().eq("active", true).query()
            } catch (e: SQLException) {
                // SQLException becomes DataException, which the outer catch does not match. It
                // therefore reaches the caller instead of yielding an empty list.
                throw DataException(e)
            }
        } catch (e: SQLiteException) {
            Logger2.logWarning(e)
            messages = emptyList()
        }
        return messages
    }
}
