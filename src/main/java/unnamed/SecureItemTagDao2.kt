/*
 * Room implementation of the tag DAO. The three reads share list(), which runs the query off the
 * main thread with a cancellation signal and maps each cursor row to an entity. The inserts and
 * the bulk delete each pass their data to a DatabaseTask3 that runs inside a Room transaction.
 * deleteById and setSynced run prepared statements, binding the id as parameter 1.
 */
package unnamed

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/** The secure_item_tag DAO; its writes go through DatabaseTask3 (kinds 25 to 27) and StatementFactory. */
class SecureItemTagDao2(@JvmField val database: RoomDatabase) : SecureItemTagDao {
    /**
     * The same database object as database, kept under a second name.
     */
    @JvmField val db: RoomDatabase = database
    @JvmField val converter = CodedWriter(19)
    @JvmField val insertionAdapter = EntityInsertAdapter(database, this, 10)
    private val deleteStatement = StatementFactory(database, 11)
    private val syncedStatement = StatementFactory(database, 12)

    override suspend fun getAll() = list(RoomSQLiteQuery.acquire("SELECT * FROM secure_item_tag", 0))

    override suspend fun getItemsToSync() =
        list(RoomSQLiteQuery.acquire("SELECT * FROM secure_item_tag WHERE changes IS NOT NULL", 0))

    override suspend fun getById(id: String) =
        list(RoomSQLiteQuery.acquire("SELECT * FROM secure_item_tag WHERE id=?", 1).apply { bindString(1, id) }).firstOrNull()

    override suspend fun insertOrReplace(entity: SecureItemTagEntity) {
        // The second argument true makes Room run the task inside a transaction.
        CoroutinesRoom.execute(db, true, DatabaseTask3(26, this, entity))
    }

    override suspend fun insertOrReplaceAll(entities: List<SecureItemTagEntity>) {
        // The list is copied when the call is made, so later changes by the caller do not reach
        // the write.
        CoroutinesRoom.execute(db, true, DatabaseTask3(27, this, ArrayList(entities)))
    }

    override suspend fun deleteById(id: String) = database.runShared(deleteStatement) { it.bindString(1, id) }

    override suspend fun deleteAllOnApi(ids: Set<String>) {
        CoroutinesRoom.execute(db, true, DatabaseTask3(25, ids, this))
    }

    override suspend fun setSynced(id: String) = database.runShared(syncedStatement) { it.bindString(1, id) }

    private suspend fun list(query: RoomSQLiteQuery): List<SecureItemTagEntity> =
        CoroutinesRoom.execute(db, false, createCancellationSignal()) {
            val cursor: Cursor = query(database, query, false, null)
            try {
                // Looking up each column by name makes a missing column throw at once, before any
                // row is read.
                val id = getColumnIndexOrThrow(cursor, "id")
                val item = getColumnIndexOrThrow(cursor, "item")
                val tag = getColumnIndexOrThrow(cursor, "tag")
                val created = getColumnIndexOrThrow(cursor, "created")
                val modified = getColumnIndexOrThrow(cursor, "modified")
                val deleted = getColumnIndexOrThrow(cursor, "deleted")
                val synced = getColumnIndexOrThrow(cursor, "synced")
                val changes = getColumnIndexOrThrow(cursor, "changes")
                buildList {
                    while (cursor.moveToNext()) {
                        // created and modified are read as longs and must convert to non-null
                        // dates, or `!!` throws. The nullable columns are checked with isNull
                        // before reading, so a null stays null and is not read as 0.
                        add(SecureItemTagEntity(
                            cursor.getString(id), cursor.getString(item), cursor.getString(tag),
                            CodedWriter.toDate(cursor.getLong(created))!!, CodedWriter.toDate(cursor.getLong(modified))!!,
                            CodedWriter.toDate(if (cursor.isNull(deleted)) null else cursor.getLong(deleted)),
                            CodedWriter.toDate(if (cursor.isNull(synced)) null else cursor.getLong(synced)),
                            converter.toSecureItemTagChanges(if (cursor.isNull(changes)) null else cursor.getString(changes)),
                        ))
                    }
                }
            } finally {
                // The finally block closes the cursor and returns the query to Room's pool,
                // including when a row fails to map.
                cursor.close()
                query.release()
            }
        }
}
