package com.dalmetix.android.v6.repository

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import unnamed.AppLogger
import unnamed.OrganizationDao
import unnamed.OrganizationDaoImpl
import unnamed.OrganizationEntity
import unnamed.OrganizationQueryCallable

class OrganizationRepository(
    private val organizationDao: OrganizationDao
) {
    suspend fun get(id: String): OrganizationEntity? {
        // Throws ClassCastException unless the dao is OrganizationDaoImpl, whose db the query runs
        // on.
        val dao = organizationDao as OrganizationDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM organization WHERE id=?", 1)
        query.bindString(1, id)
        // Cancelling the calling coroutine also cancels the running query.
        val signal = DBUtil.createCancellationSignal()
        // false means no transaction is opened for this single read.
        val organization = CoroutinesRoom.execute(
            dao.db,
            false,
            signal,
            OrganizationQueryCallable(dao, query, 0)
        ) as OrganizationEntity?
        AppLogger.log("get org by id: $id -> $organization")
        return organization
    }

}
