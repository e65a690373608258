/*
 * Reloads history for the fragment's secure item, container and type each time its view reaches
 * RESUMED.
 */
package com.dalmetix.android.v6.ui.history.items

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun HistoryV6Fragment.observeViewModel() {
    lifecycleScope.launch {
        // The block is cancelled when the view leaves RESUMED and started again on each return.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.load(secureItemId, containerId, type)
        }
    }
}
