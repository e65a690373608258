/*
 * Implements ContainerDao over a Room database, running every call through CoroutinesRoom.execute.
 * Reads pass inTransaction false plus a cancellation signal, and writes pass inTransaction true.
 * Each read binds its argument into a RoomSQLiteQuery and hands it to ContainerQueryCallable2,
 * with an integer code that differs per query. Each write hands this DAO and its input to
 * ContainerSaveCallable or DatabaseTask3, again tagged by an integer. The converter and the three
 * adapter fields are built once per DAO from the same database, and the insert adapter also
 * receives this DAO.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal

class ContainerDaoImpl(
    @JvmField val database: RoomDatabase
) : ContainerDao {
    @JvmField
    val converter = Converters(19)

    @JvmField
    val db: RoomDatabase = database

    @JvmField
    val insertionAdapter = EntityInsertAdapter(database, this, 2)

    @JvmField
    val deletionAdapter =
        ContainerEntityDeletion(database, 1)

    @JvmField
    val updateAdapter = StatementFactory(database,0)

    override suspend fun saveInTransaction(entity: Container) {
        CoroutinesRoom.execute(database, true, ContainerSaveCallable(this@ContainerDaoImpl, entity, 1))
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun findByType(type: Int): List<Container> {
        val sql = "SELECT * FROM container WHERE type=?"
        // The query has one placeholder, bound at index 1 from the Int widened to Long, and the
        // result is cast to List<Container>.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), ContainerQueryCallable2(this@ContainerDaoImpl, RoomSQLiteQuery.acquire(sql, 1).apply {
            bindLong(1, type.toLong())
        }, 2)) as List<Container>
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun findByTypeNullable(type: Int): List<Container> {
        val sql = "SELECT * FROM container WHERE type=?"
        // Same SQL and binding as findByType; only the code given to the callable differs, 3
        // instead of 2.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), ContainerQueryCallable2(this@ContainerDaoImpl, RoomSQLiteQuery.acquire(sql, 1).apply {
            bindLong(1, type.toLong())
        }, 3)) as List<Container>
    }

    override suspend fun findById(id: String): Container? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM container WHERE id=?", 1).apply { bindString(1, id) }
        // The result is cast to a nullable Container, so an id with no row can come back as null.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), ContainerQueryCallable2(this, query, 0)) as Container?
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun findAll(): List<Container> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM container", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), ContainerQueryCallable2(this, query, 1)) as List<Container>
    }

    override suspend fun countContainers(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM container", 0)
        // COUNT(id) counts only rows whose id is not null, and the callable's result is cast to
        // Int.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), ContainerQueryCallable2(this, query, 4)) as Int
    }

    override suspend fun insertOrReplace(containers: List<Container>) {
        // The input list is copied into a new ArrayList before it is handed to the task.
        CoroutinesRoom.execute(database, true, DatabaseTask3(7, this, ArrayList(containers)))
    }

    override suspend fun deleteById(id: String) {
        CoroutinesRoom.execute(database, true, DatabaseTask3(5, this, id))
    }

    override suspend fun deleteByIds(ids: Set<String>) {
        CoroutinesRoom.execute(database, true, DatabaseTask3(6, ids, this))
    }

    override suspend fun deleteEntityInTransaction(entity: Container) {
        CoroutinesRoom.execute(database, true, ContainerSaveCallable(this, entity, 0))
    }
}
