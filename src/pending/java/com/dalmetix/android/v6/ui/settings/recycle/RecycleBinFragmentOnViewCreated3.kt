package com.dalmetix.android.v6.ui.settings.recycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun RecycleBinFragment.observeUiState() {
    // Collection starts at STARTED and is cancelled at STOPPED, so updates pause while the view is
    // hidden.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUiState()
    }
}
