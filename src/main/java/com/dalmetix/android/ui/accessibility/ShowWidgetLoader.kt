/*
 * Loads passwords, passes them to the service's handler for loaded items, then hides the overlay
 * progress bar whether loading succeeds or fails.
 */
package com.dalmetix.android.ui.accessibility

import android.view.View

import unnamed.Logger2

class ShowWidgetLoader(private val service: PBAccessibilityService) {
    
    suspend fun run() {
        try {
            val items = service.loadPasswords()
            service.handleLoadedSecureItems(items)
            service.overlayVH.progressBar?.visibility = View.INVISIBLE
        } catch (e: Exception) {
            // Any failure is logged and not rethrown, so run returns normally.
            Logger2.logException(e)
        } finally {
            service.overlayVH.progressBar?.visibility = View.INVISIBLE
        }
    }

}
