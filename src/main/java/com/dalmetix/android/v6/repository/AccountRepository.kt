/*
 * Reads account rows through Room queries built by hand against the AccountDaoImpl instance, and
 * fetches or patches accounts through AccountApi inside callApi. Each method casts accountDao to
 * AccountDaoImpl to reach its db and runs its work with CoroutinesRoom.execute, as a plain read
 * or, for writes, as a transaction. API results become AccountEntity values. Successful patches
 * and email lookups are written back to the table, while fetchAccount returns API data without
 * storing it. Each method except get logs its input and outcome unless it returns early on empty
 * input.
 */
package com.dalmetix.android.v6.repository

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder
import com.dalmetix.android.v6.api.api.AccountApi
import com.dalmetix.android.v6.api.model.PatchAccountRequest
import com.dalmetix.android.v6.api.model.PatchWorkKeysRequest
import com.dalmetix.android.v6.repository.base.BaseRepository
import unnamed.AccountDao
import unnamed.AccountDaoImpl
import unnamed.AccountEntity
import unnamed.AccountQueryCallable
import unnamed.DatabaseTask3
import unnamed.Logger

/**
 * Accounts of the v6 vault: rows of the account table and the AccountApi requests that fetch or
 * patch them; each request runs inside the callApi block of BaseRepository.
 */
class AccountRepository(
    context: Context,
    val accountDao: AccountDao,
    val accountApi: AccountApi,
) : BaseRepository(context) {

    /**
     * Returns the stored row for id, or null when none matches; no API call is made.
     */
    suspend fun get(id: String): AccountEntity? {
        val dao = accountDao as AccountDaoImpl
        // The second argument is the count of bind arguments, matching the single placeholder
        // bound next.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM account WHERE id=?", 1)
        query.bindString(1, id)
        // The signal lets Room cancel the query if the calling coroutine is cancelled.
        val cancellationSignal = createCancellationSignal()
        return (CoroutinesRoom.execute(dao.db, false, cancellationSignal, AccountQueryCallable(dao, query, 0)) as AccountEntity?).also {
            Logger.log("get account by id $id -> $it")
        }
    }

    /**
     * Looks up each email in turn; the first failed call ends the loop and returns that failure,
     * while accounts already stored for earlier emails stay in the table.
     */
    suspend fun getAccountsByEmailFromApi(emails: Set<String>): Result<List<AccountEntity>> {
        if (emails.isEmpty()) {
            return Result.success(emptyList())
        }

        return buildList {
            emails.forEach { email ->
                val result = callApi { accountApi.getAccountByEmail(email) }
                when {
                    result.isSuccess -> result.getOrThrow().results.forEach { entity ->
                        val account = AccountEntity(entity)
                        // Each account is written as soon as it is mapped, so its row persists
                        // even if a later email fails.
                        insertOrReplace(listOf(account))
                        add(account)
                    }

                    else -> return Result.failure(result.exceptionOrNull() ?: Exception("Unknown error"))
                }
            }
        }.also {
            Logger.log("get account by emails ${emails.joinToString()} from api-> $it")
        }.let {
            Result.success(it)
        }
    }

    suspend fun fetchAccount(id: String): Result<AccountEntity> {
        val dao = accountDao as AccountDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM account WHERE id=?", 1)
        query.bindString(1, id)
        val cancellationSignal = createCancellationSignal()
        val account = CoroutinesRoom.execute(dao.db, false, cancellationSignal, AccountQueryCallable(dao, query, 0)) as AccountEntity?
        // A stored account is only used when its details are present; otherwise it is loaded from the API
        val result = if (account?.publicKey != null) {
            Result.success(account)
        } else {
            // The API result is mapped to an AccountEntity but is not written to the table here.
            callApi { accountApi.get(id) }.map(::AccountEntity)
        }
        return result.also {
            Logger.log("load account $id -> $it")
        }
    }

    /**
     * The empty check avoids building "IN ()", which SQLite rejects as invalid syntax.
     */
    suspend fun getAccountsByEmails(emails: ArrayList<String>): List<AccountEntity> {
        if (emails.isEmpty()) {
            return emptyList()
        }

        val dao = accountDao as AccountDaoImpl
        val builder = newStringBuilder()
        builder.append("SELECT * FROM account WHERE email in (")
        val size = emails.size
        // For three emails this yields "email in (?,?,?)", and acquire below reserves three bind
        // slots to match.
        appendPlaceholders(builder, size)
        val sql = builder.append(")").toString()
        val query = RoomSQLiteQuery.acquire(sql, size)
        // Bind positions are 1-based and follow the list order, one per placeholder.
        var index = 1
        for (email in emails) {
            query.bindString(index, email)
            index++
        }
        val cancellationSignal = createCancellationSignal()
        // Unlike get, the callable here is built with 1 and its result is cast to a list of
        // entities.
        @Suppress("UNCHECKED_CAST")
        return (CoroutinesRoom.execute(dao.db, false, cancellationSignal, AccountQueryCallable(dao, query, 1)) as List<AccountEntity>)
            .also { Logger.log("get accounts by emails ${emails.joinToString()} -> ${it.joinToString()}") }
    }

    suspend fun updateAccountOnApi(
        accountId: String,
        patchAccountInfoRequest: PatchAccountRequest,
    ): Result<AccountEntity> = callApi { accountApi.patch(accountId, patchAccountInfoRequest) }.map(::AccountEntity).also {
        // The table is touched only on a successful response, inside a transaction; the log line
        // runs either way.
        if (it.isSuccess) {
            val dao = accountDao as AccountDaoImpl
            CoroutinesRoom.execute(dao.db, true, DatabaseTask3(dao, it.getOrThrow(), 1))
        }
        Logger.log("update account $accountId, request: $patchAccountInfoRequest -> $it")
    }

    suspend fun patchWorkKeysRequest(
        accountId: String,
        patchWorkKeysRequest: PatchWorkKeysRequest
    ): Result<AccountEntity> = callApi { accountApi.patchWorkKeysRequest(accountId, patchWorkKeysRequest) }.map(::AccountEntity).also {
        // As in updateAccountOnApi, only a successful response is written back, and the failure
        // result is still returned and logged.
        if (it.isSuccess) {
            val dao = accountDao as AccountDaoImpl
            CoroutinesRoom.execute(dao.db, true, DatabaseTask3(dao, it.getOrThrow(), 1))
        }
        Logger.log("patch work keys, account $accountId, request: $patchWorkKeysRequest -> $it")
    }

    /**
     * An empty set returns before any database work or logging.
     */
    suspend fun deletedOnApi(ids: Set<String>) {
        if (ids.isEmpty()) {
            return
        }

        val dao = accountDao as AccountDaoImpl
        // Passes the ids to DatabaseTask3 in a transaction; unlike the other writes, the dao is
        // the last argument and the ids come second.
        CoroutinesRoom.execute(dao.db, true, DatabaseTask3(0, ids, dao))
        Logger.log("delete accounts ${ids.joinToString()}")
    }

    /**
     * Empty lists return early, so nothing is written or logged for them.
     */
    suspend fun insertOrReplace(accounts: List<AccountEntity>) {
        if (accounts.isEmpty()) {
            return
        }

        val dao = accountDao as AccountDaoImpl
        CoroutinesRoom.execute(dao.db, true, DatabaseTask3(dao, accounts, 2))
        Logger.log("insert accounts ${accounts.joinToString()}")
    }
}
