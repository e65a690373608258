/*
 * Decides whether the active window holds a login form by walking its accessibility tree with
 * collectNodes and then reading the shared emailNode and passwordNode fields. On a Google
 * identifier page it sets a flag that a password is still awaited and returns true. On a later
 * call that finds a password node, it writes the pending value, clears the flag and returns false.
 * Otherwise the result is true only when an email node exists and the password node passes
 * isPasswordField.
 */
package com.dalmetix.android.ui.accessibility

import android.view.accessibility.AccessibilityNodeInfo

/** Checks if this is an account/login view and collects username/password nodes. */
internal fun PBAccessibilityService.isAccountView(
    nodeInfo: AccessibilityNodeInfo?,
    packageName: String,
): Boolean {
    // These shared fields are cleared first, so nodes from an earlier window cannot leak into this
    // check.
    emailNode = null
    passwordNode = null
    passwordFieldCount = 0
    webViewNode = null

    val nonBrowserPackage =
        packageName != "com.android.chrome" &&
            packageName != "org.mozilla.firefox"

    // Outside Chrome and Firefox the stored URL is dropped, so an address from an earlier browser
    // window is not carried over to this app.
    if (nonBrowserPackage) {
        url = null
    }

    traversalDepth = 0
    val allNodes = mutableListOf<AccessibilityNodeInfo>()
    collectNodes(nodeInfo, allNodes)
    allNodes.joinToString()

    if (emailNode != null || passwordNode != null) {
        if (hasBrowserUrl()) {
            val navUrl = url
            if (navUrl?.isNotEmpty() == true &&
                (
                    (
                        navUrl.contains("accounts.google.com/ServiceLogin") &&
                            navUrl.contains("#identifier")
                    ) ||
                        (navUrl.contains("accounts.google.com/signin/v2/identifier") && navUrl.contains("ServiceLogin"))
                ) &&
                emailNode != null
            ) {
                // Google identifier page: the password is filled on a later event.
                pendingState.awaitingLogin = true
                return true
            }
            val pending = pendingState
            // This is the second Google step: after the password is filled, returning false makes
            // the caller hide the popup instead of showing the widget.
            if (pending.awaitingLogin && passwordNode != null) {
                val cred = passwordNode
                val password = pending.pendingValue as String?
                PBAccessibilityService.setNodeText(cred, password)
                pending.awaitingLogin = false
                return false
            }
        } else if (!nonBrowserPackage) {
            // In Chrome or Firefox, a window with no URL is not treated as a login form.
            if (url.isNullOrEmpty()) {
                return false
            }
        }

        passwordNode?.hashCode()
        emailNode?.hashCode()
        emailNode?.contentDescription?.toString()
        emailNode?.text?.toString()
        // A password node alone is not enough; an email node must also be present.
        return emailNode != null && PBAccessibilityService.isPasswordField(passwordNode)
    } else {
        return false
    }
}
