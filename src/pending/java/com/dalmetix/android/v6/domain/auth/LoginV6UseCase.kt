package com.dalmetix.android.v6.domain.auth

import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.http.beans.AccountPatchHttpBean
import com.dalmetix.android.http.beans.MigrationStatus
import com.dalmetix.android.http.exception.ApiId412Exception
import com.dalmetix.android.store.MemoryStore
import unnamed.AuthV6Store
import unnamed.DatabaseHelper
import unnamed.HistoryDao
import unnamed.Logger2
import unnamed.ApiClient
import unnamed.SecureItemShareDao
import unnamed.SharedItemDao

class LoginV6UseCase(
    private val authV6Store: AuthV6Store,
    private val apiV5: ApiClient,
    private val email: String,
) {

    /**
     * Returns the account's master password version. A response without an account status becomes
     * an ApiId412Exception carrying this use case's email.
     */
    private suspend fun fetchV5MP(): Int {
        val accountStatusResponse = apiV5.checkAccount2(MemoryStore.EMAIL, MemoryStore.DEVICE_UUID)
        val accountStatus = accountStatusResponse.accountStatusHttpBean ?: throw ApiId412Exception(email)
        return accountStatus.masterPasswordVersion
    }

    // If migration is already complete, then return, don't call the _api again.
    // If the user has secure items, then don't call the _api.
    private suspend fun setMigrated() {
        // An already COMPLETE status skips both the local item count and the network call.
        if (authV6Store.migrationStatus == MigrationStatus.COMPLETE) {
            return
        }
        val databaseHelper = DatabaseHelper.getHelper()
        val secureItemDao = databaseHelper.getDao(SecureItem::class.java)
        val historyDao = HistoryDao(databaseHelper)
        val secureItemShareDao = SecureItemShareDao(databaseHelper)
        val sharedItemDao = SharedItemDao(databaseHelper, 0)
        val qb = secureItemDao.queryBuilder()
        // Only items matching SecureItemBll.activeItemsWhere with no extra filters are counted.
        // Any such item leaves the account unpatched.
        SecureItemBll.activeItemsWhere(qb, null, null)
        if (qb.countOf() > 0) {
            Logger2.info("setMigrated skipped, user has secure items")
            return
        }
        Logger2.info("setMigrated")
        // Reached only when the local database holds no active secure items.
        apiV5.patchAccount(
            AccountPatchHttpBean(
                migrationStatus = MigrationStatus.COMPLETE
            )
        )
        authV6Store.migrationStatus
    }

}
