/*
 * Creates a website item from a name, username and password, first working out a web domain from
 * the app package when none is given.
 */
package com.dalmetix.android.ui.autofill.core

import unnamed.DatabaseHelper
import com.dalmetix.android.database.bll.DigitalAssetLinks
import com.dalmetix.android.database.bll.SecureItemBll
import unnamed.AppLogger

suspend fun saveSite(
    repository: AutofillDataRepository,
    webDomainOriginal: String?,
    packageName: String?,
    name: String,
    username: String,
    password: String
) {
    var webDomain = webDomainOriginal
    val databaseHelper = DatabaseHelper.getHelper()
    if (webDomain == null) {
        if (packageName == null) {
            AppLogger.d("Cannot save empty data")
            return
        }
        // A saved site-app match wins, taking its first domain; otherwise the domain comes from a
        // DigitalAssetLinks lookup.
        val listWebDomains = repository.userPrefsDataStore.getSiteAppMatching(packageName)
        if (!listWebDomains.isNullOrEmpty()) {
            webDomain = listWebDomains[0]
        } else {
            webDomain = DigitalAssetLinks(databaseHelper).findWebDomain(packageName)
        }
        // An empty package name skips storing the match, but the item is still saved.
        if (packageName.isNotEmpty()) {
            repository.userPrefsDataStore.addSiteAppMatching(packageName, arrayOf(webDomain))
        }
    }
    SecureItemBll(databaseHelper).createWebsiteItem(name, webDomain, username, password, packageName, null)
}
