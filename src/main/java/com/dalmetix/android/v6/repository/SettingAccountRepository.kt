/*
 * Keeps account settings in a local Room database in step with a remote API. Each method casts the
 * DAO to its concrete implementation and runs a Room callable through CoroutinesRoom.execute, then
 * logs. Writes run as transactions, and reads carry a cancellation signal. updateOnApi sends a
 * patch and then stores the entity the server returns.
 */
package com.dalmetix.android.v6.repository

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dalmetix.android.v6.api.api.SettingAccountApi
import com.dalmetix.android.v6.repository.base.BaseRepository
import unnamed.Logger
import unnamed.SettingAccountDao
import unnamed.SettingAccountDatabaseImpl
import unnamed.SettingAccount
import unnamed.SettingAccountQueryCallable
import unnamed.BackgroundCallable

class SettingAccountRepository(
    context: Context,
    private val database: SettingAccountDao,
    private val settingAccountApi: SettingAccountApi,
) : BaseRepository(context) {
    suspend fun deletedOnApi(accounts: Set<String>) {
        // An empty set returns at once, so no transaction is opened and nothing is logged.
        if (accounts.isEmpty()) return
        // The cast throws ClassCastException if a different SettingAccountDao implementation
        // is passed in.
        val dao = database as SettingAccountDatabaseImpl
        // The true flag runs the callable inside a Room transaction.
        CoroutinesRoom.execute(dao.db, true, BackgroundCallable(accounts, dao))
        Logger.log("delete $TABLE ${accounts.joinToString()}")
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getItemsToSync(): List<SettingAccount> {
        val dao = database as SettingAccountDatabaseImpl
        // Rows with a non-null changes column form the list returned for syncing; the query has
        // zero bound arguments.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM setting_account WHERE changes IS NOT NULL", 0)
        val signal = createCancellationSignal()
        // Passing false opens no transaction, and the signal lets coroutine cancellation abort the
        // query; the unchecked list cast is why the suppression sits above.
        return (CoroutinesRoom.execute(dao.db, false, signal, SettingAccountQueryCallable(dao, query, 1))
                as List<SettingAccount>).also {
            Logger.log("get $TABLE to sync: ${it.size}")
        }
    }

    suspend fun getSettings(account: String): SettingAccount? {
        val dao = database as SettingAccountDatabaseImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM setting_account WHERE account = ?", 1)
        // Bind indexes are 1-based and fill the single placeholder declared by the count of 1.
        query.bindString(1, account)
        val signal = createCancellationSignal()
        // The nullable cast lets an account with no row yield null.
        return (CoroutinesRoom.execute(dao.db, false, signal, SettingAccountQueryCallable(dao, query, 0))
                as SettingAccount?).also {
            Logger.log("get setting_account for account: $account")
        }
    }

    suspend fun insertOrReplace(items: List<SettingAccount>) {
        // An empty list returns before any database work or logging.
        if (items.isEmpty()) return
        val dao = database as SettingAccountDatabaseImpl
        CoroutinesRoom.execute(dao.db, true, BackgroundCallable(2, dao, items))
        Logger.log("insert $TABLE ${items.joinToString()}")
    }

    suspend fun saveSettings(item: SettingAccount) {
        val dao = database as SettingAccountDatabaseImpl
        CoroutinesRoom.execute(dao.db, true, BackgroundCallable(1, dao, item))
        Logger.log("save $TABLE: $item")
    }

    suspend fun setSynced(account: String) {
        val dao = database as SettingAccountDatabaseImpl
        CoroutinesRoom.execute(dao.db, true, BackgroundCallable(3, dao, account))
        Logger.log("set setting_account $account synced")
    }

    suspend fun updateOnApi(item: SettingAccount): Result<SettingAccount> {
        // If the API call fails, map and onSuccess are skipped, so the local row stays as it was
        // and the failed Result is returned.
        return callApi {
            settingAccountApi.patchSettingAccount(item)
        }.map(::SettingAccount).onSuccess {
            // Store the entity returned by the API locally
            val dao = database as SettingAccountDatabaseImpl
            CoroutinesRoom.execute(dao.db, true, BackgroundCallable(1, dao, it))
        }
    }

    companion object {
        /**
         * This constant is used only as a label in log messages.
         */
        private const val TABLE = "setting_accounts"
    }
}
