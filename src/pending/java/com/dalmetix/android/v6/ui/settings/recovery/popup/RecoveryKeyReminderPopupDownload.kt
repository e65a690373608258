/*
 * Exports the user's recovery key as a QR code inside a PDF, then opens the system downloads
 * screen and dismisses the popup. The stored recovery key is used if present; otherwise one is
 * generated from the in-memory password, and with neither it shows a LoadingDialogFragment and
 * stops. The account's last recovery key date is patched remotely and saved locally before the
 * export.
 */
package com.dalmetix.android.v6.ui.settings.recovery.popup

import android.app.DownloadManager
import android.content.Intent
import androidx.compose.ui.graphics.asImageBitmap
import androidx.fragment.app.commit
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.v6.api.model.PatchAccountRequest
import unnamed.ErrorDialog
import unnamed.LoadingDialogFragment
import unnamed.currentDate
import unnamed.encodeBase64
import unnamed.toKeyBytes

internal suspend fun RecoveryKeyReminderPopup.download() {
    try {
        // The finally block resets this flag on every exit path, including the early return and
        // any thrown error.
        uiState = uiState.copy(true)

        val user = authV6Store.getUser() ?: throw IllegalStateException("User not found")

        var password = user.recoveryKey
        if (password == null) {
            val storedPassword = MemoryStore.INSTANCE.PASSWORD
            // Without the password in memory no recovery key can be generated
            if (storedPassword == null) {
                if (!LoadingDialogFragment.shown) parentFragmentManager.commit(allowStateLoss = true) {
                    add(LoadingDialogFragment(), LoadingDialogFragment::class.java.simpleName)
                }
                return
            }
            password = generateRecoverKeysUseCase.generate(storedPassword).getOrThrow()?.recoveryKey
        }

        val date = currentDate()
        // The server is patched before the local user is saved, so a failed patch leaves the local
        // date unchanged.
        accountRepository.patchAccount(user.id, PatchAccountRequest(lastRecoveryKeyDate = date))
        jumpFlag = false
        authV6Store.saveUser(user.copy(lastRecoveryKeyDate = date))

        // The key is encrypted and then Base64-encoded, so the QR payload is text.
        val encryptByteArray = cryptoV6.encrypt(password.toKeyBytes())
        val passwordQrEncrypted = encryptByteArray.encodeBase64()
        val qrCodeBitmap = qrCodeCreator.create(passwordQrEncrypted).getOrThrow()
        pdfCreator.create(qrCodeBitmap.asImageBitmap()).getOrThrow()

        requireContext().startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))

        dismiss()
    } catch (e: Exception) {
        // The error dialog is shown only while the fragment is still attached.
        if (isAdded) ErrorDialog(requireContext(), 2).show(e, null)
    } finally {
        uiState = uiState.copy(false)
    }
}
