/*
 * Checks a new master password with the server by logging in with it. If that works, it
 * re-encrypts the stored v6 user's private key from the old password to the new one and clears the
 * change-required flag. A failed login returns success(false). A missing user or a failed
 * re-encryption returns a failure. The local key is only rewritten after the server has accepted
 * the new password.
 */
package com.dalmetix.android.v6.domain.auth

import com.dalmetix.android.v6.model.copy
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.v6.crypto.CryptoV6
import unnamed.AuthV6Store
import unnamed.Logger2

class ConfirmChangedPasswordUseCase(
    private val authV6Store: AuthV6Store,
    private val crypto: CryptoV6,
    private val authApi: AuthApi,
) {

    suspend fun confirm(oldPassword: String, newPassword: String): Result<Boolean> {
        Logger2.logInfo("ConfirmChangedPasswordUseCase")
        // Check the new password with the server first
        val response = authApi.login(
            email = MemoryStore.INSTANCE.EMAIL,
            password = newPassword,
            accountName = MemoryStore.INSTANCE.DEVICE_UUID.orEmpty(),
            forceV6 = true,
        )
        // A login error is reported as success(false), not as a failure, so callers can tell a
        // rejected password apart from an internal error.
        val error = response.exceptionOrNull()
        if (error != null) {
            Logger2.logWarning(error)
            return Result.success(false)
        }
        // Re-encrypt the private key with the new password
        val user = authV6Store.user ?: run {
            Logger2.logError("v6 user not found")
            return Result.failure(Exception("v6 user not found"))
        }
        val encryptedPrivateKey = try {
            crypto.encryptPrivateKeyWithNewPassword(
                oldPassword = oldPassword,
                newPassword = newPassword,
                salt = user.salt,
                email = user.email,
            )
        } catch (e: Throwable) {
            Logger2.logException(e)
            return Result.failure(e)
        }
        // The stored user is replaced only after encryption succeeds, so a thrown error leaves the
        // old private key in place.
        authV6Store.user = user.copy(privateKey = encryptedPrivateKey.value)
        // Clean up flag
        authV6Store.setMpChangeRequired(false)
        // True is returned only after both the key update and the flag reset have happened.
        return Result.success(true)
    }
}
