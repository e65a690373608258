/*
 * Resets a forgotten master password from a recovery code and signs the user back in. The server
 * account is checked first, then the recovery private key is fetched, unlocked with the recovery
 * code and locked again under the new password, email and a fresh nonce. An SRP verifier and that
 * key are sent in a password change, and the SRP session key is used to log in. The auth store is
 * then updated, the local vault is rebuilt under the new key and a sync is started, in that order.
 * Each step's failure returns a failed Result instead of throwing.
 */
package com.dalmetix.android.v6.domain.account

import android.content.Context
import com.google.firebase.perf.metrics.Trace
import com.dalmetix.android.R
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.http.beans.AccountResponseV5
import com.dalmetix.android.http.beans.AccountStatus
import com.dalmetix.android.http.beans.AccountsCheckV6HttpBean
import com.dalmetix.android.http.beans.ChangePostRequest
import com.dalmetix.android.http.beans.LoginRequest
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.sync.model.SyncFlow
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.crypto.KeyringCompanion
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.AuthV6Store
import unnamed.AuthV6Store2
import com.google.firebase.perf.FirebasePerformance
import unnamed.Gf2mArithmetic
import unnamed.Logger
import unnamed.ApiClient
import unnamed.ConfigurationRepository
import unnamed.SecureDatabaseHelper
import unnamed.SettingsRepository
import unnamed.SrpClient
import unnamed.SyncScheduler

