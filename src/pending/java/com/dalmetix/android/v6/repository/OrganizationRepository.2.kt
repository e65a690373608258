package com.dalmetix.android.v6.repository

import android.content.Context
import androidx.room.CoroutinesRoom
import com.dalmetix.android.v6.repository.base.BaseRepository
import unnamed.DatabaseTask3
import unnamed.OrganizationDao
import unnamed.OrganizationDaoImpl
import unnamed.OrganizationEntity
import unnamed.log

class OrganizationRepository(
    context: Context,
    private val organizationDao: OrganizationDao,
) : BaseRepository(context) {
    /**
     * The DAO must be an OrganizationDaoImpl. An empty list skips the write transaction and the
     * log.
     */
    suspend fun insertOrReplace(list: List<OrganizationEntity>) {
        if (list.isEmpty()) {
            return
        }
        val dao = organizationDao as OrganizationDaoImpl
        CoroutinesRoom.execute(dao.db, true, DatabaseTask3(24, dao, list))
        log("insert organizations ${list.joinToString()}")
    }

    /**
     * This only deletes local rows and makes no server call.
     */
    suspend fun deletedOnApi(set: Set<OrganizationEntity>) {
        if (set.isEmpty()) {
            return
        }
        val dao = organizationDao as OrganizationDaoImpl
        CoroutinesRoom.execute(dao.db, true, DatabaseTask3(23, set, dao))
        log("delete organizations ${set.joinToString()}")
    }
}
