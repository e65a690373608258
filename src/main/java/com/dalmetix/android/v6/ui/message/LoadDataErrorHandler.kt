/*
 * Logs a failed load and shows it through the view model.
 */
package com.dalmetix.android.v6.ui.message

import unnamed.Logger2

internal class LoadDataErrorHandler(private val viewModel: MessagesViewModel) {
    operator fun invoke(e: Throwable) {
        Logger2.logError(e)
        viewModel.showError(e)
    }
}
