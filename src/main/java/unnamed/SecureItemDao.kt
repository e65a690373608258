/*
 * Reads and writes rows of the secure_item table through Room. Whole-item writes run through
 * CoroutinesRoom.execute with inTransaction true, using either the insert adapter or
 * SecureItemTask (mode 1 to upsert, 0 to delete). Single-column updates bind arguments into one of
 * four StatementFactory statements run by runShared. Reads build a RoomSQLiteQuery and map rows
 * with SecureItemQueryTask (mode 0 for one item, 1 for a list), outside a transaction and with a
 * cancellation signal.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.model.changes.SecureItemChanges
import java.util.Date

class SecureItemDao(__db: RoomDatabase) : SecureItemIndexDao {
    @JvmField val converters = Converters(19)
    /**
     * db, database and __db hold the same RoomDatabase. The two __...Adapter fields below alias
     * insertAdapter and changeAdapter.
     */
    @JvmField val db: RoomDatabase = __db
    @JvmField val database: RoomDatabase = __db
    @JvmField val __db: RoomDatabase = __db
    @JvmField val insertAdapter = EntityInsertAdapter(__db, this, 9)
    @JvmField val changeAdapter = ContainerEntityDeletion(__db, 2)
    @JvmField val __upsertAdapterOfSecureItemV6 = insertAdapter
    @JvmField val __deleteAdapterOfSecureItemV6 = changeAdapter
    val firstWriteStatement = StatementFactory(__db, 7)
    val secondWriteStatement = StatementFactory(__db, 8)
    val thirdWriteStatement = StatementFactory(__db, 9)
    val fourthWriteStatement = StatementFactory(__db, 10)

    suspend fun deleteByUuid(uuid: String) {
        database.runShared(firstWriteStatement) { it.bindString(1, uuid) }
    }

    suspend fun upsertItem(item: SecureItemV6) {
        CoroutinesRoom.execute(db, true, SecureItemTask(this, item, 1))
    }

    suspend fun upsertItems(items: List<SecureItemV6>) {
        // All items go in one explicit transaction. An exception skips setTransactionSuccessful,
        // so endTransaction in finally rolls back every row of the batch.
        CoroutinesRoom.execute(db, true) {
            database.beginTransaction()
            try {
                insertAdapter.insert(items)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    suspend fun delete(item: SecureItemV6) {
        CoroutinesRoom.execute(db, true, SecureItemTask(this, item, 0))
    }

    suspend fun deleteByUuids(uuids: Collection<String>) {
        // An empty set returns without touching the database, since the built SQL would end in an
        // empty IN () list.
        if (uuids.isEmpty()) return
        val builder = newStringBuilder().append("DELETE FROM secure_item WHERE id IN (")
        // For three ids the SQL becomes DELETE FROM secure_item WHERE id IN (?,?,?), and each id
        // is then bound at its 1-based position.
        appendPlaceholders(builder, uuids.size)
        val sql = builder.append(")").toString()
        CoroutinesRoom.execute(db, true) {
            val statement = database.compileStatement(sql)
            uuids.forEachIndexed { index, id -> statement.bindString(index + 1, id) }
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    suspend fun setSynced(itemId: String) = database.runShared(secondWriteStatement) { it.bindString(1, itemId) }

    suspend fun updateSharedStatus(sharedStatus: Int, modified: Date, itemId: String) =
        database.runShared(thirdWriteStatement) {
            it.bindLong(1, sharedStatus.toLong())
            // The date is bound as epoch milliseconds taken from Date.time.
            it.bindLong(2, modified.time)
            it.bindString(3, itemId)
        }

    suspend fun updateChanges(itemId: String, changes: SecureItemChanges?) =
        database.runShared(fourthWriteStatement) {
            // Null changes bind SQL NULL; otherwise the converter's serializer output is bound as
            // a string.
            val json = changes?.let { value -> converters.serializer.serialize(value) }
            if (json == null) it.bindNull(1) else it.bindString(1, json)
            it.bindString(2, itemId)
        }

    suspend fun get(id: String): SecureItemV6? =
        CoroutinesRoom.execute(db, false, createCancellationSignal(),
            SecureItemQueryTask(this, query("SELECT * FROM secure_item WHERE id=?", id), 0)) as SecureItemV6?

    suspend fun getAll() = list("SELECT * FROM secure_item WHERE recycled IS NULL")

    /**
     * Selects rows that hold decrypted content but no protected content; getAllNotDecrypted below
     * selects the reverse.
     */
    suspend fun getAllNotEncrypted() =
        list("SELECT * FROM secure_item WHERE protected_content IS NULL AND decrypted_content IS NOT NULL")

    suspend fun getAllNotDecrypted() =
        list("SELECT * FROM secure_item WHERE decrypted_content IS NULL AND protected_content IS NOT NULL")

    /**
     * The type is bound as the decimal string of the enum's value, and recycled rows are left out.
     */
    suspend fun getAllFolders() = list(TYPE_QUERY, ItemTypeV6.FOLDER.value.toString())

    suspend fun getAllTags() = list(TYPE_QUERY, ItemTypeV6.TAG.value.toString())

    suspend fun getAllIdentities() = list(TYPE_QUERY, ItemTypeV6.IDENTITY.value.toString())

    suspend fun getRecycledItems() = list("SELECT * FROM secure_item WHERE recycled IS NOT NULL")

    suspend fun getItemsToSync() = list("SELECT * FROM secure_item WHERE changes IS NOT NULL")

    suspend fun getSecureItemsToMap() = list("SELECT * FROM secure_item")

    suspend fun getSecureItems(ids: List<String>): List<SecureItemV6> {
        // An empty list returns at once instead of running an IN () query. Otherwise each id is
        // spread into the arguments in order.
        if (ids.isEmpty()) return emptyList()
        val builder = newStringBuilder().append("SELECT * FROM secure_item WHERE id IN (")
        appendPlaceholders(builder, ids.size)
        return list(builder.append(")").toString(), *ids.toTypedArray())
    }

    /** Runs [query] on the calling thread and maps every row. */
    @Suppress("UNCHECKED_CAST")
    fun queryItems(query: RoomSQLiteQuery): List<SecureItemV6> = SecureItemQueryTask(this, query, 1).call() as List<SecureItemV6>

    /**
     * Runs the query through Room's coroutine executor, outside a transaction, with a cancellation
     * signal so the query can stop when the coroutine is cancelled.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun list(sql: String, vararg args: String): List<SecureItemV6> =
        CoroutinesRoom.execute(db, false, createCancellationSignal(), SecureItemQueryTask(this, query(sql, *args), 1)) as List<SecureItemV6>

    /**
     * Acquires a pooled query sized to the argument count and binds every argument as a string at
     * positions 1..n.
     */
    private fun query(sql: String, vararg args: String): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { index, arg -> bindString(index + 1, arg) } }

    private companion object {
        const val TYPE_QUERY = "SELECT * FROM secure_item WHERE type=? AND recycled IS NULL"
    }
}
