package com.dalmetix.android.v6.ui.settings.recycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal suspend fun RecycleBinFragment.observeUiState() {
    // Collection starts at STARTED and is cancelled at STOPPED, so updates pause while the view is
    // hidden.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUiState()
    }
}

/** Starts observeUiState in the view's lifecycle scope, so it stops when the view is destroyed. */
fun RecycleBinFragment.launchUiStateObserver() {
    viewLifecycleOwner.lifecycleScope.launch { observeUiState() }
}
