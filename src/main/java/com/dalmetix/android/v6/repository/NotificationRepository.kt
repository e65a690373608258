/*
 * Keeps the local Room notification table and the remote notification service in step. Reads run
 * raw SQL through CoroutinesRoom.execute against the concrete DAO's database, and writes run as
 * transactional tasks on the same database. Remote actions go through callApi from the base class.
 * The local table changes only after the returned Result reports success, so a failed request
 * leaves local rows as they were. Bulk remote actions first read their ids from the local table,
 * so an empty selection makes no network call.
 */
package com.dalmetix.android.v6.repository

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dalmetix.android.v6.api.api.NotificationApi
import com.dalmetix.android.v6.api.model.MarkSeenRequest
import com.dalmetix.android.v6.repository.base.BaseRepository
import retrofit2.Response
import unnamed.DatabaseTask3
import unnamed.NotificationDao
import unnamed.NotificationDaoImpl
import unnamed.Notification2
import unnamed.NotificationMarkSeenCallable
import unnamed.NotificationQueryCallable
import unnamed.log

class NotificationRepository(
    context: Context,
    private val notificationApi: NotificationApi,
    private val notificationDao: NotificationDao,
) : BaseRepository(context) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<Notification2> {
        // The interface is cast to the concrete implementation to reach its db, so any other
        // NotificationDao implementation makes this throw ClassCastException.
        val dao = notificationDao as NotificationDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM notification", 0)
        val signal = createCancellationSignal()
        // The false argument runs this read outside a transaction, while the writes below pass
        // true.
        return (CoroutinesRoom.execute(dao.db, false, signal, NotificationQueryCallable(dao, query, 0))
                as List<Notification2>).also {
            log("get all notifications: ${it.size}")
        }
    }

    suspend fun insertOrReplace(list: List<Notification2>) {
        // An empty list returns at once, with no database work and no log line.
        if (list.isEmpty()) {
            return
        }
        val dao = notificationDao as NotificationDaoImpl
        CoroutinesRoom.execute(dao.db, true, DatabaseTask3(22, dao, list))
        log("insert notifications ${list.joinToString()}")
    }

    suspend fun deletedOnApi(set: Set<String>) {
        if (set.isEmpty()) {
            return
        }
        val dao = notificationDao as NotificationDaoImpl
        CoroutinesRoom.execute(dao.db, true, DatabaseTask3(21, set, dao))
        log("delete notifications ${set.joinToString()}")
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun deleteAllOnApi(): Result<Unit> {
        val dao = notificationDao as NotificationDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM notification", 0)
        val signal = createCancellationSignal()
        // Every local row is read only to collect ids for the remote request.
        val all = CoroutinesRoom.execute(dao.db, false, signal, NotificationQueryCallable(dao, query, 0))
                as List<Notification2>
        val ids = all.map { it.id }
        // An empty table counts as success and sends nothing to the server.
        if (ids.isEmpty()) {
            return Result.success(Unit)
        }
        return callApi { deleteAllFromApi(ids) }.also { result ->
            if (result.isSuccess) {
                CoroutinesRoom.execute(dao.db, true, NotificationMarkSeenCallable(dao, 0))
            }
            log("delete all notifications -> $result")
        }
    }

    /**
     * Deletes one notification remotely and, only on success, removes it locally as well.
     */
    suspend fun deleteOnApi(it: Notification2): Result<Unit> {
        return callApi { deleteFromApi(it) }.also { result ->
            if (result.isSuccess) {
                val dao = notificationDao as NotificationDaoImpl
                CoroutinesRoom.execute(dao.db, true, DatabaseTask3(20, dao, it))
            }
            log("delete notification ${it.id} -> $result")
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getUnseen(): List<Notification2> {
        val dao = notificationDao as NotificationDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM notification WHERE seen=0", 0)
        val signal = createCancellationSignal()
        return (CoroutinesRoom.execute(dao.db, false, signal, NotificationQueryCallable(dao, query, 1))
                as List<Notification2>).also {
            log("get unseen notifications: ${it.size}")
        }
    }

    suspend fun getUnseenMessagesCount(): Int {
        val dao = notificationDao as NotificationDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM notification WHERE seen=0", 0)
        val signal = createCancellationSignal()
        // A null result is reported as 0, so callers always receive a number.
        val count = CoroutinesRoom.execute(dao.db, false, signal, NotificationQueryCallable(dao, query, 2)) as Int?
        return (count ?: 0).also {
            log("get unseen messages count: $it")
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun markSeenAllOnApi(): Result<Unit> {
        val dao = notificationDao as NotificationDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM notification WHERE seen=0", 0)
        val signal = createCancellationSignal()
        val unseen = CoroutinesRoom.execute(dao.db, false, signal, NotificationQueryCallable(dao, query, 1))
                as List<Notification2>
        // Only unseen rows are sent. If everything is already seen, the method succeeds without a
        // request.
        val ids = unseen.map { it.id }
        if (ids.isEmpty()) {
            return Result.success(Unit)
        }
        return callApi { markSeenAllFromApi(ids) }.also { result ->
            if (result.isSuccess) {
                CoroutinesRoom.execute(dao.db, true, NotificationMarkSeenCallable(dao, 1))
            }
            log("mark seen all notifications -> $result")
        }
    }

    suspend fun resendViaApi(containerAccountId: String?): Result<Unit> {
        // Nothing local changes here, and a null containerAccountId is passed through to the API
        // as it is.
        return callApi { resendFromApi(containerAccountId) }.also {
            log("resend notifications for containerAccountId: $containerAccountId -> $it")
        }
    }

    private suspend fun deleteFromApi(item: Notification2) =
        notificationApi.delete(item.id)

    private suspend fun deleteAllFromApi(ids: List<String>) =
        notificationApi.delete(ids.joinToString(","))

    private suspend fun markSeenAllFromApi(ids: List<String>) =
        notificationApi.markSeenAll(ids.map { MarkSeenRequest(it, true) })

    private suspend fun resendFromApi(containerAccountId: String?): Response<Unit> {
        return notificationApi.resend(containerAccountId)
    }
}
