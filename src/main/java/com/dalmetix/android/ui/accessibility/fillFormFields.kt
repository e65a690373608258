/*
 * Fetches the active data rows of one chosen secure item on the IO dispatcher, picks out its
 * username, password and TOTP values, and passes the username and password to the copy-credentials
 * popup. If the database read throws, the error is reported when the database instance is open and
 * only logged otherwise, and nothing is shown. For items tied to a site, it records login
 * analytics, posts a sticky rate-dialog event and copies any non-empty TOTP to the clipboard
 * before the popup appears.
 */
package com.dalmetix.android.ui.accessibility

import android.os.Build
import android.widget.Toast
import com.dalmetix.android.R
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.ui.dialog.rate.ShowRateDialogEvent
import kotlinx.coroutines.withContext
import unnamed.AnalyticsTracker
import unnamed.ClipboardHelper
import unnamed.Logger2
import unnamed.SecureDatabaseHelper
import unnamed.SecureItemDataDao
import unnamed.SegmentAnalyticsTracker

/**
 * With delayed false, the call stops after the read unless the overlay icon view is still shown;
 * with delayed true that check is skipped.
 */
internal suspend fun PBAccessibilityService.fillFormFields(
    secureItem: SecureItem,
    delayed: Boolean
) {
    val siteDatas = try {
        withContext(ioDispatcher) {
            @Suppress("UNCHECKED_CAST")
            SecureItemDataDao(SecureDatabaseHelper.getHelper()).findActiveByItemId(secureItem.id) as List<SecureItemData>
        }
    } catch (exception: Exception) {
        if (SecureDatabaseHelper.isInstanceOpen()) {
            Logger2.report(exception)
        } else {
            Logger2.log(exception)
        }
        return
    }
    // fill username and password.
    var user: String? = null
    var pass: String? = null
    var totp: String? = null

    /* Stop if the overlay icon is no longer shown. */
    if (!delayed && overlayVH.currentView?.isShown != true) return

    // If several rows share an identifier, the last one in the list wins.
    for (sd in siteDatas) {
        val identifier = sd.identifier
        if (identifier == "username") {
            user = sd.value
        }
        if (identifier == "password") {
            pass = sd.value
        }
        if (identifier == "totp") {
            totp = sd.value
        }
    }
    if (secureItem.siteId != null) {
        // The cast throws ClassCastException out of this function when analytics is another
        // tracker type.
        val tracker = analytics as SegmentAnalyticsTracker
        val properties = SegmentAnalyticsTracker.newProperties()
        properties.put("Site UUID", secureItem.siteId)
        tracker.segment.track("App Login", properties)
        AnalyticsTracker().logUsage(secureItem, "Password used")
        eventBus.postSticky(ShowRateDialogEvent())
        // A null or empty TOTP leaves the clipboard untouched.
        if (!totp.isNullOrEmpty()) {
            ClipboardHelper(applicationContext).copy(totp)

            if (Build.VERSION.SDK_INT <= 32) {
                Toast.makeText(applicationContext, R.string.TwoFACopied, Toast.LENGTH_SHORT).show()
            }
        }
    }
    // Runs even when user or pass is still null, for example an item with no username row passes a
    // null user.
    showCopyCredentialsPopup(user, pass)
}
