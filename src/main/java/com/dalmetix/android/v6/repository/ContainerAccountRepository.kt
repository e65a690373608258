/*
 * Keeps the local container_account Room table in step with the container API. The OnApi methods
 * call the API through callApi and write the returned rows to the database only when the Result
 * succeeds. The read methods bind raw SQL queries and run them through CoroutinesRoom with a
 * cancellation signal. Every method casts the injected DAO to ContainerAccountDao2 to reach its
 * db, so any other DAO instance fails the cast at the first call.
 */
package com.dalmetix.android.v6.repository

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dalmetix.android.v6.api.api.ContainerApi
import com.dalmetix.android.v6.api.model.ContainerAccountRequest
import com.dalmetix.android.v6.api.model.UpdateContainerRecipientRequest
import com.dalmetix.android.v6.api.model.ContainerAccountResponse
import com.dalmetix.android.v6.model.ContainerStatus
import com.dalmetix.android.v6.model.ContainerWaitingPeriod
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.v6.repository.base.BaseRepository
import unnamed.ContainerAccount
import unnamed.ContainerAccountDao
import unnamed.ContainerAccountDao2
import unnamed.ContainerAccountRecipientRow
import unnamed.ContainerQueryCallable
import unnamed.DaoDeleteTask
import unnamed.DaoUpdateTask
import unnamed.DatabaseTask3
import unnamed.Logger
import unnamed.Member

