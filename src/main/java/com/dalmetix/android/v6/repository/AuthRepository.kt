/*
 * Runs the account lookup, the two-step SRP sign-in and account completion and creation against
 * ApiClient, each call on ioDispatcher and returned as a Kotlin Result. A sign-in first calls
 * getAccountAndSrpData, then getServerPublicKey2 or completeAccount to get the server public key,
 * then login with the session key the SRP client derives. Completion and creation share one key
 * scheme: makeKeys from the email and "password|email|randomCode", further vault key pairs from
 * makeKeysAndEncryptPrivateKey against the new account public key, and "randomCode|password"
 * encrypted with that key. The class keeps no state of its own beyond its constructor
 * dependencies.
 */
package com.dalmetix.android.v6.repository

import android.content.Context
import com.dalmetix.android.R
import com.dalmetix.android.http.beans.AccountResponseV5
import com.dalmetix.android.http.beans.AccountStatus
import com.dalmetix.android.http.beans.AccountsCheckV6HttpBean
import com.dalmetix.android.http.beans.ChangePostRequest
import com.dalmetix.android.http.beans.CreateRequest
import com.dalmetix.android.http.beans.LoginRequest
import com.dalmetix.android.http.beans.ServerResponseHttpBean
import com.dalmetix.android.http.beans.SrpHttpBean
import com.dalmetix.android.v6.model.UserV6
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.repository.base.BaseRepository
import unnamed.ApiClient
import unnamed.Logger2
import unnamed.Gf2mArithmetic
import unnamed.SecureDatabaseHelper
import unnamed.SrpClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The v6 sign-in and sign-up exchanges on the v5 API. All network and key work runs on
 * ioDispatcher.
 */
