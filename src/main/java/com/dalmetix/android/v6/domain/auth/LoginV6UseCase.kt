/*
 * Signs the user in to the v6 backend with SRP, or returns early when the sign-in cannot or need
 * not run. login returns early when no password is available, when a v6 token already exists and
 * no forced login applies, or when the server reports the feature disabled. Otherwise it fetches
 * the account and SRP parameters and obtains a server public key. A complete account does a key
 * exchange; an incomplete one runs setMigrated and then completeAccount. The session key is then
 * computed and login called. On success it checks the local database with checkDatabase, writes
 * the user, password and flags into authV6Store, and passes them to saveFirstPasswordUseCase.
 */
package com.dalmetix.android.v6.domain.auth

import android.content.Context
import com.dalmetix.android.R
import com.dalmetix.android.exception.WrongDbPasswordException
import com.dalmetix.android.http.beans.AccountStatus
import com.dalmetix.android.http.exception.ApiErrorException
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.sync.exception.WrongDbChecksumException
import com.dalmetix.android.v6.database.DatabaseV6
import com.dalmetix.android.v6.repository.AuthRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.AuthV6Store
import unnamed.DatabaseConfig
import unnamed.LazyProvider
import unnamed.Logger
import unnamed.ApiClient
import unnamed.SrpClient
import com.google.firebase.perf.FirebasePerformance
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.http.beans.AccountPatchHttpBean
import com.dalmetix.android.http.beans.MigrationStatus
import com.dalmetix.android.http.exception.ApiId412Exception
import unnamed.AuthV6Store2
import unnamed.DatabaseHelper
import unnamed.HistoryDao
import unnamed.Logger2
import unnamed.SecureItemShareDao
import unnamed.SecureItemDataDao as SharedItemDao

