/*
 * Writes the history popup UI state to the log as text.
 */
package com.dalmetix.android.v6.ui.history.item

import unnamed.HistoryPopupUiState
import unnamed.Logger

fun logHistoryPopupState(state: HistoryPopupUiState) {
    Logger.log("state: $state")
}
