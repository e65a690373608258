/*
 * Room implementation of SecurityScoreDao. Both writes run inside a Room transaction through a
 * DatabaseTask3 that carries the data.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

/** The security_score DAO; its writes go through DatabaseTask3 (kind 28 and the default kind). */
class SecurityScoreDao2(@JvmField val database: RoomDatabase) : SecurityScoreDao {
    @JvmField val db: RoomDatabase = database
    @JvmField val converter = CodedWriter(19)
    @JvmField val insertionAdapter = EntityInsertAdapter(database, this, 11)

    override suspend fun insertOrReplaceAll(scores: List<SecurityScoreEntity>) {
        // The list is copied when the call is made, so later changes by the caller do not reach
        // the write.
        CoroutinesRoom.execute(db, true, DatabaseTask3(29, this, ArrayList(scores)))
    }

    override suspend fun deleteByIds(ids: Set<String>) {
        CoroutinesRoom.execute(db, true, DatabaseTask3(28, ids, this))
    }
}
