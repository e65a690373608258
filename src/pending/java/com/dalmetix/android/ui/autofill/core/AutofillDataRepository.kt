package com.dalmetix.android.ui.autofill.core

import android.app.assist.AssistStructure
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dalmetix.android.R
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.autofill.model.AutofillDataCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.AssetLinkRequest
import unnamed.ClipboardHelper
import unnamed.DatabaseHelper
import unnamed.DigitalAssetLinksVerifier
import unnamed.FillDataBuilder
import unnamed.FillResponseFactory
import unnamed.ISecureItemSiteService
import unnamed.SecureItemDataService

class AutofillDataRepository(
    private val context: Context,
    val bus: RxEventBus,
    val digitalAssetLinks: DigitalAssetLinksVerifier,
) {
    suspend fun autoFillAuthSuccessful(
        assistStructure: AssistStructure,
        selectedSI: SecureItem?,
    ) {
        try {
            val parser = AutofillParser(assistStructure)
            parser.parseForFill()
            val autofillViewCollection = parser.structureHelper
            val autofillCollections = loadData(autofillViewCollection).toMutableList()
            selectedSI?.let {
                if (MemoryStore.DATABASE_KEY.isNullOrEmpty()) {
                    // This return exits autoFillAuthSuccessful itself, not only the let block, so
                    // no AutofillAuthSuccessfulEvent is posted while the database key is null or
                    // empty.
                    return
                }
                val secureItemService = DatabaseHelper.getHelper()
                val secureItemDataService = SecureItemDataService(secureItemService)
                val title = selectedSI.name
                val password = secureItemDataService.getActiveData(selectedSI.id)
                val hasDomainsSet = autofillViewCollection.webDomain().isNullOrEmpty().not()
                // Only apps (no web domain) are checked against digital asset links
                val requiredToCopy =
                    !hasDomainsSet && withContext(Dispatchers.IO) {
                        !digitalAssetLinks.isVerified(
                            selectedSI,
                            AssetLinkRequest(
                                selectedSI.loginUrl,
                                autofillViewCollection.packageName(),
                            ),
                        )
                    }
                // The selected item goes in at index 0 so it comes before the loaded entries.
                // requiredToCopy is true only for an app whose login URL failed asset-link
                // verification.
                autofillCollections.add(
                    0,
                    AutofillDataCollection(
                        password,
                        title,
                        true,
                        requiredToCopy,
                    ),
                )
            }
            val response = FillResponseFactory(context).createFillResponse(autofillViewCollection, autofillCollections)
            val intent = Intent()
            // This key is the value of AutofillManager.EXTRA_AUTHENTICATION_RESULT, which the
            // framework reads from the authentication activity's result intent.
            intent.putExtra("android.view.autofill.extra.AUTHENTICATION_RESULT", response)
            bus.post(AutofillAuthSuccessfulEvent(intent))
        } catch (e: Exception) {
            // Failures are reported only while the database key is set; with no key they are
            // swallowed silently.
            if (MemoryStore.DATABASE_KEY.isNullOrEmpty().not()) {
                AppLogger.reportException(e)
            }
        }
    }

    suspend fun copy2fa(
        secureItem: SecureItem,
        totpSecret: String,
    ) {
        val secureItemDataList: List<SecureItemData> =
            withContext(Dispatchers.IO) {
                SecureItemDataService(DatabaseHelper.getHelper()).getActiveData(secureItem.id)
            }
        withContext(Dispatchers.Main) {
            ClipboardHelper(context).copy(totpSecret)
            // The toast is shown only up to API 32 (S_V2), 3000 ms after the copy. Android 13 and
            // later show their own clipboard confirmation.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        Toast.makeText(context, R.string.TwoFACopied, Toast.LENGTH_SHORT).show()
                    }, 3000L)
            }
        }
    }

    suspend fun loadPasswords(
        packageName: String?,
        siteService: ISecureItemSiteService,
    ): List<Pair<SecureItem, Boolean>> {
        // If the developer-site lookup returns null or throws, these stay empty and an empty list
        // is returned.
        var matchingUrls: Array<String?> = emptyArray()
        var secureItems: List<SecureItem> = emptyList()
        // Match secure items against the developer site that Google Play lists for the app
        withContext(Dispatchers.IO) {
            try {
                val googlePlayApi = GooglePlayApi()
                val developerSiteUrl: String? = googlePlayApi.getDeveloperSite(packageName)
                if (developerSiteUrl != null) {
                    matchingUrls = arrayOf(developerSiteUrl)
                    AppLogger.d("getDeveloperSiteUrl: $developerSiteUrl")
                    secureItems = siteService.getSecureItems(matchingUrls) ?: emptyList()
                    AppLogger.d("getDeveloperSiteSecureItems size: ${secureItems.size}")
                }
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
        val checkedSecureItems = mutableListOf<Pair<SecureItem, Boolean>>()
        for (secureItem in secureItems) {
            val appNotVerified =
                withContext(Dispatchers.IO) {
                    !digitalAssetLinks.isVerified(secureItem, AssetLinkRequest(secureItem.loginUrl, packageName))
                }
            // The Boolean is true when the item is not verified for packageName.
            checkedSecureItems.add(secureItem to appNotVerified)
        }
        return checkedSecureItems
    }
}
