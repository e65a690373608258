/*
 * Checks on the IO dispatcher whether every item's login URL is verified through Digital Asset
 * Links for the current package, then opens the password chooser with its flag set when any item
 * failed.
 */
package com.dalmetix.android.ui.accessibility

import com.dalmetix.android.database.beans.SecureItem
import kotlinx.coroutines.withContext
import com.dalmetix.android.database.bll.DigitalAssetLinks
import unnamed.AssetLinkRequest
import unnamed.Logger2

internal suspend fun PBAccessibilityService.handleLoadedSecureItems(items: List<SecureItem>) {
    val validatedItems = try {
        withContext(ioDispatcher) {
            // Stops at the first unverified item; an empty list counts as verified, so the flag
            // passed is false.
            for (item in items) {
                val res = DigitalAssetLinks().isVerified(item, AssetLinkRequest(item.loginUrl, currentPackage))
                if (!res) {
                    return@withContext false
                }
            }
            return@withContext true
        }
    } catch (e: Exception) {
        // On any exception the chooser is not shown.
        Logger2.report(e)
        return
    }
    showPasswordChooser(items, !validatedItems)
}
