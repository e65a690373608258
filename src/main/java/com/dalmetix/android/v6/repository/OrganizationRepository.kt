/*
 * Reads and writes the local Room organization table and makes no remote calls. Each method casts
 * the DAO to its concrete implementation to reach its database and runs through
 * CoroutinesRoom.execute. Reads run outside a transaction and writes inside one. Writes skip empty
 * input, and a lookup by id binds the id into a single-placeholder query.
 */
package com.dalmetix.android.v6.repository

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dalmetix.android.v6.repository.base.BaseRepository
import unnamed.AppLogger
import unnamed.DatabaseTask3
import unnamed.OrganizationDao
import unnamed.OrganizationDaoImpl
import unnamed.OrganizationEntity
import unnamed.EntityQueryCallable
import unnamed.log

class OrganizationRepository(
    context: Context,
    private val organizationDao: OrganizationDao,
) : BaseRepository(context) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<OrganizationEntity> {
        // This cast throws ClassCastException if a different OrganizationDao implementation is
        // injected.
        val dao = organizationDao as OrganizationDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM organization", 0)
        return CoroutinesRoom.execute(dao.db, false, createCancellationSignal(), EntityQueryCallable(dao, query, 1))
            as List<OrganizationEntity>
    }

    suspend fun get(id: String): OrganizationEntity? {
        val dao = organizationDao as OrganizationDaoImpl
        // The second argument 1 is the number of bind arguments, matching the single "?" in the
        // SQL.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM organization WHERE id=?", 1)
        // Bind indexes start at 1, so this fills the only placeholder with the requested id.
        query.bindString(1, id)
        val signal = createCancellationSignal()
        val organization = CoroutinesRoom.execute(
            dao.db,
            false,
            signal,
            EntityQueryCallable(dao, query, 0)
        ) as OrganizationEntity?
        AppLogger.log("get org by id: $id -> $organization")
        return organization
    }

    suspend fun insertOrReplace(list: List<OrganizationEntity>) {
        // An empty list returns before any database work or logging.
        if (list.isEmpty()) {
            return
        }
        val dao = organizationDao as OrganizationDaoImpl
        CoroutinesRoom.execute(dao.db, true, DatabaseTask3(24, dao, list))
        log("insert organizations ${list.joinToString()}")
    }

    suspend fun deletedOnApi(set: Set<String>) {
        // An empty set skips the write transaction entirely.
        if (set.isEmpty()) {
            return
        }
        val dao = organizationDao as OrganizationDaoImpl
        CoroutinesRoom.execute(dao.db, true, DatabaseTask3(23, set, dao))
        log("delete organizations ${set.joinToString()}")
    }
}
