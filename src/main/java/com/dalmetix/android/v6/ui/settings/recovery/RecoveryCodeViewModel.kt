/*
 * Drives the recovery-code settings screen through a single Compose-observed uiState that every
 * method replaces with a modified copy. load is the entry point: it finds the signed-in user's
 * account and either shows an existing recovery secret through displayQr or starts key generation.
 * Generation needs the in-memory master password and, without one, only opens a password popup.
 * downloadPdf then turns the shown code text and QR image into a PDF and opens the system
 * downloads list.
 */
package com.dalmetix.android.v6.ui.settings.recovery

import android.app.DownloadManager
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel

import com.dalmetix.android.R
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.domain.account.GenerateRecoverKeysUseCase
import com.dalmetix.android.v6.repository.AccountRepository
import com.dalmetix.android.v6.ui.settings.recovery.domain.PdfCreator
import com.dalmetix.android.v6.ui.settings.recovery.domain.QrCodeCreator

import java.util.concurrent.CancellationException

import unnamed.AuthV6Store
import unnamed.EnterPasswordPopupFragment
import unnamed.Logger
import unnamed.PdfState
import unnamed.RecoveryCodeData
import unnamed.RecoveryCodeEvent
import unnamed.RecoveryCodeUiState
import unnamed.decodeBase64

class RecoveryCodeViewModel(
    private val authV6Store: AuthV6Store,
    private val accountRepository: AccountRepository,
    private val cryptoV6: CryptoV6,
    private val qrCodeCreator: QrCodeCreator,
    private val pdfCreator: PdfCreator,
    private val generateRecoverKeysUseCase: GenerateRecoverKeysUseCase
) : ViewModel() {
    /**
     * The start state is loading, with no error or data, no PDF in progress and no key generation
     * running; uiState can only be set from inside this class.
     */
    var uiState by mutableStateOf(
        RecoveryCodeUiState(true, null, null, PdfState(false, null), RecoveryCodeEvent(false, null))
    )
        private set

    /**
     * Decrypts the account's recovery secret (Base64, encrypted with the user's public key) with the
     * user keys; its Base64 text goes in both the QR image and the PDF. Any failure is thrown to
     * the caller.
     */
    private suspend fun displayQr(privateKeyEdk: String) {
        val encrypted = privateKeyEdk.decodeBase64()
        val decryptedTree = cryptoV6.decryptWithUserKeys(encrypted)
        // The secret was encrypted as its Base64 text (GenerateRecoverKeysUseCase): that text is the code.
        val treeBase64 = decryptedTree.decodeToString()
        val icon = qrCodeCreator.generateQr(treeBase64).getOrThrow().asImageBitmap()
        uiState = uiState.copy(isLoading = false, errorMessage = null, data = RecoveryCodeData(treeBase64, icon))
    }

    suspend fun load(context: Context, fragmentManager: FragmentManager) {
        try {
            // A missing user or account throws here, so the catch below ends loading and shows the
            // message.
            val user = authV6Store.user ?: throw IllegalStateException("User not found")
            val account = accountRepository.get(user.id)
                ?: throw IllegalStateException(context.getString(R.string.AccountDoesNotExists))
            val privateKeyEdk = account.recoveryPhrase
            // A null recoveryPhrase means no recovery keys exist yet. Generation failures are
            // caught inside generateRecoveryKeys and land in generatingKey, not in errorMessage.
            if (privateKeyEdk == null) generateRecoveryKeys(fragmentManager)
            else displayQr(privateKeyEdk)
        } catch (e: Exception) {
            // On cancellation the method returns without touching the state or logging.
            if (e is CancellationException) return
            // The previous data is kept, so only isLoading and errorMessage change.
            uiState = uiState.copy(isLoading = false, errorMessage = e.message)
            Logger.error(e)
        }
    }

    suspend fun generateRecoveryKeys(fragmentManager: FragmentManager) {
        val password = MemoryStore.INSTANCE.PASSWORD
        if (password == null) {
            // The keys can only be generated with the master password, so ask for it first
            if (!EnterPasswordPopupFragment.isShowing) {
                val fragment = EnterPasswordPopupFragment()
                val transaction = fragmentManager.beginTransaction()
                transaction.add(fragment, EnterPasswordPopupFragment::class.java.simpleName)
                // This commits even after the host has saved its state, instead of throwing, at
                // the cost of the popup possibly not being restored.
                transaction.commitAllowingStateLoss()
            }

        } else {
            // The in-progress flag is set before the use case runs, and any earlier error is
            // cleared.
            uiState = uiState.copy(generatingKey = RecoveryCodeEvent(true, null))
            try {
                val key = generateRecoverKeysUseCase.generate(password).getOrThrow()
                displayQr(key.value)
                // Only the flag is reset, so the null error set above is kept.
                uiState = uiState.copy(generatingKey = uiState.generatingKey.copy(false))
            } catch (e: Exception) {
                uiState = uiState.copy(generatingKey = RecoveryCodeEvent(false, e.message))
                Logger.error(e)
            }
        }
    }

    suspend fun downloadPdf(activity: Context, treeBase64: String, icon: ImageBitmap) {
        try {
            // Any earlier PDF error is cleared when a new attempt starts.
            uiState = uiState.copy(pdfProcessing = PdfState(true, null))
            pdfCreator.createAndDownloadPdf(treeBase64, icon).getOrThrow()
            uiState = uiState.copy(pdfProcessing = uiState.pdfProcessing.copy(false))
            // The downloads list opens only after getOrThrow succeeds, so a failed PDF never opens
            // it.
            activity.startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
        } catch (e: Exception) {
            uiState = uiState.copy(pdfProcessing = PdfState(false, errorMessage = e.message))
            Logger.error(e)
        }
    }
}

/** A copy of the state with the given fields replaced (the state class is the Java form of a data class). */
private fun RecoveryCodeUiState.copy(
    isLoading: Boolean = this.isLoading,
    errorMessage: String? = this.errorMessage,
    data: RecoveryCodeData? = this.data,
    pdfProcessing: PdfState = this.pdfProcessing,
    generatingKey: RecoveryCodeEvent = this.generatingKey,
) = RecoveryCodeUiState(isLoading, errorMessage, data, pdfProcessing, generatingKey)
