package com.dalmetix.android.v6.repository

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dalmetix.android.v6.api.api.SettingAccountApi
import com.dalmetix.android.v6.repository.base.BaseRepository
import unnamed.LogUtils
import com.dalmetix.android.v6.repository.SettingAccountDatabase
import unnamed.SettingAccountDatabaseImpl
import unnamed.SettingAccountEntity
import unnamed.SettingAccountQueryCallable
import unnamed.SettingAccountWriteCallable

class SettingAccountRepository(
    context: Context,
    private val database: SettingAccountDatabase,
    private val settingAccountApi: SettingAccountApi,
) : BaseRepository(context) {
    suspend fun deletedOnApi(accounts: Set<String>) {
        // An empty set skips the transaction and the log line.
        if (accounts.isEmpty()) return
        // The cast throws ClassCastException if a different SettingAccountDatabase implementation
        // is passed in.
        val dao = database as SettingAccountDatabaseImpl
        // Passing true runs the write inside a Room transaction.
        CoroutinesRoom.execute(dao.db, true, SettingAccountWriteCallable(accounts, dao))
        LogUtils.log("delete $TABLE ${accounts.joinToString()}")
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getItemsToSync(): List<SettingAccountEntity> {
        val dao = database as SettingAccountDatabaseImpl
        // Rows whose changes column is non-null are the ones still waiting to be sent to the API.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM setting_account WHERE changes IS NOT NULL", 0)
        // Lets coroutine cancellation abort the running read query.
        val signal = createCancellationSignal()
        return (CoroutinesRoom.execute(dao.db, false, signal, SettingAccountQueryCallable(dao, query, 1))
                as List<SettingAccountEntity>).also {
            LogUtils.log("get $TABLE to sync: ${it.size}")
        }
    }

    suspend fun getSettings(account: String): SettingAccountEntity? {
        val dao = database as SettingAccountDatabaseImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM setting_account WHERE account = ?", 1)
        // Binding indexes are 1-based, matching the single placeholder.
        query.bindString(1, account)
        val signal = createCancellationSignal()
        return (CoroutinesRoom.execute(dao.db, false, signal, SettingAccountQueryCallable(dao, query, 0))
                as SettingAccountEntity?).also {
            LogUtils.log("get setting_account for account: $account")
        }
    }

    suspend fun insertOrReplace(items: List<SettingAccountEntity>) {
        if (items.isEmpty()) return
        val dao = database as SettingAccountDatabaseImpl
        CoroutinesRoom.execute(dao.db, true, SettingAccountWriteCallable(2, dao, items))
        LogUtils.log("insert $TABLE ${items.joinToString()}")
    }

    suspend fun saveSettings(item: SettingAccountEntity) {
        val dao = database as SettingAccountDatabaseImpl
        CoroutinesRoom.execute(dao.db, true, SettingAccountWriteCallable(1, dao, item))
        LogUtils.log("save $TABLE: $item")
    }

    suspend fun setSynced(account: String) {
        val dao = database as SettingAccountDatabaseImpl
        CoroutinesRoom.execute(dao.db, true, SettingAccountWriteCallable(3, dao, account))
        LogUtils.log("set setting_account $account synced")
    }

    suspend fun updateOnApi(item: SettingAccountEntity): Result<SettingAccountEntity> {
        return callApi {
            settingAccountApi.update(account = item.account, body = item.toRequest())
        }.map(::SettingAccountEntity).onSuccess {
            // Store the entity returned by the API locally
            val dao = database as SettingAccountDatabaseImpl
            // This runs only on success, so a failed call leaves the local row and its pending
            // changes untouched.
            CoroutinesRoom.execute(dao.db, true, SettingAccountWriteCallable(1, dao, it))
        }
    }

    companion object {
        /**
         * Used only in log text; the queries name the setting_account table directly.
         */
        private const val TABLE = "setting_accounts"
    }
}
