/*
 * Reads and writes container_group rows and fills lookup maps of related containers and groups.
 * Plain reads go through read(), which runs a ContainerQueryCallable3 outside a transaction with a
 * cancellation signal. The variant number picks the result shape: 0 and 2 are cast to one row or
 * null, and 1 to a list. Writes and getShareRecipient pass true to CoroutinesRoom and run inside a
 * transaction. The writes hand their work to DatabaseTask3 or DaoDeleteTask with a number that
 * selects the operation.
 */
package unnamed

import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder

/** DAO of the v6 `container_group` table: the groups a container is shared with. */
class ContainerGroupDao(@JvmField val database: RoomDatabase) {
    @JvmField val db: RoomDatabase = database
    @JvmField val converter = CodedWriter(19)
    @JvmField val converters: CodedWriter = converter
    @JvmField val insertionAdapter = EntityInsertAdapter(database, this, 3)
    @JvmField val deleteStatement = StatementFactory(database, 1)

    suspend fun getContainerGroupById(id: String): ContainerGroup? =
        read(query("SELECT * FROM container_group WHERE id=?", id), 0) as ContainerGroup?

    @Suppress("UNCHECKED_CAST")
    suspend fun getActiveContainerGroups(containerId: String): List<ContainerGroup> =
        read(query("SELECT * FROM container_group WHERE container=? AND deleted is NULL AND status != 3", containerId), 1) as List<ContainerGroup>

    /**
     * `group` is backquoted because GROUP is an SQL keyword.
     */
    suspend fun getByContainerIdAndGroupId(containerId: String, groupId: String): ContainerGroup? =
        read(query("SELECT * FROM container_group WHERE container=? AND `group`=?", containerId, groupId), 2) as ContainerGroup?

    suspend fun getShareRecipient(id: String): ContainerGroupWithData? =
        CoroutinesRoom.execute(db, true, createCancellationSignal(),
            ContainerQueryCallable3(this, query("SELECT * FROM container_group WHERE id=?", id), 3)) as ContainerGroupWithData?

    suspend fun insertOrReplace(containerGroup: ContainerGroup) {
        // The single and list inserts use different DatabaseTask3 numbers (10 and 11); the number,
        // not the argument's type, selects the branch.
        CoroutinesRoom.execute(db, true, DatabaseTask3(10, this, containerGroup))
    }

    suspend fun insertOrReplace(containerGroups: List<ContainerGroup>) {
        CoroutinesRoom.execute(db, true, DatabaseTask3(11, this, containerGroups))
    }

    suspend fun delete(id: String) {
        CoroutinesRoom.execute(db, true, DatabaseTask3(8, this, id))
    }

    suspend fun delete(containerId: String, groupIds: Set<String>) {
        CoroutinesRoom.execute(db, true, DaoDeleteTask(groupIds, 1, this, containerId))
    }

    suspend fun deleteGroups(ids: Set<String>) {
        // Here the id set comes before the DAO in the task's arguments, unlike the other
        // DatabaseTask3 calls.
        CoroutinesRoom.execute(db, true, DatabaseTask3(9, ids, this))
    }

    /** Fills each key of [map] (container ids) with its stored container. */
    fun fillContainerMap(map: ArrayMap<String, Container?>) {
        // An empty map returns before any query is built.
        if (map.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        val rows = ContainerQueryCallable2(ContainerDaoImpl(database), inQuery("container", map.keys), 1).call() as List<Container>
        rows.forEach { if (map.containsKey(it.id)) map[it.id] = it }
    }

    /** Fills each key of [map] (group ids) with its stored group. */
    fun fillGroupMap(map: ArrayMap<String, GroupEntity?>) {
        // Unlike fillContainerMap, this runs one query per id; an empty map simply loops zero
        // times. The keys are copied to a list first because the loop writes into the map. Each
        // value is overwritten with what the task returns, null included.
        val groupDao = GroupDao(database)
        map.keys.toList().forEach { id ->
            map[id] = GroupQueryTask(groupDao, query("SELECT * FROM `group` WHERE id=?", id), 0).call() as GroupEntity?
        }
    }

    /**
     * Passes false for inTransaction: plain reads run without a transaction.
     */
    private suspend fun read(query: RoomSQLiteQuery, variant: Int): Any? =
        CoroutinesRoom.execute(db, false, createCancellationSignal(), ContainerQueryCallable3(this, query, variant))

    /**
     * Binds each argument in order to placeholders 1..n; the number of ? in sql must equal
     * args.size.
     */
    private fun query(sql: String, vararg args: String): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { index, arg -> bindString(index + 1, arg) } }

    /**
     * Binds the ids through query(), in the collection's iteration order, matching the
     * placeholders appendPlaceholders wrote.
     */
    private fun inQuery(table: String, ids: Collection<String>): RoomSQLiteQuery {
        val builder = newStringBuilder().append("SELECT * FROM `").append(table).append("` WHERE id IN (")
        appendPlaceholders(builder, ids.size)
        return query(builder.append(")").toString(), *ids.toTypedArray())
    }
}
