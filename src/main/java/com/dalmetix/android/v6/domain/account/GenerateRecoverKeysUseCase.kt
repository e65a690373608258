/*
 * Creates a random recovery secret, encrypts it with the stored user's public key, and uses it to
 * encrypt a string built from the passphrase, email and salt. Both results are sent to the API as
 * one account patch. A missing user, a crypto error or a failed API call all end as a failed
 * Result, which is logged. The trace stops on both success and failure.
 */
package com.dalmetix.android.v6.domain.account

import android.util.Base64
import com.dalmetix.android.v6.api.model.PatchAccountRequest
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.repository.AccountRepository
import java.security.SecureRandom
import unnamed.AuthV6Store
import unnamed.EncryptedKey
import unnamed.Logger
import com.google.firebase.perf.FirebasePerformance

class GenerateRecoverKeysUseCase(
    private val authV6Store: AuthV6Store,
    private val cryptoV6: CryptoV6,
    private val accountRepository: AccountRepository
) {
    suspend fun generate(
        passphrase: String,
    ): Result<EncryptedKey> {
        val trace = FirebasePerformance.startTrace("CreateAccountUseCaseV6")
        return runCatching {
            val user = authV6Store.getUser() ?: error("User not found")

            // 192 random bytes encode without padding to a 256-character Base64 string (64 groups
            // of 3 bytes, 4 characters each), and NO_WRAP keeps it on one line.
            val secretKey = Base64.encodeToString(ByteArray(192).apply {
                SecureRandom().nextBytes(this)
            }, Base64.NO_WRAP)

            val encryptedKey = cryptoV6.encryptWithPublicKey(secretKey, user.publicKey)

            val encryptedJson = "${passphrase + "|" + user.email + "|" + user.salt}"

            val encryptedPrivateKey = cryptoV6.encryptPrivateKeyWithNewPassphrase(encryptedJson, secretKey)
            // getOrThrow turns a failed API result into an exception, so runCatching reports
            // failure and no key is returned.
            accountRepository.updateAccountOnApi(
                accountId = user.id, patchAccountInfoRequest = PatchAccountRequest(encryptedPrivateKey.value, encryptedKey, null)
            ).getOrThrow()

            // Wraps the same public-key-encrypted secret that was sent in the patch.
            EncryptedKey(encryptedKey)
        }.onFailure { error ->
            Logger.reportError(error)
        }.also { trace.stop() }
    }
}
