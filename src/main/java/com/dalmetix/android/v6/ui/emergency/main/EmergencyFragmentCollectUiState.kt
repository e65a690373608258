/*
 * Collects the view model's UI state into a StateEmitter only while the view is at least started,
 * and collection restarts on each start.
 */
package com.dalmetix.android.v6.ui.emergency.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import unnamed.StateEmitter

suspend fun EmergencyFragment.collectUiState() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiState.collect(StateEmitter(this@collectUiState, 0))
    }
}
