package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Runs one shared update or delete statement of a v6 DAO in a transaction, with the values [bind]
 * sets, and hands the statement back for reuse.
 */
suspend fun RoomDatabase.runShared(shared: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
    CoroutinesRoom.execute(this, true) {
        val statement = shared.acquire()
        try {
            bind(statement)
            beginTransaction()
            try {
                statement.executeUpdateDelete()
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        } finally {
            shared.release(statement)
        }
    }
}
