/*
 * Loads the secure items on the IO dispatcher and passes them to the search prompt for picking a
 * password. It logs any exception, and the finally block always hides the overlay progress bar.
 */
package com.dalmetix.android.ui.accessibility

import android.view.View
import com.dalmetix.android.database.beans.SecureItem
import kotlinx.coroutines.withContext
import unnamed.DatabaseHelper
import unnamed.Logger2

/** Loads all secure items and shows the search prompt for selecting a password. Hides progress when done. */
internal suspend fun PBAccessibilityService.loadAndShowPasswordChooserSecureItems() {
    try {
        val isBrowserRunning = PBAccessibilityService.isRunning
        val items: List<SecureItem> =
            if (!DatabaseHelper.isInstanceOpen()) {
                // With the database instance closed, the prompt opens with an empty list instead
                // of querying.
                emptyList<SecureItem>()
            } else {
                withContext(ioDispatcher) {
                    loadAllSecureItems()
                }
            }
        PBAccessibilityService.showSearchPrompt(this@loadAndShowPasswordChooserSecureItems, items)
    } catch (e: Exception) {
        Logger2.logError(e)
    } finally {
        overlayVH.progressBar?.setVisibility(View.INVISIBLE)
    }
}
