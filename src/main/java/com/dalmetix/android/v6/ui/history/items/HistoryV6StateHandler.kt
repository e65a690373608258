/*
 * Handles one history state: a pending history opens in a popup and a pending error shows as a
 * long toast. Each field is then cleared in the view model so that it is handled only once.
 */
package com.dalmetix.android.v6.ui.history.items

import android.os.Bundle
import android.widget.Toast
import unnamed.ComposableListRenderer
import unnamed.HistoryItemModel
import unnamed.Logger

fun HistoryV6Fragment.handleState(state: HistoryItemModel) {
    Logger.log("state: $state")
    state.history?.let {
        val fragmentManager = parentFragmentManager
        // The popup's class name is the tag that the existence check looks up.
        val tag = ComposableListRenderer::class.java.simpleName
        // Show the popup only once
        if (fragmentManager.findFragmentByTag(tag) == null) {
            val popup = ComposableListRenderer()
            val bundle = Bundle()
            bundle.putParcelable("history", it)
            popup.arguments = bundle
            popup.showAllowingStateLoss(fragmentManager, tag)
        }

        // This is cleared even when a popup already exists, so that history is dropped rather than
        // shown later.
        viewModel.setState(
            viewModel.getState().copy(history = null),
        )
    }
    state.errorMessage?.let {
        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()

        viewModel.setState(
            viewModel.getState().copy(errorMessage = null),
        )
    }
}
