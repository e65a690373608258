/*
 * Holds the Compose-observable state for an email verification screen and drives two suspending
 * actions: requesting a code and checking it. Each action first marks the check as in progress,
 * runs its network work on the injected IO dispatcher, then clears the busy flag. A failure is
 * turned into an error message in the state and logged. A successful check stores the returned
 * installation id in memory and marks verification completed.
 */
package com.dalmetix.android.v6.ui.auth.verification

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dalmetix.android.R
import com.dalmetix.android.store.MemoryStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.CheckingState
import unnamed.DeviceVerifier
import unnamed.AppComponentHolder
import unnamed.PreferenceStore as AppPreferences
import unnamed.ApiClient
import unnamed.VerificationV6UiState
import unnamed.log

class VerificationV6ViewModel(val apiV5: ApiClient, val ioDispatcher: CoroutineDispatcher) : ViewModel() {

    /**
     * Backed by Compose state, so composables that read getState() recompose whenever setState
     * replaces the value.
     */
    private val state = mutableStateOf(VerificationV6UiState(false, null, CheckingState(false, null)))

    fun getState(): VerificationV6UiState = state.value

    fun setState(value: VerificationV6UiState) {
        state.value = value
    }

    suspend fun checkCode(context: Context, email: String, code: String) {
        try {
            setState(state.value.copy(checkingCode = CheckingState(true, null)))
            // Only the device call runs on ioDispatcher; the state updates before and after run on
            // the caller's context.
            val device = withContext(ioDispatcher) { DeviceVerifier(context).verifyDevice(email, code) }
            if (device == null) {
                // No device returned: forget the stored installation id before failing
                MemoryStore.INSTANCE.INSTALLATION_UUID = null
                (AppComponentHolder.getComponent().appPrefsProvider.get() as AppPreferences).putString("INSTALLATION_UUID", null)
                // Caught by the catch below, so this localized text becomes the message shown in
                // the checking state.
                throw Exception(context.getString(R.string.ServerErrorLoginMessage))
            }
            MemoryStore.INSTANCE.INSTALLATION_UUID = device.installationUuid
            // Carries over the current message, which was reset to null when this check started.
            setState(getState().copy(verificationCompleted = true, checkingCode = CheckingState(false, getState().checkingCode.message)))
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation propagates instead of being shown as an error.
            if (e is CancellationException) throw e
            setState(getState().copy(checkingCode = CheckingState(false, e.message)))
            log(e)
        }
    }

    suspend fun getCode(email: String) {
        try {
            setState(getState().copy(checkingCode = CheckingState(true, null)))
            withContext(ioDispatcher) { apiV5.postVerification(email) }
            setState(getState().copy(checkingCode = CheckingState(false, getState().checkingCode.message)))
        } catch (e: Exception) {
            // Unlike checkCode, cancellation here returns quietly, without updating state or
            // logging.
            if (e is CancellationException) return
            setState(getState().copy(checkingCode = CheckingState(false, e.message)))
            log(e)
        }
    }
}
