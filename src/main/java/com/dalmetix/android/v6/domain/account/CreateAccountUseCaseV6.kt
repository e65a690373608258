/*
 * Signs up or completes an account on the V6 auth service, then reuses CreateAccountUseCaseV5 for
 * the local vault and device setup, and finishes with a login. The server's account info for the
 * email decides two things: whether a personal account must be created first, and which existence
 * flag the V5 use case gets. Any failure is posted on the bus as a new-device sign-in
 * SyncFinishedEvent, logged, and returned in the Result.
 */
package com.dalmetix.android.v6.domain.account

import com.dalmetix.android.http.beans.AccountResponseV5
import com.dalmetix.android.http.beans.AccountStatus
import com.dalmetix.android.http.exception.ApiId610Exception
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent
import com.dalmetix.android.sync.model.SyncFlow
import com.dalmetix.android.v6.domain.auth.AuthApi
import com.dalmetix.android.v6.repository.AuthRepository
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.AppEventBus
import unnamed.AppLogger
import unnamed.AuthV6Store
import unnamed.ApiClient
import com.google.firebase.perf.FirebasePerformance
import unnamed.PreferenceStore
import unnamed.SecureDatabaseHelper
import unnamed.DatabaseHelper
import unnamed.SettingsRepository

class CreateAccountUseCaseV6(
    private val authRepository: AuthRepository,
    internal val authV6Store: AuthV6Store,
    private val createAccountUseCaseV5: CreateAccountUseCaseV5,
    private val loginV6UseCase: AuthApi,
    internal val apiV5: ApiClient,
    private val appPrefsDataStore: PreferenceStore,
    private val bus: AppEventBus,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun create(email: String, masterPassword: String, deviceVerified: Boolean): Result<Unit> {
        val transaction = FirebasePerformance.startTrace("CreateAccountUseCaseV6")
        return runCatching<Unit> {
            AppLogger.info("CreateAccountUseCaseV6")
            MemoryStore.INSTANCE.EMAIL = email
            MemoryStore.INSTANCE.PASSWORD = masterPassword
            MemoryStore.INSTANCE.DATABASE_KEY = SecureDatabaseHelper.buildHashKey(email, masterPassword)

            // restore deviceUuid if exists
            MemoryStore.INSTANCE.DEVICE_UUID = appPrefsDataStore.getDeviceUuid(email)

            authV6Store.setEmail(email)

            val userInfo = withContext(ioDispatcher) {
                checkResponse(email)
            }

            // Only an account whose email matches exactly counts. A null userInfo or no match
            // leaves this null, which leads to account creation below.
            val userInfoAccount = (userInfo?.accounts as List<AccountResponseV5>?)?.firstOrNull { it.email == email }

            // Both flags need an INCOMPLETE account and differ by master password version: 0 marks
            // a reset, null marks an account created through a share, and any other version sets
            // neither.
            val accountReset =
                userInfoAccount != null && userInfoAccount.status == AccountStatus.INCOMPLETE && userInfoAccount.masterPasswordVersion == 0

            val accountCreatedByShare =
                userInfoAccount != null && userInfoAccount.status == AccountStatus.INCOMPLETE && userInfoAccount.masterPasswordVersion == null

            AppLogger.info("accountReset: $accountReset, accountCreatedByShare: $accountCreatedByShare, deviceVerified: $deviceVerified")

            // create account
            if (userInfoAccount == null || userInfoAccount.status == AccountStatus.NOT_EXISTS || accountCreatedByShare) {
                // An account created by share keeps its server id, while a new one gets a random
                // UUID.
                val userId = userInfoAccount?.id ?: UUID.randomUUID().toString()
                val databaseKey = SecureDatabaseHelper.buildHashKey(email, masterPassword)
                authRepository.createPersonalAccount(userId, email, masterPassword, databaseKey).getOrThrow()
                withContext(ioDispatcher) {
                    setMigrated()
                }
            }

            // The V6 flag is !accountReset. With INCOMPLETE and version 0 it is false, so the V5
            // use case creates the account on the V5 API. With a null version it is true, so the
            // V5 use case only registers an unverified device and stores the email. An
            // ApiId610Exception is ignored, and the flow goes on to login.
            createAccountUseCaseV5.create(email, masterPassword, false, !accountReset, deviceVerified).getOrElse { exception ->
                when (exception) {
                    is ApiId610Exception -> {}
                    else -> {
                        transaction.stop()
                        throw exception
                    }
                }
            }

            // Login reads the device id from MemoryStore after the V5 use case has run, and a
            // failed login throws into the failed Result.
            loginV6UseCase.login(email, masterPassword, MemoryStore.INSTANCE.DEVICE_UUID.orEmpty(), false).getOrThrow()
            // The new vault is keyed with this password, so its version is the user's: the lock
            // screen tells a wrong password from a changed one by it (as a v6 password change does).
            authV6Store.user?.let { withContext(ioDispatcher) { SettingsRepository(DatabaseHelper.getHelper()).setLastMasterPasswordVersion(it.mpVersion) } }
        }.also {
            // Only failures post the event; a successful run posts nothing here.
            it.exceptionOrNull()?.let { exception ->
                bus.post(SyncFinishedEvent(SyncFlow.SIGN_IN_FOR_NEW_DEVICE, exception))
                AppLogger.error(exception)
            }
        }.also {
            transaction.stop()
        }
    }
}
