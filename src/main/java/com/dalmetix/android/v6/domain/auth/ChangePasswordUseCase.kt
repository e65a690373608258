/*
 * Changes the signed-in user's master password on the server and then logs in again with the new
 * one. The steps run in a fixed order. The new password goes to saveFirstPasswordUseCase, the
 * account is checked by email, and a hash key is built from email and new password. The private
 * key is re-encrypted with a fresh secret, ChangePasswordUseCaseChangeResponse sends the change,
 * and an SRP session key built from its server public key drives a new login. Every error ends the
 * call as a failure Result rather than an exception, and authV6Store is written only after that
 * login succeeds.
 */
package com.dalmetix.android.v6.domain.auth

import com.dalmetix.android.http.beans.AccountResponseV5
import android.content.Context
import com.dalmetix.android.R
import com.dalmetix.android.http.beans.AccountStatus
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.v6.crypto.CryptoV6
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.AuthV6Store
import unnamed.Gf2mArithmetic
import unnamed.Logger2
import unnamed.SecureDatabaseHelper
import com.dalmetix.android.http.beans.LoginRequest
import unnamed.ApiClient
import unnamed.SrpClient

class ChangePasswordUseCase(
    private val authV6Store: AuthV6Store,
    private val apiV5: ApiClient,
    private val crypto: CryptoV6,
    private val ioDispatcher: CoroutineDispatcher,
    private val saveFirstPasswordUseCase: SaveFirstPasswordUseCase,
) {

    /**
     * Network calls run on ioDispatcher, while the hash key, the re-encryption and the session key
     * are computed on the caller's dispatcher; the first error met is returned and no later step
     * runs.
     */
    suspend operator fun invoke(context: Context, oldPassword: String, newPassword: String): Result<Unit> {
        Logger2.info("ChangePasswordUseCase")
        // Without a stored user there is no email or public key to work with, so the flow stops
        // before any other step.
        val user = authV6Store.user ?: return Result.failure(Exception("User not found"))
        val userEmail = user.email
        // This runs before the server is contacted, and a failure from it ends the flow at once
        // with that same error.
        saveFirstPasswordUseCase.invoke(user, newPassword, user.publicKey).onFailure {
            return Result.failure(it)
        }
        val checkResponse = runCatching {
            withContext(ioDispatcher) { apiV5.checkAccountV6(userEmail) }
        }.getOrElse {
            Logger2.warn(it)
            return Result.failure(it)
        }
        // The accounts list is cast to AccountResponseV5 items, and only the entry whose email
        // equals the stored email exactly is used; an empty list or one holding only other emails
        // yields null.
        val account = (checkResponse.accounts as List<AccountResponseV5>).firstOrNull { it.email == userEmail }
        // A missing entry and an entry with status NOT_EXISTS are handled alike, both producing
        // the localized AccountDoesNotExists message.
        if (account == null || account.status == AccountStatus.NOT_EXISTS) {
            Logger2.warn("Account not found, email: $userEmail")
            return Result.failure(Exception(context.getString(R.string.AccountDoesNotExists)))
        }
        val userH = runCatching { SecureDatabaseHelper.buildHashKey(userEmail, newPassword) }.getOrElse {
            return Result.failure(it)
        }
        // One secret is drawn per call and handed both to the private-key re-encryption and to the
        // change request, so both use the same value.
        val v = Gf2mArithmetic.newSecret()
        val privateKeyCiphertext = runCatching {
            crypto.encryptPrivateKeyWithNewPassword(
                userEmail,
                oldPassword,
                newPassword,
                v
            )
        }.getOrElse {
            Logger2.warn(it)
            return Result.failure(it)
        }.value
        // The SRP client uses the n, g, k and salt values returned by the account check above.
        val srp = SrpClient(checkResponse.srp.n, checkResponse.srp.g, checkResponse.srp.k, checkResponse.srp.salt)
        val changeResponse = try {
            withContext(ioDispatcher) {
                // The helper is built and invoked in one expression on ioDispatcher; only its
                // serverPublicKey is read afterwards.
                ChangePasswordUseCaseChangeResponse(
                    user,
                    apiV5,
                    crypto,
                    account,
                    v,
                    newPassword,
                    userEmail,
                    userH,
                    privateKeyCiphertext,
                    srp
                )()
            }
        } catch (e: Exception) {
            Logger2.error(e)
            return Result.failure(e)
        }
        // The session key is derived from the email, the new password and the server public key
        // returned by the change request.
        val sessionKey = srp.computeSessionKey(userEmail, newPassword, changeResponse.serverPublicKey)
        val loginResponse = try {
            // The new password sits in MemoryStore.INSTANCE.PASSWORD during login. If login fails it
            // reverts to oldPassword, and authV6Store keeps its previous user and password.
            MemoryStore.INSTANCE.PASSWORD = newPassword
            withContext(ioDispatcher) {
                apiV5.login2(LoginRequest(sessionKey))
            }
        } catch (e: Exception) {
            // Restore the previous password when the new login fails
            MemoryStore.INSTANCE.PASSWORD = oldPassword
            Logger2.error(e)
            return Result.failure(e)
        }
        // Reached only after login succeeds: the store takes the user returned by the login and
        // the new password, and the change-required flag is cleared.
        authV6Store.user = loginResponse.userV6
        authV6Store.password = newPassword
        authV6Store.setMpChangeRequired(false)
        return Result.success(Unit)
    }

}