class ContainerAccountRepository(
    context: Context,
    private val containerAccountDao: ContainerAccountDao,
    private val containerApi: ContainerApi,
) : BaseRepository(context) {

    suspend fun addAccountsToContainerOnApi(
        containerId: String,
        requests: List<ContainerAccountRequest>,
    ): Result<List<ContainerAccount>> {
        // An empty request list returns an empty success without calling the API or writing to the
        // database.
        if (requests.isEmpty()) return Result.success(emptyList())
        val apiResult = callApi { addAccountsCall(containerApi, containerId, requests) }
        val result = apiResult.map { items -> items.map { ContainerAccount(it) } }
        // On failure the database is left untouched and the failed Result is returned as is;
        // getOrThrow below cannot throw because success was just checked.
        if (result.isSuccess) {
            val dao = containerAccountDao as ContainerAccountDao2
            // Uses the same task code, 4, as insertOrReplace, so accounts added here are stored
            // the same way as reloaded ones.
            CoroutinesRoom.execute(dao.db, true, DatabaseTask3(4, dao, result.getOrThrow()))
        }
        Logger.log("add accounts to container $containerId, requests: ${requests.joinToString()} -> $result")
        return result
    }

    suspend fun deleteAccountsOnApi(containerId: String, accountIds: Set<String>): Result<Unit> {
        // An empty id set returns success without calling the API or the database.
        if (accountIds.isEmpty()) return Result.success(Unit)
        val result = callApi { deleteAccountsCall(containerApi, containerId, accountIds) }
        if (result.isSuccess) {
            val dao = containerAccountDao as ContainerAccountDao2
            CoroutinesRoom.execute(dao.db, true, DaoDeleteTask(accountIds, 0, dao, containerId))
        }
        Logger.log("delete accounts in container $containerId, accountIds: ${accountIds.joinToString()}")
        return result
    }

    /**
     * Changes only the database and makes no API call; an empty set returns before any write or
     * log.
     */
    suspend fun deletedOnApi(containerAccountIds: Set<String>) {
        if (containerAccountIds.isEmpty()) return
        val dao = containerAccountDao as ContainerAccountDao2
        CoroutinesRoom.execute(dao.db, true, DatabaseTask3(3, containerAccountIds, dao))
        Logger.log("delete container_accounts ${containerAccountIds.joinToString()}")
    }

    suspend fun fetchContainerAccount(
        containerId: String,
        accountId: String,
    ): Result<ContainerAccount?> {
        val localAccount = containerAccountDao.getContainerAccount(containerId, accountId)
        // Without a stored note the container's accounts are reloaded from the API and read back from the database
        val result = if (localAccount?.note != null) {
            Result.success(localAccount)
        } else {
            // If the API call fails, that failure is returned even when a local row exists. If the
            // reloaded list lacks the account, the final read gives success(null).
            callApi { fetchContainerAccountsCall(containerApi, containerId) }
                .map { response -> response.results.map { ContainerAccount(it) } }
                .onSuccess { insertOrReplace(it) }
                .map { containerAccountDao.getContainerAccount(containerId, accountId) }
        }
        Logger.log("get container account for containerId: $containerId, accountId: $accountId -> $result ")
        return result
    }

    suspend fun getActiveContainerAccounts(containerId: String): List<ContainerAccount> {
        val dao = containerAccountDao as ContainerAccountDao2
        // Keeps rows of this container whose deleted column is NULL and whose status is not 3. For
        // example, rows with status 1, with status 3, and with deleted set yield only the status 1
        // row.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM container_account WHERE container=? AND deleted is NULL AND status != 3",
            1,
        )
        query.bindString(1, containerId)
        val signal = createCancellationSignal()
        @Suppress("UNCHECKED_CAST")
        val accounts = CoroutinesRoom.execute(
            dao.db,
            false,
            signal,
            ContainerQueryCallable(dao, query, 1),
        ) as List<ContainerAccount>
        Logger.log("get active container accounts by containerId $containerId -> ${accounts.joinToString()}")
        return accounts
    }

    suspend fun getShareRecipient(containerAccountId: String): Member? {
        val dao = containerAccountDao as ContainerAccountDao2
        val query = RoomSQLiteQuery.acquire("SELECT * FROM container_account WHERE id=?", 1)
        query.bindString(1, containerAccountId)
        val signal = createCancellationSignal()
        // Returns null when no row has this id, and the let below then yields a null member.
        val row = CoroutinesRoom.execute(
            dao.db,
            true,
            signal,
            ContainerQueryCallable(dao, query, 2),
        ) as ContainerAccountRecipientRow?
        val member = row?.let { Member(it) }
        Logger.log("get share recipient by containerAccountId $containerAccountId -> $member")
        return member
    }

    suspend fun getShareRecipients(containerId: String): List<Member> {
        // Each active account is looked up again by its itemId, and accounts with no matching row
        // are dropped. For example, three active accounts with one failed lookup give two members.
        val recipients = getActiveContainerAccounts(containerId)
            .mapNotNull { containerAccount ->
                val dao = containerAccountDao as ContainerAccountDao2
                val query = RoomSQLiteQuery.acquire("SELECT * FROM container_account WHERE id=?", 1)
                query.bindString(1, containerAccount.itemId)
                val signal = createCancellationSignal()
                val row = CoroutinesRoom.execute(
                    dao.db,
                    true,
                    signal,
                    ContainerQueryCallable(dao, query, 2),
                ) as ContainerAccountRecipientRow?
                row?.let { Member(it) }
            }
        Logger.log("get share recipients by containerId $containerId -> ${recipients.joinToString()}")
        return recipients
    }

    suspend fun insertOrReplace(containerAccounts: List<ContainerAccount>) {
        // Skips the write and the log for an empty list, which also covers fetchContainerAccount
        // reloading an empty list.
        if (containerAccounts.isEmpty()) return
        val dao = containerAccountDao as ContainerAccountDao2
        CoroutinesRoom.execute(dao.db, true, DatabaseTask3(4, dao, containerAccounts))
        Logger.log("insert container_accounts ${containerAccounts.joinToString()}")
    }

    suspend fun updateContainerAccountOnApi(
        containerId: String,
        accountId: String,
        permission: PermissionV6? = null,
        status: ContainerStatus? = null,
        waitingPeriod: ContainerWaitingPeriod? = null,
        note: String? = null,
    ): Result<ContainerAccountResponse> {
        val result = callApi {
            containerApi.updateContainerAccount(
                containerId, accountId,
                UpdateContainerRecipientRequest(null, permission?.value, status?.value, waitingPeriod?.value, note)
            )
        }
        if (result.isSuccess) {
            val containerAccount = ContainerAccount(result.getOrThrow())
            val dao = containerAccountDao as ContainerAccountDao2
            // REJECTED selects a different update task variant than every other status. A null
            // status uses the same path as a non-rejected one.
            if (status == ContainerStatus.REJECTED) {
                CoroutinesRoom.execute(dao.db, true, DaoUpdateTask(dao, containerAccount, 0))
            } else {
                CoroutinesRoom.execute(dao.db, true, DaoUpdateTask(dao, containerAccount, 1))
            }
        }
        // The note is not included in this log line.
        Logger.log("update container account: containerId: $containerId, accountId: $accountId, permission: $permission, status: $status, waitingPeriod: $waitingPeriod  -> $result ")
        return result
    }
}
