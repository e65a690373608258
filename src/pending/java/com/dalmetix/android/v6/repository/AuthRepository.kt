package com.dalmetix.android.v6.repository

import unnamed.ApiClient
import com.dalmetix.android.http.beans.AccountsCheckV6HttpBean
import com.dalmetix.android.http.beans.ChangePostRequest
import com.dalmetix.android.http.beans.CreateRequest
import com.dalmetix.android.http.beans.LoginRequest
import com.dalmetix.android.http.beans.ServerResponseHttpBean
import com.dalmetix.android.util.Logger2
import com.dalmetix.android.v6.crypto.CryptoV6
import unnamed.Gf2mArithmetic
import com.dalmetix.android.v6.crypto.ParcelReader
import unnamed.SrpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * All network and key work runs on ioDispatcher.
 */
class AuthRepository(
    private val cryptoV6: CryptoV6,
    private val apiV5: ApiClient,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * No try/catch here, so a network error reaches the caller; the check is true only when the
     * account response carries userV6.
     */
    suspend fun isPb6AuthEnabled(): Boolean {
        val accountResponse = withContext(ioDispatcher) { apiV5.account }
        return accountResponse.userV6 != null
    }

    /**
     * Every public call here catches any Exception, including CancellationException, logs it and
     * returns Result.failure instead of throwing.
     */
    suspend fun getAccountAndSrpData(email: String): Result<AccountsCheckV6HttpBean> = try {
        val checkResponse = withContext(ioDispatcher) {
            apiV5.checkAccountV6(email)
        }
        Result.success(checkResponse)
    } catch (e: Exception) {
        Logger2.error(e)
        Result.failure(e)
    }

    suspend fun getServerPublicKey(
        email: String,
        deviceId: String,
        clientPublicKey: String,
        partnerPortalUsername: String,
        srpEmail: String,
        salt: String,
        verifier: String,
        unusablePassword: Boolean?
    ): Result<ServerResponseHttpBean> = try {
        val changeResponse = withContext(ioDispatcher) {
            // Only the email is set on the account part; the SRP part carries the client public
            // key and verifier data.
            val account = ChangePostRequest.Account(
                null,
                email,
                null,
                null,
                null,
            )
            val srp = ChangePostRequest.SRP(
                email,
                deviceId,
                clientPublicKey,
                partnerPortalUsername,
                srpEmail,
                salt,
                verifier,
                unusablePassword
            )
            apiV5.changePassword(ChangePostRequest(account, srp))
        }
        Result.success(changeResponse)
    } catch (e: Exception) {
        Logger2.error(e)
        Result.failure(e)
    }

    suspend fun login(proof: String): Result<ServerResponseHttpBean> = try {
        val loginResponse = withContext(ioDispatcher) { apiV5.login2(LoginRequest(proof)) }
        Result.success(loginResponse)
    } catch (e: Exception) {
        Logger2.error(e)
        Result.failure(e)
    }

    suspend fun completeAccount(
        password: String,
        email: String,
        orgId: String?,
        username: String,
        deviceId: String,
        srpAuthenticator: SrpClient
    ): Result<ServerResponseHttpBean> = try {
        val changeResponse = withContext(ioDispatcher) {
            val randomCode: String = Gf2mArithmetic.randomString()
            val accountPassword1: String = password
            val accountId: String = email
            val accountPassword2: String = "$accountPassword1|$accountId|${randomCode}"
            val keys = cryptoV6.makeKeys(accountId, accountPassword2)
            val publicKey = keys.first.value
            val privateKey = keys.second.value
            // The personal vault pair is made from the account id and the account public key just
            // derived, so it must come after makeKeys.
            val (personalVaultPublicKey, personalVaultPrivateKey) =
                cryptoV6.makeKeysAndEncryptPrivateKey(accountId, publicKey)
                    .let { it.first.value to it.second.value }
            // Business vault keys are only created for an organization account
            val (businessVaultPublicKey, businessVaultPrivateKey) = if (orgId == null) {
                Pair(null, null)
            } else {
                cryptoV6.makeKeysAndEncryptPrivateKey(accountId, publicKey)
                    .let { it.first.value to it.second.value }
            }
            // getOrThrow turns a hashing failure into an exception, which the catch below returns
            // as Result.failure.
            val hashedPasswordOfPepper21Memory20IterCount2000 =
                ParcelReader.hashPassword(accountId, accountPassword1).getOrThrow()
            val userFlagsOfAccount = null
            // The random code and password are encrypted together under the new account public
            // key, so a holder of the matching private key can recover both and rebuild the key
            // password above.
            val encryptedRandomCodeAndPasswordWithPublicKey =
                cryptoV6.encryptWithPublicKey("${randomCode}|${accountPassword1}", publicKey)
            // The SRP part sends username in both name fields with true as the last flag; a null
            // client public key is sent as a null hex field.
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
            apiV5.changePassword(data)
        }
        Result.success(changeResponse)
    } catch (e: Exception) {
        Logger2.error(e)
        Result.failure(e)
    }

    /**
     * Unlike the other calls, the success value is response.userV6, not the whole response.
     */
    suspend fun createBusinessAccount(password: String, email: String, checkPhrase: String, accountId: String) =
        try {
            Logger2.debug("createBusinessAccount: null")
            val response = withContext(ioDispatcher) {
                val randomCode = Gf2mArithmetic.randomString()
                val keys = cryptoV6.makeKeys(email, "$password|$email|${randomCode}")
                val publicKey = keys.first.value
                val privateKey = keys.second.value

                // Each of the six makeKeysAndEncryptPrivateKey calls below yields its own pair
                // from the same email and account public key.
                val userVaultKeys = cryptoV6.makeKeysAndEncryptPrivateKey(email, publicKey)
                val personalVaultPublicKey = userVaultKeys.first.value
                val personalVaultPrivateKey = userVaultKeys.second.value

                val paymentKeys = cryptoV6.makeKeysAndEncryptPrivateKey(email, publicKey)
                val paymentVaultPublicKey = paymentKeys.first.value
                val paymentVaultPrivateKey = paymentKeys.second.value

                val orgVaultKeys = cryptoV6.makeKeysAndEncryptPrivateKey(email, publicKey)
                val orgPublicKey = orgVaultKeys.first.value
                val orgPrivateKey = orgVaultKeys.second.value

                val orgManagerKeys = cryptoV6.makeKeysAndEncryptPrivateKey(email, publicKey)
                val managerVaultPublicKey = orgManagerKeys.first.value
                val managerVaultPrivateKey = orgManagerKeys.second.value

                val billingKeys = cryptoV6.makeKeysAndEncryptPrivateKey(email, publicKey)
                val billingVaultPublicKey = billingKeys.first.value
                val billingVaultPrivateKey = billingKeys.second.value

                val auditKeys = cryptoV6.makeKeysAndEncryptPrivateKey(email, publicKey)
                val auditVaultPublicKey = auditKeys.first.value
                val auditVaultPrivateKey = auditKeys.second.value

                val orgUserId = "test_company_" + email.substringAfter('@')
                val orgRecoveryKey = "1234567890"
                val accountPasswordHash =
                    cryptoV6.encryptWithPublicKey("$randomCode|$password", publicKey)
                // Concatenating with "" gives the UUID's string form; the organization below gets
                // a separate random UUID.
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
                )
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
                )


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

    suspend fun createPersonalAccount(
        password: String,
        email: String,
        accountId: String,
        checkPhrase: String
    ): Result<ServerResponseHttpBean> = try {
        val createResponse = withContext(ioDispatcher) {

            val randomCode = Gf2mArithmetic.randomString()
            // Same "password|email|randomCode" format as completeAccount, so keys are derived the
            // same way for both flows.
            val accountPassword: String = "$password|$email|${randomCode}"
            val accountKeys = cryptoV6.makeKeys(email, accountPassword)

            val personalVaultKeys = cryptoV6.makeKeysAndEncryptPrivateKey(email, accountKeys.first.value)

            val personalVaultPublicKey = personalVaultKeys.first.value
            val personalVaultPrivateKey = personalVaultKeys.second.value

            // Only the random code and the plain password are encrypted here, not the joined key
            // password.
            val accountPassword2 = cryptoV6.encryptWithPublicKey("$randomCode|$password", accountKeys.first.value)

            val account = CreateRequest.Account(
                email,
                accountKeys.second.value,
                checkPhrase,
                accountPassword2,
                randomCode,
                accountKeys.first.value,
                personalVaultPublicKey,
                personalVaultPrivateKey,
            )
            // An "individual" request carries no organization, so no business or organization
            // vault keys are made.
            val createRequest = CreateRequest(
                accountId,
                email,
                "",
                "",
                "individual",
                false,
                account
            )
            apiV5.createAccount(createRequest)
        }
        Result.success(createResponse)
    } catch (e: Exception) {
        Logger2.error(e)
        Result.failure(e)
    }
}
