/*
 * Builds a website secure item from a create-account event and picks its URI in this order: the
 * browser URL if there is one, then the first cached suggestion, then the current package name
 * with its dot-separated labels reversed. When the URI does not come from the browser, it is also
 * saved as the site match for the current package in the user preferences store. This happens
 * before the item is created.
 */
package com.dalmetix.android.ui.accessibility

import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SiteUri
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.ui.securebrowser.view.CreateAccountView
import unnamed.DatabaseHelper

/** Creates a [SecureItem] from the user's input when creating a new account. */
internal fun PBAccessibilityService.createAccountItem(event: CreateAccountView.CreateAccountEvent): SecureItem {
    val databaseHelper = DatabaseHelper.getHelper()
    val isBrowserRunning = PBAccessibilityService.isRunning

    // Only this non-browser branch records a package-to-site mapping; a browser URL is used as it
    // is.
    val defaultUri =
        if (hasBrowserUrl()) {
            url
        } else {
            val suggestions = cachedSuggestions
            val uri =
                if (!suggestions.isNullOrEmpty()) {
                    suggestions[0]
                } else {
                    databaseHelper.getDao(SiteUri::class.java)
                    // This throws if currentPackage is null, and a name with no dot is used
                    // unchanged.
                    val packageName = currentPackage!!
                    if (packageName.contains(".")) {
                        // Reverse the labels, e.g. com.example.app -> app.example.com
                        val labels = packageName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                        // Trailing empty labels are dropped after the split, so "a.b." becomes [a,
                        // b] and yields "b.a" with no leading dot.
                        val sb: StringBuilder = StringBuilder(labels[labels.size - 1])
                        for (i in labels.size - 2 downTo 0) {
                            sb.append(".").append(labels[i])
                        }
                        sb.toString()
                    } else {
                        packageName
                    }
                }

            // Save current package → site URI mapping
            if (currentPackage?.isNotEmpty() == true) {
                // The one-element array holds the chosen URI, which is either a cached suggestion
                // or the reversed package name.
                userPrefsDataStore.addSiteAppMatching(currentPackage!!, arrayOf<String?>(uri))
            }
            uri
        }

    // The item gets the event's name, username and password, the chosen URI and the current
    // package, and the last argument is passed as null.
    return SecureItemBll(databaseHelper).createWebsiteItem(
        event.name,
        defaultUri,
        event.username,
        event.password,
        currentPackage,
        null,
    )
}