class AuthRepository(
    private val context: Context,
    private val apiV5: ApiClient,
    private val cryptoV6: CryptoV6,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository(context) {

    /**
     * Not wrapped in Result, so any exception from the account call reaches the caller. True only
     * when the account response carries a v6 user.
     */
    suspend fun isPb6AuthEnabled(): Boolean {
        val accountResponse = withContext(ioDispatcher) { apiV5.account }
        return accountResponse.userV6 != null
    }

    /**
     * Returns the matching account together with the SRP values of the same response. Every
     * public call here catches any Exception, logs it and returns Result.failure instead of
     * throwing; this one rethrows CancellationException.
     */
    suspend fun getAccountAndSrpData(email: String): Result<Pair<AccountResponseV5, SrpHttpBean>> = try {
        // One response holds both the account list and the SRP values, so the returned pair always
        // comes from the same server answer.
        val checkResponse: AccountsCheckV6HttpBean = withContext(ioDispatcher) {
            apiV5.checkAccountV6(email)
        }
        // The first account with a matching email decides; its status is checked afterwards
        @Suppress("UNCHECKED_CAST")
        val account = (checkResponse.accounts as List<AccountResponseV5>).find { it.email == email }
        // A missing account and one with status NOT_EXISTS give the same localized failure, so
        // callers cannot tell them apart.
        if (account == null || account.status == AccountStatus.NOT_EXISTS) {
            Logger2.warn("Account not found, email: $email")
            Result.failure(Exception(context.getString(R.string.AccountDoesNotExists)))
        } else {
            Result.success(account to checkResponse.srp)
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still cancels the caller instead of becoming a failed
        // Result.
        throw e
    } catch (e: Exception) {
        Logger2.error(e)
        Result.failure(e)
    }

    /**
     * Starts the SRP exchange of a complete account and returns the server public key. The SRP
     * username, salt and verifier are sent only while the account's SRP is not set up yet.
     */
    suspend fun getServerPublicKey2(
        email: String,
        accountName: String,
        srpClientPublicKey: String,
        secondaryEmail: String?,
        username: String?,
        salt: String?,
        verifier: String?,
        mustSetVerifier: Boolean?
    ): Result<String> = try {
        val changeResponse = withContext(ioDispatcher) {
            // Only the email is filled in on the account part; every other account field is sent
            // as null.
            val account = ChangePostRequest.Account(
                null,
                email,
                null,
                null,
                null,
                null, null, null, null, null, null, null, null, null,
            )
            // Arguments are positional. completeAccount fills the same constructor with the
            // username first and the email in the fifth slot.
            val srp = ChangePostRequest.SRP(
                email,
                accountName,
                srpClientPublicKey,
                username,
                secondaryEmail,
                salt,
                verifier,
                mustSetVerifier
            )
            // The change-password endpoint starts the exchange, and only serverPublicKey is read
            // from its response.
            apiV5.changePassword(ChangePostRequest(account, srp))
        }
        Result.success(changeResponse.serverPublicKey)
    } catch (e: Exception) {
        Logger2.error(e)
        Result.failure(e)
    }

    /**
     * Ends the SRP exchange: the session key the SRP client computed is the proof the server
     * checks. On success the response carries the v6 user.
     */
    suspend fun login(sessionKey: String): Result<UserV6?> = try {
        // A successful call with no v6 user in the response yields success(null), not a failure.
        val loginResponse = withContext(ioDispatcher) { apiV5.login2(LoginRequest(sessionKey)) }
        Result.success(loginResponse.userV6)
    } catch (e: Exception) {
        Logger2.error(e)
        Result.failure(e)
    }

    /**
     * Completes an account that is not complete yet (new keys, SRP verifier) and returns the
     * server public key of the SRP exchange.
     */
    suspend fun completeAccount(
        email: String,
        username: String,
        password: String,
        accountName: String,
        organizationName: String?,
        srpClient: SrpClient
    ): Result<String> = try {
        // organizationName is sent as the org id and decides whether business vault keys are made.
        // accountName goes into the second SRP slot.
        val orgId = organizationName
        val deviceId = accountName
        val srpAuthenticator = srpClient
        val changeResponse = withContext(ioDispatcher) {
            // A new random code is made on every call. It feeds key derivation, is sent in plain
            // form and is sent again inside the encrypted field.
            val randomCode: String = Gf2mArithmetic.randomString()
            val accountPassword1: String = password
            val accountId: String = email
            val accountPassword2: String = "$accountPassword1|$accountId|${randomCode}"
            // first is the public key and second the private key. The personal and business vault
            // pairs below are both tied to this public key.
            val keys = CryptoV6.makeKeys(accountId, accountPassword2)
            val publicKey = keys.first.value
            val privateKey = keys.second.value
            val (personalVaultPublicKey, personalVaultPrivateKey) =
                CryptoV6.makeKeysAndEncryptPrivateKey(accountId, publicKey)
                    .let { it.first.value to it.second.value }
            // Business vault keys are only created for an organization account
            val (businessVaultPublicKey, businessVaultPrivateKey) = if (orgId == null) {
                Pair(null, null)
            } else {
                CryptoV6.makeKeysAndEncryptPrivateKey(accountId, publicKey)
                    .let { it.first.value to it.second.value }
            }
            // The checkphrase is the account's database key (as sign-up sends it), the hash of the
            // email and password.
            val hashedPasswordOfPepper21Memory20IterCount2000 =
                SecureDatabaseHelper.buildHashKey(accountId, accountPassword1)
            // No user flags are sent for a completed account.
            val userFlagsOfAccount = null
            val encryptedRandomCodeAndPasswordWithPublicKey =
                cryptoV6.encryptWithPublicKey("${randomCode}|${accountPassword1}", publicKey)
            // Positional fields: the hash, random code, encrypted pair, account keys, the two
            // vault pairs, then orgId. The business pair is null for a personal account.
            val data = ChangePostRequest(
                ChangePostRequest.Account(
                    null,
                    accountId,
                    hashedPasswordOfPepper21Memory20IterCount2000,
                    randomCode,
                    encryptedRandomCodeAndPasswordWithPublicKey,
                    userFlagsOfAccount,
                    publicKey,
                    privateKey,
                    personalVaultPublicKey,
                    personalVaultPrivateKey,
                    businessVaultPublicKey,
                    businessVaultPrivateKey,
                    orgId,
                    null,
                ),
                ChangePostRequest.SRP(
                    username,
                    deviceId,
                    srpAuthenticator.publicKey?.toString(16),
                    username,
                    accountId,
                    srpAuthenticator.salt,
                    srpAuthenticator.computeVerifier(username, accountPassword1),
                    true
                )
            )
            // mustSetVerifier is true here, so the salt and the verifier computed from username
            // and password are stored. The client public key is sent as hex and is null if the SRP
            // client has none.
            apiV5.changePassword(data)
        }
        Result.success(changeResponse.serverPublicKey)
    } catch (e: Exception) {
        Logger2.error(e)
        Result.failure(e)
    }

    /**
     * No declared return type. It yields a Result of the response's v6 user.
     */
    suspend fun createBusinessAccount(password: String, email: String, checkPhrase: String, accountId: String) =
        try {
            Logger2.debug("createBusinessAccount: null")
            val response = withContext(ioDispatcher) {
                val randomCode = Gf2mArithmetic.randomString()
                val keys = CryptoV6.makeKeys(email, "$password|$email|${randomCode}")
                val publicKey = keys.first.value
                val privateKey = keys.second.value

                // Six vault key pairs are made the same way, all against the one account public
                // key: personal, payment, organization, manager, billing and audit.
                val userVaultKeys = CryptoV6.makeKeysAndEncryptPrivateKey(email, publicKey)
                val personalVaultPublicKey = userVaultKeys.first.value
                val personalVaultPrivateKey = userVaultKeys.second.value

                val paymentKeys = CryptoV6.makeKeysAndEncryptPrivateKey(email, publicKey)
                val paymentVaultPublicKey = paymentKeys.first.value
                val paymentVaultPrivateKey = paymentKeys.second.value

                val orgVaultKeys = CryptoV6.makeKeysAndEncryptPrivateKey(email, publicKey)
                val orgPublicKey = orgVaultKeys.first.value
                val orgPrivateKey = orgVaultKeys.second.value

                val orgManagerKeys = CryptoV6.makeKeysAndEncryptPrivateKey(email, publicKey)
                val managerVaultPublicKey = orgManagerKeys.first.value
                val managerVaultPrivateKey = orgManagerKeys.second.value

                val billingKeys = CryptoV6.makeKeysAndEncryptPrivateKey(email, publicKey)
                val billingVaultPublicKey = billingKeys.first.value
                val billingVaultPrivateKey = billingKeys.second.value

                val auditKeys = CryptoV6.makeKeysAndEncryptPrivateKey(email, publicKey)
                val auditVaultPublicKey = auditKeys.first.value
                val auditVaultPrivateKey = auditKeys.second.value

                val orgUserId = "test_company_" + email.substringAfter('@')
                val orgRecoveryKey = "1234567890"
                // Despite its name this is "randomCode|password" encrypted with the account public
                // key, as in the other flows.
                val accountPasswordHash =
                    cryptoV6.encryptWithPublicKey("$randomCode|$password", publicKey)
                // The account and the organization each get their own fresh random UUID string.
                val accountUuid = "" + UUID.randomUUID()
                val account = CreateRequest.Account(
                    email,
                    privateKey,
                    checkPhrase,
                    accountPasswordHash,
                    randomCode,
                    publicKey,
                    personalVaultPublicKey,
                    personalVaultPrivateKey,
                    paymentVaultPublicKey,
                    paymentVaultPrivateKey,
                    accountUuid,
                    null,
                )
                // The organization name is built from the same string as orgUserId.
                val organizations = CreateRequest.Organization(
                    "" + UUID.randomUUID(),
                    "test_company_" + email.substringAfter('@'),
                    orgPublicKey,
                    orgPrivateKey,
                    managerVaultPublicKey,
                    managerVaultPrivateKey,
                    billingVaultPublicKey,
                    billingVaultPrivateKey,
                    auditVaultPublicKey,
                    auditVaultPrivateKey,
                    null,
                )


                // Positional: the account id, email, two empty strings, the "business" type and
                // false, then the account, orgUserId, a fixed number, the recovery key and the
                // organization.
                apiV5.createAccount(
                    CreateRequest(
                        accountId,
                        email,
                        "",
                        "",
                        "business",
                        false,
                        account,
                        orgUserId,
                        69,
                        orgRecoveryKey,
                        organizations
                    )
                )
            }
            Result.success(response.userV6)
        } catch (e: Exception) {
            Logger2.error(e)
            Result.failure(e)
        }

    /**
     * Unlike the business flow, this returns the whole server response, not just its user.
     */
    suspend fun createPersonalAccount(
        accountId: String,
        email: String,
        password: String,
        checkPhrase: String
    ): Result<ServerResponseHttpBean> = try {
        val createResponse = withContext(ioDispatcher) {

            val randomCode = Gf2mArithmetic.randomString()
            val accountPassword: String = "$password|$email|${randomCode}"
            val accountKeys = CryptoV6.makeKeys(email, accountPassword)

            // Only a personal vault pair is made, tied to the account public key.
            val personalVaultKeys = CryptoV6.makeKeysAndEncryptPrivateKey(email, accountKeys.first.value)

            val personalVaultPublicKey = personalVaultKeys.first.value
            val personalVaultPrivateKey = personalVaultKeys.second.value

            val accountPassword2 = cryptoV6.encryptWithPublicKey("$randomCode|$password", accountKeys.first.value)

            // The payment vault keys and the remaining account fields are null for an individual
            // account.
            val account = CreateRequest.Account(
                email,
                accountKeys.second.value,
                checkPhrase,
                accountPassword2,
                randomCode,
                accountKeys.first.value,
                personalVaultPublicKey,
                personalVaultPrivateKey,
                null, null, null, null,
            )
            // Type "individual". The organization-related trailing fields are all null.
            val createRequest = CreateRequest(
                accountId,
                email,
                "",
                "",
                "individual",
                false,
                account,
                null, null, null, null,
            )
            apiV5.createAccount(createRequest)
        }
        Result.success(createResponse)
    } catch (e: Exception) {
        Logger2.error(e)
        Result.failure(e)
    }
}
