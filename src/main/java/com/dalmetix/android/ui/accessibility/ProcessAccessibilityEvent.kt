/*
 * Handles one accessibility event by running the login-form check on the default dispatcher. On a
 * match it records the package and then does one of three things: fills credentials queued
 * earlier, leaves the form to system autofill by posting hideRunnable after 500 ms, or shows the
 * widget. When no form is found, the overlay popup is hidden.
 */
package com.dalmetix.android.ui.accessibility

import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.autofill.AutofillManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import unnamed.Logger2

internal suspend fun PBAccessibilityService.processAccessibilityEvent(
    event: AccessibilityEvent,
    packageName: String,
    nodeInfo: Ref.ObjectRef<AccessibilityNodeInfo?>,
) {
    val isAccountView =
        withContext(defaultDispatcher) {
            isAccountView(nodeInfo.element, packageName)
        }
    val navUrl = url
    event.eventType

    if (isAccountView) {
        currentPackage = packageName

        // Fill in pending credentials
        if (pendingUsername != null) {
            // Queued credentials take priority, and both are cleared after a single fill so they
            // are written only once.
            PBAccessibilityService.setNodeText(emailNode, pendingUsername)
            PBAccessibilityService.setNodeText(passwordNode, pendingPassword)
            pendingPassword = null
            pendingUsername = null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            (
                try {
                    val afm = getSystemService(AutofillManager::class.java)
                    afm!!.isAutofillSupported && afm.hasEnabledAutofillServices()
                } catch (e: Exception) {
                    // Any failure while reading the autofill service counts as autofill being
                    // unavailable, so control falls through to the widget.
                    Logger2.logException(e)
                    false
                }
            )
        ) {
            // System autofill is supported and enabled
            handler.postDelayed(hideRunnable, 500)
        } else {
            // This is reached when nothing is queued and autofill is below Android O, unsupported,
            // not enabled, or its check failed.
            showWidget()
        }
    } else {
        overlayVH.hidePopup()
    }
}
