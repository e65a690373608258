/*
 * Registers a user's first master password: when the user has none, it encrypts the salt joined
 * with the secret under the given password through CryptoV6 and sends the result, with the salt
 * and the user's mpVersion, to MasterPasswordRepository.addFirstMpToApi, passing on that call's
 * failure.
 */
package com.dalmetix.android.v6.domain.auth

import com.dalmetix.android.v6.api.model.AddMasterPasswordRequest
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.model.UserV6
import com.dalmetix.android.v6.repository.MasterPasswordRepository
import unnamed.Logger

class SaveFirstPasswordUseCase(
    private val masterPasswordRepository: MasterPasswordRepository,
    private val cryptoV6: CryptoV6,
) {

    suspend operator fun invoke(user: UserV6, secret: String, password: String): Result<Unit> {
        // A non-empty list means a master password already exists, so the call reports success
        // without sending anything; a null list counts as empty.
        if (!user.masterPasswords.isNullOrEmpty()) {
            Logger.log("Skip SaveFirstPasswordUseCase, masterPasswords size: ${user.masterPasswords.size}")
            return Result.success(Unit)
        }
        Logger.log("SaveFirstPasswordUseCase")
        val encryptionSalt = user.salt
        // For example, salt "abc" and secret "s1" give the plaintext "abc|s1".
        val plaintext = "${user.salt}|$secret"
        val encryptedUser = cryptoV6.encryptWithPublicKey(plaintext, password)
        val body = AddMasterPasswordRequest(encryptionSalt, encryptedUser, user.mpVersion, null)
        masterPasswordRepository.addFirstMpToApi(body).exceptionOrNull()?.let { e ->
            Logger.error(e)
            return Result.failure(e)
        }
        return Result.success(Unit)
    }
}
