/*
 * Confirms a master password change without asking the user. Both the old and the new passwords
 * are recovered from a server-held table of encrypted passwords keyed by version. Each table
 * record is decoded, decrypted with the user keys, and cut at "|" to get the password. The pair is
 * then passed to ConfirmChangedPasswordUseCase, and a sync is scheduled with the new password.
 * Pre-check problems come back as Result failures. Problems inside confirmation are thrown.
 */
package com.dalmetix.android.v6.domain.auth

import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.repository.MasterPasswordRepository
import unnamed.AuthV6Store
import unnamed.Gf2mArithmetic
import unnamed.Logger2
import unnamed.StringHelper
import unnamed.StringUtils2
import unnamed.SyncScheduler

class ConfirmPasswordViaMpTableUseCase(
    private val masterPasswordRepository: MasterPasswordRepository,
    private val crypto: CryptoV6,
    private val authV6Store: AuthV6Store,
    private val confirmChangedPasswordUseCase: ConfirmChangedPasswordUseCase,
    private val syncScheduler: SyncScheduler,
) {

    /**
     * Attempts to confirm a changed master password by decrypting the old and new passwords
     * from the master password table.
     */
    suspend fun attempt(oldVersion: Int, newVersion: Int?): Result<Unit> {
        Logger2.logInfo("RecoverPasswordViaMpTable, old mp_version: $oldVersion, new mp_version: $newVersion")
        // A null version becomes a failure, so the caller falls back to manual confirmation.
        if (newVersion == null) return Result.failure(Exception("api returned newVersion: null, use manual flow to confirm password"))
        // Nothing to confirm for versions below 1
        if (newVersion < 1) return Result.success(Unit)
        // Prerequisite: pb6 auth must be enabled
        if (!authV6Store.isAuthEnabled) return Result.failure(Exception("pb6AuthEnabled is false on api"))
        // Load the master password table
        val masterPasswordsResult = masterPasswordRepository.getMasterPasswords()
        val error = masterPasswordsResult.exceptionOrNull()
        if (error != null) {
            Logger2.logException(error)
            return Result.failure(error)
        }
        val masterPasswords = masterPasswordsResult.getOrThrow()
        // Without a stored password, decrypt the old one from the table
        var oldPassword = authV6Store.password
        if (oldPassword == null) {
            // With oldVersion 3, the first record whose version is 3 is used; if none matches,
            // oldPassword stays null.
            val mpRecord = masterPasswords.find { it.version == oldVersion }
            if (mpRecord != null) {
                try {
                    val decoded = Gf2mArithmetic.decodeToBytes(mpRecord.encryptedMp)
                    val decrypted = crypto.decryptWithUserKeys(decoded)
                    oldPassword = StringUtils2.extractByDelimiter(StringHelper.bytesToString(decrypted), "|")
                } catch (e: Exception) {
                    // Decode or decrypt errors are logged and swallowed, which leaves oldPassword
                    // null.
                    Logger2.logException(e)
                }
            }
        }
        // The assertion also smart-casts oldPassword to a non-null String for the confirm call
        // below.
        oldPassword!!
        val newPassword = masterPasswords.find { it.version == newVersion }?.let { mpRecord ->
            try {
                val decoded = Gf2mArithmetic.decodeToBytes(mpRecord.encryptedMp)
                val decrypted = crypto.decryptWithUserKeys(decoded)
                StringUtils2.extractByDelimiter(StringHelper.bytesToString(decrypted), "|")
            } catch (e: Exception) {
                Logger2.logException(e)
                // A record that cannot be decrypted counts the same as a missing one.
                null
            }
        }
        if (newPassword == null) {
            Logger2.logInfo("MasterPassword not found, newVersion: $newVersion, masterPasswords: $masterPasswords")
            // A missing new password ends with success and no confirmation or sync, so this
            // attempt makes no change.
            return Result.success(Unit)
        }
        // getOrThrow rethrows confirm's failures, such as a missing user or an encryption error,
        // instead of wrapping them in the returned Result.
        val success = confirmChangedPasswordUseCase.confirm(
            oldPassword = oldPassword,
            newPassword = newPassword,
        ).getOrThrow()
        if (!success) {
            throw Exception("Failed to confirm changed password")
        }
        // The sync is scheduled only after the server login and the key re-encryption have both
        // succeeded.
        syncScheduler.confirmChangedMasterPassword(newPassword)
        return Result.success(Unit)
    }
}
