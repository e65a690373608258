/*
 * Builds the candidate secure items for the foreground app on the IO dispatcher. With a browser
 * URL, items come from a URL lookup. Otherwise they come from data rows tied to the current
 * package, plus items of sites matched to that package in preferences, and, when no match is
 * cached and nothing was found, from the developer site returned by the Play lookup. An
 * IllegalArgumentException from these package or site queries ends the call with an empty list,
 * IOExceptions are dropped silently and other errors are reported. The result always has nulls and
 * inactive items removed.
 */
package com.dalmetix.android.ui.accessibility

import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import java.io.IOException
import kotlinx.coroutines.withContext
import unnamed.Logger2
import unnamed.PrefsRepository
import unnamed.SecureDatabaseHelper
import unnamed.SecureItemDataDao
import unnamed.SecureItemLookup
import unnamed.SiteRepository

internal suspend fun PBAccessibilityService.loadPasswords(): List<SecureItem> = withContext(ioDispatcher) {
    val helper = SecureDatabaseHelper.getHelper()
    val secureItemLookup = SecureItemLookup(helper)
    var items = mutableListOf<SecureItem?>()
    // In the URL branch a failed lookup is reported and the list stays empty.
    if (hasBrowserUrl()) {
        try {
            val findItems = secureItemLookup.findByUrl(url)
            if (findItems != null) {
                items = findItems.toMutableList()
            }
        } catch (e: Exception) {
            Logger2.report(e)
        }
    } else {
        var secureItemDatas: List<SecureItemData?>? = null
        try {
            // Keeps only rows whose linked item is active, so null rows and rows without an item
            // are dropped.
            secureItemDatas = (SecureItemDataDao(helper).findActiveByPackageName(currentPackage) as List<SecureItemData?>?)?.filter { it?.secureItem?.isActive == true }
        } catch (e: Exception) {
            if (e is IllegalArgumentException) {
                return@withContext emptyList()
            }
            if (e !is IOException) {
                Logger2.report(e)
            }
        }
        secureItemDatas?.let { siteDatas ->
            items = siteDatas.map { siteData -> siteData?.secureItem }.toMutableList()
        }

        // let's also check site suggestions
        val sitesBll = SiteRepository(helper)
        // Stored on the service field, so the value outlives this call; currentPackage!! throws
        // when the package is null.
        cachedSuggestions =
            (userPrefsDataStore as PrefsRepository).getSiteAppMatching(currentPackage!!)

        var suggestedItems: List<SecureItem>? = null
        try {
            suggestedItems = sitesBll.findItemsForSites(cachedSuggestions) as List<SecureItem>?
        } catch (e: Exception) {
            if (e is IllegalArgumentException) {
                return@withContext emptyList()
            }
            if (e !is IOException) {
                Logger2.report(e)
            }
        }
        suggestedItems?.let { secureItems ->
            for (secureItem in secureItems) {
                // Uses equals, so suggested items already found through package rows are not added
                // twice.
                if (!items.contains(secureItem)) {
                    items.add(secureItem)
                }
            }
        }
        if (items.size == 0) {
            // The network fallback runs only when no site matching is cached for the package.
            if (cachedSuggestions == null || cachedSuggestions!!.isEmpty()) {
                try {// try fetch site association from developer site
                    val fetchDeveloperSite = googlePlayApi.getDeveloperSite(currentPackage)
                    // Saving the single developer site means the next call finds it in preferences
                    // and skips this fetch.
                    cachedSuggestions = arrayOf(fetchDeveloperSite)

                    //save suggestion found to the cache
                    (userPrefsDataStore as PrefsRepository).addSiteAppMatching(currentPackage!!, cachedSuggestions!!)
                    // Replaces the empty list with the developer site's items.
                    items = (sitesBll.findItemsForSites(cachedSuggestions) as List<SecureItem?>).toMutableList()
                } catch (e: Exception) {
                    if (e is IllegalArgumentException) {
                        return@withContext emptyList()
                    }
                    if (e !is IOException) {
                        Logger2.report(e)
                    }
                }
            }

            // When suggestions exist and items were found, a non-null package lookup result
            // replaces the whole list.
            if (!cachedSuggestions.isNullOrEmpty() && items.isNotEmpty()) {
                secureItemLookup.findByPackage(currentPackage!!)?.let { items = it.toMutableList() }
            }
        }
    }
    items.filterNotNull().filter { item -> item.isActive }
}
