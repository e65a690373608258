/*
 * Reads container_account rows and, for their relations, batch-loads the containers and accounts
 * they point to. getContainerAccount binds both ids into a two-argument query and runs it through
 * CoroutinesRoom outside a transaction, with a cancellation signal so a cancelled coroutine can
 * stop the read. loadContainers and loadAccounts take a map whose keys are the wanted ids and fill
 * its values in place, each with one IN query built by inQuery.
 */
package unnamed

import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder

/**
 * The container_account DAO. ContainerAccountRepository runs most of its reads and writes through
 * ContainerQueryCallable, DatabaseTask3, DaoDeleteTask and DaoUpdateTask on this object.
 */
class ContainerAccountDao2(@JvmField val database: RoomDatabase) : ContainerAccountDao {
    @JvmField val db: RoomDatabase = database
    @JvmField val converter = CodedWriter(19)
    @JvmField val insertionAdapter = EntityInsertAdapter(database, this, 1)

    override suspend fun getContainerAccount(containerId: String, accountId: String): ContainerAccount? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM container_account WHERE container=? AND account=?", 2)
        query.bindString(1, containerId)
        query.bindString(2, accountId)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), ContainerQueryCallable(this, query, 0)) as ContainerAccount?
    }

    /** Fills each key of [map] (container ids) with its stored container. */
    fun loadContainers(map: ArrayMap<String, Container?>) {
        // An empty map returns before any query is built or run.
        if (map.isEmpty()) return
        val query = inQuery("container", map.keys)
        @Suppress("UNCHECKED_CAST")
        val rows = ContainerQueryCallable2(ContainerDaoImpl(database), query, 1).call() as List<Container>
        // Only ids that are already keys of the map are written; a key with no stored row keeps
        // whatever value it had.
        rows.forEach { if (map.containsKey(it.id)) map[it.id] = it }
    }

    /** Fills each key of [map] (account ids) with its stored account. */
    fun loadAccounts(map: ArrayMap<String, AccountEntity?>) {
        if (map.isEmpty()) return
        val query = inQuery("account", map.keys)
        @Suppress("UNCHECKED_CAST")
        val rows = AccountQueryCallable(AccountDaoImpl(database), query, 1).call() as List<AccountEntity>
        rows.forEach { if (map.containsKey(it.id)) map[it.id] = it }
    }

    /**
     * Builds SELECT * FROM `table` WHERE id IN (?,?,...) with one placeholder per id, and binds
     * the ids in iteration order from index 1, since SQLite bind indexes start at 1. For ids {a,
     * b}: two placeholders, a bound to 1, b to 2.
     */
    private fun inQuery(table: String, ids: Collection<String>): RoomSQLiteQuery {
        val builder = newStringBuilder().append("SELECT * FROM `").append(table).append("` WHERE id IN (")
        appendPlaceholders(builder, ids.size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), ids.size)
        ids.forEachIndexed { index, id -> query.bindString(index + 1, id) }
        return query
    }
}
