/*
 * Loads passwords through the service and caches them on that service.
 */
package com.dalmetix.android.ui.accessibility

class CachedPasswordsLoader(private val service: PBAccessibilityService) {
    
    suspend fun run() {
        service.cachedSecureItems = service.loadPasswords()
    }
}