class LoginV6UseCase(
    private val authV6Store: AuthV6Store,
    private val apiV5: ApiClient,
    private val authRepository: AuthRepository,
    private val databaseV6Provider: LazyProvider<DatabaseV6>,
    private val context: Context,
    private val saveFirstPasswordUseCase: SaveFirstPasswordUseCase,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Opening the writable database proves it is usable. On any Throwable it deletes the file
     * named by DatabaseConfig and opens it once more. If that also fails it deletes it again, sets
     * the sync-since value to null and throws WrongDbChecksumException with the PleaseTryAgain
     * text.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun checkDatabase() {
        try {
            databaseV6Provider.get().openHelper.writableDatabase
        } catch (e: Throwable) {
            try {
                val dbName = DatabaseConfig.databaseName()
                Logger.warn(e, "Database is corrupted, deleting: $dbName")
                context.deleteDatabase(dbName)
                databaseV6Provider.get().openHelper.writableDatabase
            } catch (e: Throwable) {
                val dbNameNew = DatabaseConfig.databaseName()
                Logger.warn(e, "Logout. Database is still corrupted: $dbNameNew")
                context.deleteDatabase(dbNameNew)
                authV6Store.setSyncSince(null)
                throw WrongDbChecksumException(context.getString(R.string.PleaseTryAgain))
            }
        }
    }

    /**
     * Reads the master password version from the v5 API; any exception becomes null, and a null
     * makes the caller skip its version comparison.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun fetchV5MP(): Int? =
        try {
            withContext(ioDispatcher) { MasterPasswordUseCase(apiV5).userMasterPassword.mpVersion }
        } catch (e: Exception) {
            null
        }

    /**
     * The early exits also return success, so a success Result alone does not mean a v6 login took
     * place; errors thrown inside runCatching, including those from getOrThrow, come back as the
     * failed Result.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    suspend fun login(email: String, password: String?, accountName: String, forceV6: Boolean): Result<Unit> {
        val trace = FirebasePerformance.startTrace("LoginV6UseCase")
        try {
            val result: Result<Unit> = runCatching {
                Logger.info("LoginV6UseCase")
                var isForceV6 = forceV6

                // An explicit password takes precedence; otherwise the stored v6 password is used,
                // and if both are null the method exits below.
                val masterPassword = password ?: authV6Store.password
                val token = authV6Store.user?.token

                // A token with null masterPasswords forces a full login even when forceV6 is
                // false.
                if (token != null && authV6Store.user?.masterPasswords == null) {
                    Logger.info("User is logged in but masterPasswords is null")
                    isForceV6 = true
                }

                if (masterPassword == null) {
                    // so, user opened the app by pin or fingerprint, nothing about database or login should be loaded
                    Logger.info("pin/fingerprint login, cannot load v6 data without password")
                    return@runCatching
                }

                // With a token and no forced login the existing session is kept and only the
                // database is checked.
                if (!isForceV6 && authV6Store.user?.token != null) {
                    Logger.info("User already logged in on v6")
                    checkDatabase()
                    return@runCatching
                }

                if (!authRepository.isPb6AuthEnabled()) {
                    Logger.info("pb6AuthEnabled is false on api")
                    return@runCatching
                }

                // getOrThrow turns a repository failure into an exception, which the surrounding
                // runCatching returns as the failed Result.
                val (account, srpKeysBean) = authRepository.getAccountAndSrpData(email).getOrThrow()

                val srpClient =
                    SrpClient(
                        srpKeysBean.n,
                        srpKeysBean.g,
                        srpKeysBean.k,
                        srpKeysBean.salt
                    )

                val serverPublicKey: String

                val isComplete = account.status == AccountStatus.COMPLETE
                val isSrpConfigured = account.srpConfigured
                // The client public key is sent as a base-16 string; a null key aborts the login.
                val srpClientPublicKey =
                    srpClient.publicKey?.toString(16) ?: throw Exception("Client public key is null")
                // The secondary email is used only when emailChangeRequired is exactly true. The
                // username then falls back to the partner portal username, then to the typed
                // email.
                val secondaryEmail =
                    account.secondaryEmail.takeIf { account.emailChangeRequired == true }
                val realUsername = secondaryEmail ?: account.partnerPortalUsername ?: email
                val status = account.status
                val mpVersion = account.masterPasswordVersion
                val masterPasswordChangeRequired = account.masterPasswordChangeRequired
                Logger.info(
                    "Status: $status, srpConfigured: $isSrpConfigured, username: $realUsername," +
                        " mpVersion: $mpVersion, masterPasswordChangeRequired: $masterPasswordChangeRequired"
                )
                // For a complete account the key comes from getServerPublicKey2. When SRP is not
                // yet configured, the call also carries the secondary email, the username, the
                // salt and a verifier computed from realUsername and the password, with
                // mustSetVerifier true. When SRP is configured, all of these are null.
                if (isComplete) {
                    val newSecondary = (secondaryEmail ?: email).takeIf { !isSrpConfigured }
                    val newUsername = realUsername.takeIf { !isSrpConfigured }
                    val verifier =
                        if (!isSrpConfigured) srpClient.computeVerifier(realUsername, masterPassword) else null
                    val mustSetVerifier = true.takeIf { !isSrpConfigured }
                    serverPublicKey =
                        authRepository.getServerPublicKey2(
                            email = email,
                            accountName = accountName,
                            srpClientPublicKey = srpClientPublicKey,
                            secondaryEmail = newSecondary,
                            username = newUsername,
                            salt = srpClient.salt.takeIf { !isSrpConfigured },
                            verifier = verifier,
                            mustSetVerifier = mustSetVerifier
                        ).getOrThrow()
                } else {
                    // An incomplete account first gets setMigrated on ioDispatcher;
                    // completeAccount then receives the username, password, account name and
                    // organization and returns the server key.
                    withContext(ioDispatcher) { setMigrated() }

                    serverPublicKey = authRepository.completeAccount(
                        email = email,
                        username = realUsername,
                        password = masterPassword,
                        accountName = accountName,
                        organizationName = account.organization,
                        srpClient = srpClient
                    ).getOrThrow()
                }

                val sessionKey = srpClient.computeSessionKey(realUsername, masterPassword, serverPublicKey)
                // The previous in-memory password is kept so it can be put back if the login call
                // fails.
                val oldPassword = MemoryStore.INSTANCE.PASSWORD
                MemoryStore.INSTANCE.PASSWORD = masterPassword

                val userV6Result = authRepository.login(sessionKey = sessionKey)
                userV6Result.exceptionOrNull()?.let { e ->
                    Logger.error(e)
                    MemoryStore.INSTANCE.PASSWORD = oldPassword
                    // Only an ApiErrorException with code 412 and id 482 becomes
                    // WrongDbPasswordException; other login errors are thrown by getOrThrow below.
                    // When no user is stored yet and the v5 version is higher, for example v5
                    // version 3 against v6 version 2, the PleaseUseWebPassword message is used
                    // instead.
                    if (e is ApiErrorException && e.code == 412 && e.id == 482) {
                        if (authV6Store.user == null) {
                            val mpVersionV5 = fetchV5MP()
                            Logger.info("v6Login failed, mp_version v6: $mpVersion, mp_version v5: $mpVersionV5")
                            if (mpVersionV5 != null && mpVersion != null && mpVersionV5 > mpVersion) {
                                throw WrongDbPasswordException(context.getString(R.string.PleaseUseWebPassword))
                            }
                        }
                        throw WrongDbPasswordException(context)
                    }
                }
                // A successful result carrying a null user still ends as a failure.
                val userV6 =
                    userV6Result.getOrThrow() ?: throw Exception("UserV6 is null")
                Logger.info(
                    "v6Login successful, userV6: $userV6, mp_version: $mpVersion, " +
                        "masterPasswordChangeRequired: $masterPasswordChangeRequired"
                )
                // The database is checked before the user and password are stored, so a database
                // failure leaves those two values in authV6Store as they were.
                checkDatabase()

                authV6Store.setMpChangeRequired(masterPasswordChangeRequired)

                (authV6Store as AuthV6Store2).prefs.edit().putBoolean("pb6_auth_enabled", true).apply()
                authV6Store.logAuthEnabled()
                authV6Store.user = userV6
                authV6Store.password = masterPassword

                // A failure here is returned as a failure even though authV6Store already holds
                // the new user and password.
                saveFirstPasswordUseCase(userV6, masterPassword, userV6.publicKey).getOrThrow()
            }
            result.exceptionOrNull()?.let { Logger.error(it) }
            return result
        } finally {
            // Runs on every path, including the early returns from the runCatching block and
            // thrown errors.
            trace.stop()
        }
    }

    // If migration is already complete, then return, don't call the _api again.
    // If the user has secure items, then don't call the _api.
    private suspend fun setMigrated() {
        if (authV6Store.migrationStatus == MigrationStatus.COMPLETE) {
            return
        }
        val databaseHelper = DatabaseHelper.getHelper()
        val secureItemDao = databaseHelper.getDao(SecureItem::class.java)
        val historyDao = HistoryDao(databaseHelper)
        val secureItemShareDao = SecureItemShareDao(databaseHelper, 0)
        val sharedItemDao = SharedItemDao(databaseHelper)
        val qb = secureItemDao.queryBuilder()
        // activeItemsWhere adds its conditions to the query builder, here with null for both extra
        // arguments, and countOf counts the matching rows; a single match is enough to skip the
        // patch.
        SecureItemBll.activeItemsWhere(qb, null, null)
        if (qb.countOf() > 0) {
            Logger2.info("setMigrated skipped, user has secure items")
            return
        }
        Logger2.info("setMigrated")
        // The patch passes null for the first eight arguments and COMPLETE as the migration
        // status; the local status is set only after this call returns without throwing.
        apiV5.patchAccount(
            AccountPatchHttpBean(null, null, null, null, null, null, null, null, MigrationStatus.COMPLETE)
        )
        (authV6Store as AuthV6Store2).migrationStatus = MigrationStatus.COMPLETE
    }
}
