/*
 * Sends a password change to the server and returns its response. The stored master-password
 * version is read first, falling back to the user's own version if that lookup throws. The new
 * password is joined with the salt and encrypted with the user's public key, then packed with the
 * account fields. SRP data is added, including a verifier derived from the email and the new
 * password. All inputs come from the constructor, and invoke performs a single changePassword
 * call.
 */
package com.dalmetix.android.v6.domain.auth

import unnamed.DatabaseHelper
import com.dalmetix.android.http.beans.AccountResponseV5
import com.dalmetix.android.http.beans.ChangePostRequest
import com.dalmetix.android.http.beans.ServerResponseHttpBean
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.model.UserV6
import unnamed.ApiClient
import unnamed.SecureDatabaseHelper
import unnamed.Logger2
import unnamed.SrpClient
import unnamed.SettingsRepository

class ChangePasswordUseCaseChangeResponse(
    private val user: UserV6,
    private val apiV5: ApiClient,
    private val crypto: CryptoV6,
    private val accountResponse: AccountResponseV5,
    private val salt: String,
    private val newPassword: String,
    private val email: String,
    private val checkPhrase: String,
    private val privateKey: String,
    private val srpAuthenticator: SrpClient,
) {

    suspend operator fun invoke(): ServerResponseHttpBean {
        val v6Version = user.mpVersion
        // If the settings lookup throws, using v6Version makes the comparison below yield null, so
        // no version field is sent.
        val v5Version = try {
            SettingsRepository(DatabaseHelper.getHelper()).getLastMasterPasswordVersion(v6Version)
        } catch (e: Exception) {
            Logger2.logWarning(e)
            v6Version
        }

        Logger2.info("changing password on v6, v5 mp_version: $v5Version, v6 mp_version: $v6Version")

        val id: String = accountResponse.id
        // For example, salt "ab" and password "pw" give "ab|pw" before encryption.
        val authDataExpanded = "$salt|$newPassword"
        val authDataEncrypted: String = crypto.encryptWithPublicKey(authDataExpanded, user.publicKey)
        // The version is sent only when the stored one is greater; for example, 5 against 3 sends
        // 5, while 3 against 3 sends null.
        val account = ChangePostRequest.Account(
            id, email, checkPhrase, salt, authDataEncrypted,
            if (v5Version > v6Version) v5Version else null,
            null, privateKey, null, null, null, null, null, null,
        )
        val customerEmail: String = email
        // The SRP public value goes out as base-16 text, or as null when the client has none.
        val publicKey: String? = srpAuthenticator.publicKey?.toString(16)
        val srpSalt: String? = srpAuthenticator.salt
        // Deriving the verifier from the new password makes later SRP logins check against that
        // password.
        val verifier = srpAuthenticator.computeVerifier(email, newPassword)
        val srp = ChangePostRequest.SRP(
            customerEmail, MemoryStore.INSTANCE.DEVICE_UUID, publicKey, email, email, srpSalt, verifier, true,
        )
        return apiV5.changePassword(ChangePostRequest(account, srp))
    }
}
