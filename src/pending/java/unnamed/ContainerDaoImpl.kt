package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil

class ContainerDaoImpl(
    @JvmField val database: RoomDatabase
) : ContainerDao {
    @JvmField
    val converter = Converters(19)

    @JvmField
    val insertionAdapter = EntityInsertAdapter(database, this, 2)

    @JvmField
    val deletionAdapter =
        ContainerEntityDeletion(database, 1)

    @JvmField
    val updateAdapter = StatementFactory(database,0)

    override suspend fun saveInTransaction(entity: ContainerEntity) {
        // true runs the save inside a transaction.
        CoroutinesRoom.execute(database, true, ContainerSaveCallable(this@ContainerDaoImpl, entity, 1))
    }

    override suspend fun findByType(type: Int): ContainerEntity {
        val sql = "SELECT * FROM container WHERE type=?"
        // Not in a transaction. The cancellation signal lets the query stop with the coroutine.
        // The placeholder index is 1-based, and acquire reserves one argument.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), ContainerQueryCallable(this@ContainerDaoImpl, RoomSQLiteQuery.acquire(sql, 1).apply {
            bindLong(1, type.toLong())
        }, 2))
    }

    override suspend fun findByTypeNullable(type: Int): ContainerEntity? {
        val sql = "SELECT * FROM container WHERE type=?"
        // Same query as findByType. Only the callable's last argument differs, and the result may
        // be null.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), ContainerQueryCallable(this@ContainerDaoImpl, RoomSQLiteQuery.acquire(sql, 1).apply {
            bindLong(1, type.toLong())
        }, 3))
    }
}
