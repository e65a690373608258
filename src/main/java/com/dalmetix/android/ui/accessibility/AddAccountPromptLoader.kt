/*
 * Loads the secure items on the IO dispatcher and hands them to the search prompt used when adding
 * an account. It logs any exception and hides the overlay's progress bar in the finally block, so
 * the bar is hidden whether loading succeeds or fails.
 */
package com.dalmetix.android.ui.accessibility

import android.view.View
import com.dalmetix.android.database.beans.SecureItem
import kotlinx.coroutines.withContext
import unnamed.DatabaseHelper
import unnamed.Logger2

/** Loads all secure items and shows the search prompt for adding an account. Hides progress when done. */
internal suspend fun PBAccessibilityService.loadAndShowAddAccountSecureItems() {
    try {
        val isBrowserRunning = PBAccessibilityService.isRunning
        val items: List<SecureItem> =
            if (!DatabaseHelper.isInstanceOpen()) {
                // When the database instance is closed, no query runs and the prompt still opens,
                // with an empty list.
                emptyList<SecureItem>()
            } else {
                withContext(ioDispatcher) {
                    loadAllSecureItems()
                }
            }
        PBAccessibilityService.showSearchPrompt(this@loadAndShowAddAccountSecureItems, items)
    } catch (e: Exception) {
        Logger2.logError(e)
    } finally {
        overlayVH.progressBar?.setVisibility(View.INVISIBLE)
    }
}
