/*
 * Passes the one-time backup codes from a finished SMS enable step to the wizard's backup-code
 * step through the fragment's event bus, once for each set of codes.
 */
package com.dalmetix.android.ui.twostepverification.fragment.sms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.dalmetix.android.event.TwoStepVerificationWizardNextStepEvent
import unnamed.TwoStepVerificationSmsFragment
import unnamed.TwoStepVerificationSmsUiState

@Composable
internal fun BackupCodeEffect(uiState: TwoStepVerificationSmsUiState, fragment: TwoStepVerificationSmsFragment) {
    // Keyed on the whole state, so it restarts on every state change; clearing the codes restarts
    // it once more, and that run finds null and posts nothing.
    LaunchedEffect(uiState) {
        uiState.selectableItems?.let {
            fragment.eventBus.post(
                TwoStepVerificationWizardNextStepEvent(
                    TwoStepVerificationWizardNextStepEvent.Step.BackupSecurityCode,
                    TwoStepVerificationWizardNextStepEvent.Data().apply {
                        oneTimeCodes = it
                    }
                )
            )
            // the codes have been handed on, so they are cleared from the state
            fragment.viewModel.state = fragment.viewModel.state.copy(selectableItems = null)
        }
    }
}
