/*
 * Reads and writes the v6 group table through Room's coroutine executor. Each suspend method
 * builds a task and lets CoroutinesRoom run it on db: the read runs outside a transaction, and
 * both writes run inside one.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal

/** DAO of the v6 `group` table. */
class GroupDao(@JvmField val database: RoomDatabase) {
    @JvmField val db: RoomDatabase = database
    @JvmField val converter = CodedWriter(19)
    @JvmField val insertionAdapter = EntityInsertAdapter(database, this, 6)

    suspend fun getGroup(id: String): GroupEntity? {
        // The ? placeholder is the only bound argument, so the query is acquired with room for one
        // and the id is bound at index 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `group` WHERE id=?", 1).apply { bindString(1, id) }
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), GroupQueryTask(this, query, 0)) as GroupEntity?
    }

    suspend fun insertOrReplace(groups: List<GroupEntity>) {
        CoroutinesRoom.execute(db, true, DatabaseTask3(19, this, ArrayList(groups)))
    }

    suspend fun deleteGroups(ids: Set<String>) {
        CoroutinesRoom.execute(db, true, DatabaseTask3(18, ids, this))
    }
}
