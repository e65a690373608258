package com.dalmetix.android.v6.repository

import android.content.Context
import com.dalmetix.android.BuildConfig
import com.dalmetix.android.R
import com.dalmetix.android.http.PbHttpClient
import com.dalmetix.android.http.beans.AccountDataBean
import com.dalmetix.android.http.beans.AccountResponseV5
import com.dalmetix.android.http.beans.AccountStatus
import com.dalmetix.android.http.beans.AccountsCheckV6HttpBean
import com.dalmetix.android.http.beans.ServerResponseHttpBean
import com.dalmetix.android.http.beans.UserV6
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.repository.base.BaseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import unnamed.Logger2
import unnamed.ApiClient
import unnamed.SrpClient

/**
 * Every request runs on the injected IO dispatcher and carries the stored device id in the
 * "X-Pb-Device-Id" header.
 */
class AuthRepository(
    context: Context,
    private val apiV5: ApiClient,
    private val cryptoV6: CryptoV6,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository(context) {
    /**
     * Returns the matching account together with the SRP value from the same response. Every
     * exception, including one thrown by the HTTP call, is logged and returned as a failure
     * instead of thrown.
     */
    suspend fun getAccountAndSrpData(email: String): Result<Pair<AccountResponseV5, String>> {
        try {
            Logger2.debug("v6Login")

            val response: AccountsCheckV6HttpBean = withContext(ioDispatcher) {
                val jsonObject = JSONObject().apply {
                    put("email", email)
                }

                val deviceId = accountPreferences.deviceId
                val headers = mapOf(
                    "X-Pb-Device-Id" to deviceId
                )

                unwrapAPIResponse {
                    apiV5.getAccountAndSrpData(
                        jsonObject.toString().toRequestBody(PbHttpClient.CONTENT_TYPE_JSON.toMediaTypeOrNull()),
                        headers
                    )
                }
            }

            // The first account with a matching email decides; its status is checked afterwards
            val account = response.accounts.find { it.email == email }

            // A missing match and an explicit NOT_EXISTS status both fail with the same localized
            // message. The email comparison is exact and case-sensitive.
            if (account == null || account.status == AccountStatus.NOT_EXISTS) {
                Logger2.warn("Account not found, email: $email")
                return Result.failure(Exception(context.getString(R.string.AccountDoesNotExists)))
            }

            val srp = response.srp

            return Result.success((account to srp))
        } catch (e: Exception) {
            Logger2.error(e)
            return Result.failure(e)
        }
    }

    suspend fun createPersonalAccount(
        clientPublicKey: String,
        identity: String,
        username: String,
        password: String
    ): Result<UserV6> {
        try {
            Logger2.debug("createPersonalAccount: $identity")

            val response: ServerResponseHttpBean = withContext(ioDispatcher) {
                // The salt is derived from the client public key joined directly to the identity,
                // with no separator. The pass hash depends on this salt, so it must be computed
                // first.
                val salt = cryptoV6.generateSalt(clientPublicKey + identity)
                val passhash = cryptoV6.generatePassHash(password, salt)
                val accountDataBean = AccountDataBean(identity, username, salt, passhash)

                val jsonObject = JSONObject().put("account_data", JSONObject(accountDataBean.toJson()))

                val deviceId = accountPreferences.deviceId
                val headers = mapOf(
                    "X-Pb-Device-Id" to deviceId
                )

                unwrapAPIResponse {
                    apiV5.createPersonalAccount(
                        jsonObject.toString().toRequestBody(PbHttpClient.CONTENT_TYPE_JSON.toMediaTypeOrNull()),
                        headers
                    )
                }
            }

            return Result.success(response.userV6)
        } catch (e: Exception) {
            Logger2.error(e)
            return Result.failure(e)
        }
    }

    /**
     * Sends the SRP values in a single request and returns the server public key from the
     * response.
     */
    suspend fun completeAccount(
        serverPublicKey: String,
        identity: String,
        proof: String,
        clientPrivateKey: String,
        clientChallenge: String,
        srp: SrpClient
    ): Result<String> {
        try {
            Logger2.debug("completeAccount")
            val response: ServerResponseHttpBean = withContext(ioDispatcher) {
                val jsonObject = JSONObject().apply {
                    put("identity", identity)
                    put("proof", proof)
                    put("client_private_key", clientPrivateKey)
                    put("client_challenge", clientChallenge)
                    // The client public key comes from the SRP client and not from a parameter. It
                    // must be the same client whose values produced the proof and challenge.
                    put("client_public_key", srp.srpAClientPublicKey)
                    put("server_public_key", serverPublicKey)
                }

                val deviceId = accountPreferences.deviceId
                val headers = mapOf(
                    "X-Pb-Device-Id" to deviceId
                )

                unwrapAPIResponse {
                    apiV5.completeAccount(
                        jsonObject.toString().toRequestBody(PbHttpClient.CONTENT_TYPE_JSON.toMediaTypeOrNull()),
                        headers
                    )
                }
            }

            return Result.success(response.serverPublicKey)
        } catch (e: Exception) {
            Logger2.error(e)
            return Result.failure(e)
        }
    }

    suspend fun login(userId: String): Result<UserV6> {
        try {
            Logger2.debug("login")

            val response: ServerResponseHttpBean = withContext(ioDispatcher) {
                val jsonObject = JSONObject().apply {
                    put("user_id", userId)
                }

                val deviceId = accountPreferences.deviceId
                // Of the calls in this class, only session start sends the app version header.
                val headers = mapOf(
                    "X-Pb-Device-Id" to deviceId,
                    "X-Pb-Client-Version" to BuildConfig.VERSION_NAME,
                )

                unwrapAPIResponse {
                    apiV5.initializeSession(
                        jsonObject.toString().toRequestBody(PbHttpClient.CONTENT_TYPE_JSON.toMediaTypeOrNull()),
                        headers
                    )
                }
            }

            return Result.success(response.userV6)
        } catch (e: Exception) {
            Logger2.error(e)
            return Result.failure(e)
        }
    }

    /**
     * Sends the password proof and hash for the given identity and returns the server public key.
     * The identity is also passed to the API call separately from the body.
     */
    suspend fun getServerPublicKey(username: String, password: String, clientPublicKey: String, salt1: String, salt2: String, clientChallenge: String, account: String, migrating: Boolean?): Result<String> {
        try {
            val response: ServerResponseHttpBean = withContext(ioDispatcher) {
                val passhash = cryptoV6.generatePassHash(password, salt2)
                val proof = cryptoV6.generatePasswordProof(password, salt1)

                val jsonObject = JSONObject().apply {
                    put("identity", username)
                    put("proof", proof)
                    // The value sent as "client_private_key" is the password hash keyed by salt2,
                    // while the proof above uses salt1. Swapping the two salts changes both values
                    // the server receives.
                    put("client_private_key", passhash)
                    put("client_public_key", clientPublicKey)
                    put("client_challenge", clientChallenge)
                    put("admin_account_id", account)
                    // When migrating is null, org.json's put removes the key, so the request then
                    // carries no "migrating" field at all rather than a JSON null.
                    put("migrating", migrating)
                }

                val deviceId = accountPreferences.deviceId
                val headers = mapOf(
                    "X-Pb-Device-Id" to deviceId
                )

                unwrapAPIResponse {
                    apiV5.checkPasswordProof(
                        jsonObject.toString().toRequestBody(PbHttpClient.CONTENT_TYPE_JSON.toMediaTypeOrNull()),
                        headers,
                        identity = username
                    )
                }
            }

            return Result.success(response.serverPublicKey)
        } catch (e: Exception) {
            Logger2.error(e)
            return Result.failure(e)
        }
    }

    /**
     * Any exception, including a network or parse failure, makes this return false. Callers cannot
     * tell an error apart from the feature being switched off.
     */
    suspend fun isPb6AuthEnabled(): Boolean {
        try {
            val response: ServerResponseHttpBean = withContext(ioDispatcher) {
                unwrapAPIResponse {
                    apiV5.getAccountSimple()
                }
            }
            val pb6AuthEnabled = response.account.pb6AuthenticationEnabled
            Logger2.debug("pb6AuthEnabled: $pb6AuthEnabled")
            return pb6AuthEnabled
        } catch (e: Exception) {
            Logger2.error(e)
        }
        return false
    }
}
