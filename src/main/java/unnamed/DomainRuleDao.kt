/*
 * Reads and writes the v6 domain_rule table through Room. Inserts and set deletes go through
 * CoroutinesRoom.execute in a transaction with a DatabaseTask3. Single deletes, deleteGlobal and
 * setSynced run a shared statement from StatementFactory with runShared. Each read builds a
 * RoomSQLiteQuery and hands it to DomainRuleQueryCallable outside a transaction: kind 0 returns a
 * list of rules and kind 1 returns a count. That callable turns the changes column back into a
 * value through this DAO's converter.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dalmetix.android.v6.database.model.DomainRule

/** DAO of the v6 `domain_rule` table: equivalent-domain rules (global, from the asset, and the user's). */
class DomainRuleDao(@JvmField val database: RoomDatabase) {
    /**
     * The same RoomDatabase as database: the execute calls use db, and the statement paths use
     * database.
     */
    @JvmField val db: RoomDatabase = database
    /**
     * DomainRuleQueryCallable reads this converter to parse the changes column of each row.
     */
    @JvmField val converter = CodedWriter(19)
    @JvmField val insertionAdapter = EntityInsertAdapter(database, this, 4)

    suspend fun insertOrReplace(rule: DomainRule) {
        CoroutinesRoom.execute(db, true, DatabaseTask3(13, this, rule))
    }

    suspend fun insertOrReplace(rules: List<DomainRule>) {
        // The task receives a new ArrayList taken at the time of the call, so later changes to the
        // caller's list do not reach it.
        CoroutinesRoom.execute(db, true, DatabaseTask3(14, this, ArrayList(rules)))
    }

    /**
     * The id is bound to the statement's only parameter, index 1.
     */
    suspend fun delete(id: String) = database.runShared(StatementFactory(database, 2)) { it.bindString(1, id) }

    suspend fun delete(ids: Set<String>) {
        CoroutinesRoom.execute(db, true, DatabaseTask3(12, ids, this))
    }

    suspend fun deleteGlobal() = database.runShared(StatementFactory(database, 3)) { }

    suspend fun setSynced(id: String) = database.runShared(StatementFactory(database, 4)) { it.bindString(1, id) }

    suspend fun getAll(): List<DomainRule> = list(RoomSQLiteQuery.acquire("SELECT * FROM domain_rule", 0))

    suspend fun getBySource(source: Int): List<DomainRule> =
        list(RoomSQLiteQuery.acquire("SELECT * FROM domain_rule WHERE source=?", 1).apply { bindLong(1, source.toLong()) })

    /**
     * Rules whose changes column is set are the ones with edits still to sync.
     */
    suspend fun getItemsToSync(): List<DomainRule> =
        list(RoomSQLiteQuery.acquire("SELECT * FROM domain_rule WHERE changes IS NOT NULL", 0))

    /**
     * Kind 1 returns the first column of the first row, or 0 when the cursor has no row.
     */
    suspend fun getGlobalDomainsCount(): Int = CoroutinesRoom.execute(db, false, createCancellationSignal(),
        DomainRuleQueryCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM domain_rule WHERE source=0", 0), 1)) as Int

    /**
     * The callable returns Object, so the cast to a list of rules is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun list(query: RoomSQLiteQuery): List<DomainRule> =
        CoroutinesRoom.execute(db, false, createCancellationSignal(), DomainRuleQueryCallable(this, query, 0)) as List<DomainRule>
}