class RecoverAccountUseCase(
    private val apiV5: ApiClient,
    private val authV6Store: AuthV6Store,
    private val syncScheduler: SyncScheduler,
    private val cryptoV6: CryptoV6,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The outer runCatching yields a Result that holds a Result: the early returns wrap their
     * failure as its value, and the final getOrElse unwraps it, while an exception thrown anywhere
     * else inside is also turned into a failure.
     */
    suspend fun recover(context: Context, email: String, password: String, recoveryCode: String): Result<Unit> {
        // The trace is stopped in the finally block, so every return path, early or not, closes
        // it.
        val trace: Trace = FirebasePerformance.startTrace("RecoverAccountUseCase")
        try {
            return runCatching {
                Logger.info("RecoverAccountUseCase")
                MemoryStore.INSTANCE.EMAIL = email
                authV6Store.setEmail(email)
                SecureDatabaseHelper.lock()
                val accountsResponseResult =
                    runCatching { withContext(ioDispatcher) { apiV5.checkAccountV6(email) } }
                accountsResponseResult.onFailure {
                    Logger.error(it)
                    return@runCatching Result.failure(it)
                }
                val accountsResponse: AccountsCheckV6HttpBean = accountsResponseResult.getOrThrow()
                // Only the entry whose email matches the given one exactly is used; other accounts
                // in the response are ignored.
                val accountResponse: AccountResponseV5? =
                    (accountsResponse.accounts as List<AccountResponseV5>).find { it.email == email }

                // A missing entry and an entry with status NOT_EXISTS both end with the same
                // localized error.
                if (accountResponse == null || accountResponse.status == AccountStatus.NOT_EXISTS) {
                    Logger.warning("Account not found, email: $email")
                    return@runCatching Result.failure(
                        Exception(context.getString(R.string.AccountDoesNotExists))
                    )
                }

                val recoveryKeyResult =
                    runCatching {
                        withContext(ioDispatcher) { apiV5.fetchRecoveryKey() }.recoveryKey
                    }
                recoveryKeyResult.onFailure {
                    Logger.error(it)
                    return@runCatching Result.failure(it)
                }
                val recoveryKey = recoveryKeyResult.getOrThrow()
                val hashResult = runCatching { SecureDatabaseHelper.buildHashKey(email, password) }
                hashResult.onFailure {
                    return@runCatching Result.failure(it)
                }
                val hash = hashResult.getOrThrow()
                // The same nonce goes into the new passphrase here and into the Account sent to
                // changePassword, so the server receives the value that the key was locked with.
                val nonce = Gf2mArithmetic.randomString()
                val encodedPrivateKey =
                    runCatching {
                        // A failure here is reported as an invalid recovery code, whatever its
                        // cause, since the recovery code is the passphrase that must unlock the
                        // key.
                        KeyringCompanion.encryptPrivateKeyWithNewPassphrase(
                            privateKeyText = recoveryKey,
                            passphrase = recoveryCode,
                            newPassphrase = password + "|" + email + "|" + nonce,
                        )
                    }
                        .getOrElse { ex ->
                            Logger.error(ex)
                            return@runCatching Result.failure(
                                Exception(context.getString(R.string.InvalidRecoveryCode))
                            )
                        }
                        .value
                // Uses the server's SRP parameters and salt from the account check, so the
                // verifier and session key match what the server expects.
                val client =
                    SrpClient(accountsResponse.srp.n, accountsResponse.srp.g, accountsResponse.srp.k, accountsResponse.srp.salt)
                val changePasswordResponse =
                    runCatching {
                        withContext(ioDispatcher) {
                            // Sends the new hash, nonce and re-encrypted key with a fresh SRP
                            // public key and verifier, all computed from the new password.
                            apiV5.changePassword(
                                ChangePostRequest(
                                    ChangePostRequest.Account(accountResponse.id, email, hash, nonce, null, null, null, encodedPrivateKey, null, null, null, null, null, null),
                                    ChangePostRequest.SRP(email, MemoryStore.INSTANCE.DEVICE_UUID, client.publicKey?.toString(16), email, email, client.salt, client.computeVerifier(email, password), true),
                                )
                            )
                        }
                    }
                        .getOrElse {
                            Logger.exception(it)
                            return@runCatching Result.failure(it)
                        }
                // Uses the server public key returned by the password change, so it is valid only
                // for that exchange.
                val srpSessionKey =
                    client.computeSessionKey(email, password, changePasswordResponse.serverPublicKey)
                val responseV6 =
                    try {
                        // The password is set in MemoryStore before login2 and cleared again if
                        // login fails.
                        MemoryStore.INSTANCE.PASSWORD = password
                        withContext(ioDispatcher) { apiV5.login2(LoginRequest(srpSessionKey)) }
                    } catch (e: Exception) {
                        MemoryStore.INSTANCE.PASSWORD = null
                        Logger.exception(e)
                        return@runCatching Result.failure(e)
                    }
                (authV6Store as AuthV6Store2).apply {
                    prefs.edit().putBoolean("pb6_auth_enabled", true).apply()
                    logAuthEnabled()
                    setUser(responseV6.userV6)
                    setPassword(password)
                    setMpChangeRequired(accountResponse.masterPasswordChangeRequired)
                }
                // Runs on the IO dispatcher because it deletes and reopens the database file.
                withContext(ioDispatcher) { postRecovery(context, password) }
                // Starts only after the auth store has been updated. The vault file is new, as on a
                // new device: its flow takes the account's vault before the first-run check.
                syncScheduler.startSync(SyncFlow.SIGN_IN_FOR_NEW_DEVICE)
                Result.success(Unit)
            }
                .getOrElse {
                    Logger.exception(it)
                    Result.failure(it)
                }
        } finally {
            trace.stop()
        }
    }

    /**
     * The vault file was locked with a key of the forgotten password: it is replaced by a new one
     * under the key of [password], which the sync that follows fills. Its version is the user's
     * new one, as after a sign-up, and marked changed, as after a master password change, so the
     * sync uploads the file with it and other devices do not take it for an older password's.
     */
    private fun postRecovery(context: Context, password: String) {
        SecureDatabaseHelper.getDatabaseFile(context).delete()
        // The key is rebuilt from MemoryStore.EMAIL, which recover set to the given email at its
        // start.
        MemoryStore.INSTANCE.DATABASE_KEY = SecureDatabaseHelper.buildHashKey(MemoryStore.INSTANCE.EMAIL, password)
        val database = SecureDatabaseHelper.openInstance(context, MemoryStore.INSTANCE.DATABASE_KEY)
        // If no user is set in the auth store, the master password version is not written.
        authV6Store.user?.let { SettingsRepository(database).setLastMasterPasswordVersion(it.mpVersion) }
        ConfigurationRepository(DatabaseHelperNonSecure.getHelper(context)).setMasterPasswordChanged(true)
    }
}
