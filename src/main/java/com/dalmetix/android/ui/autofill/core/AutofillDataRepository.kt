/*
 * Turns the screen structure that the autofill framework hands over into fill data from the user's
 * vault, and turns values the user typed into new vault items. On the fill path,
 * autoFillAuthSuccessfulForStructure launches autoFillAuthSuccessful, which parses the structure,
 * gathers matching items through loadData and filterAutofillData, can put a user-picked item
 * first, and posts the built fill response on the event bus. On the save path, saveData picks a
 * label and hands the typed values either to saveSite or to the per-type savers, and each of these
 * ends in saveSecureItem. Password loading and the picked-item step stop when MemoryStore holds no
 * database key. The FillDataBuilder passed along is changed in place by loadData and
 * filterAutofillData, so its hints change as it moves through these calls.
 */
package com.dalmetix.android.ui.autofill.core

import android.annotation.TargetApi
import android.app.assist.AssistStructure
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.widget.Toast
import com.dalmetix.android.R
import com.dalmetix.android.app.App
import com.dalmetix.android.beans.SecureItemProperties
import com.dalmetix.android.database.Permission
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.database.bll.DigitalAssetLinks
import com.dalmetix.android.model.ItemType
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.autofill.model.AutofillDataCollection
import com.dalmetix.android.ui.dialog.rate.ShowRateDialogEvent
import com.dalmetix.android.ui.profile.Profiles
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import unnamed.Analytics
import unnamed.AppLogger
import unnamed.AssetLinkRequest
import unnamed.ClipboardHelper
import unnamed.DatabaseHelper
import unnamed.EventBusWrapper
import unnamed.FillDataBuilder
import unnamed.FillResponseFactory
import unnamed.AnalyticsTracker
import com.dalmetix.android.database.bll.SecureItemBll
import unnamed.SecureItemLookup
import unnamed.SecureItemDataDao
import unnamed.SiteRepository
import unnamed.UserPrefsDataStore

@TargetApi(26)
class AutofillDataRepository(
    private val context: Context,
) {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var bus: EventBusWrapper

    @Inject
    lateinit var digitalAssetLinks: DigitalAssetLinks

    @Inject
    lateinit var userPrefsDataStore: UserPrefsDataStore


    init {
        App.getComponent().inject(this)
    }

    /**
     * Runs once the user has authenticated for a fill; any exception ends the fill without posting
     * a result.
     */
    suspend fun autoFillAuthSuccessful(
        assistStructure: AssistStructure,
        selectedSI: SecureItem? = null,
    ) {
        try {
            val parser = AutofillParser(assistStructure)
            parser.parseForFill()
            val autofillViewCollection = parser.structureHelper
            // The structure helper is the same builder that loadData edits, so the fill response
            // below sees its hints after they were trimmed or cleared.
            val autofillCollections = loadData(autofillViewCollection).toMutableList()
            selectedSI?.let {
                if (MemoryStore.INSTANCE.DATABASE_KEY.isNullOrEmpty()) {
                    // This is a non-local return out of the whole function, because let is inline,
                    // so no result event is posted when the vault is locked.
                    return
                }
                // The picked item's one-time secret, if it has one, is copied before its fields
                // are read.
                copy2fa(it)
                val secureItemService = DatabaseHelper.getHelper()
                val title = selectedSI.name
                @Suppress("UNCHECKED_CAST")
                val password = SecureItemDataDao(secureItemService).findActiveByItemId(selectedSI.id) as List<SecureItemData>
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
                // Index 0 puts the picked item ahead of every matched item in the response, and it
                // is added after filtering, so filterAutofillData never removes it.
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
            // The framework's authentication-result extra; whoever receives the event returns this
            // intent to finish the authentication.
            intent.putExtra("android.view.autofill.extra.AUTHENTICATION_RESULT", response)
            bus.post(AutofillAuthSuccessfulEvent(intent))
        } catch (e: Exception) {
            // Errors are reported only while the vault is unlocked; with no key, failures are
            // expected and are dropped silently.
            if (MemoryStore.INSTANCE.DATABASE_KEY.isNullOrEmpty().not()) {
                AppLogger.reportException(e)
            }
        }
    }

    /**
     * Copies the given secret as it stands to the clipboard on the main thread.
     */
    suspend fun copy2fa(
        secureItem: SecureItem,
        totpSecret: String,
    ) {
        val secureItemDataList: List<SecureItemData> =
            withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                SecureItemDataDao(DatabaseHelper.getHelper()).findActiveByItemId(secureItem.id) as List<SecureItemData>
            }
        withContext(Dispatchers.Main) {
            ClipboardHelper(context).copy(totpSecret)
            // On API 32 and below a toast confirms the copy after a 3000 ms delay; on newer
            // versions no toast is shown from here.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        Toast.makeText(context, R.string.TwoFACopied, Toast.LENGTH_SHORT).show()
                    }, 3000L)
            }
        }
    }

    /**
     * Returns each candidate item paired with true when its login URL could not be verified
     * against the app through digital asset links, so the caller can mark it.
     */
    suspend fun loadPasswords(
        packageName: String?,
        siteService: SiteRepository,
    ): List<Pair<SecureItem, Boolean>> {
        var matchingUrls: Array<String?> = emptyArray()
        var secureItems: List<SecureItem> = emptyList()
        // Match secure items against the developer site that Google Play lists for the app
        withContext(Dispatchers.IO) {
            // A failed Play lookup or a failed query is logged and leaves secureItems empty, so
            // the result is then an empty list, not an error.
            try {
                val googlePlayApi = GooglePlayApi()
                val developerSiteUrl: String? = googlePlayApi.getDeveloperSite(packageName)
                // With no developer site found nothing is queried, and the result is an empty
                // list.
                if (developerSiteUrl != null) {
                    matchingUrls = arrayOf(developerSiteUrl)
                    AppLogger.d("getDeveloperSiteUrl: $developerSiteUrl")
                    secureItems = siteService.findItemsForSites(matchingUrls) as List<SecureItem>
                    AppLogger.d("getDeveloperSiteSecureItems size: ${secureItems.size}")
                }
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
        val checkedSecureItems = mutableListOf<Pair<SecureItem, Boolean>>()
        // Each item is verified one at a time on the IO dispatcher; the result keeps the order of
        // the query.
        for (secureItem in secureItems) {
            val appNotVerified =
                withContext(Dispatchers.IO) {
                    !digitalAssetLinks.isVerified(secureItem, AssetLinkRequest(secureItem.loginUrl, packageName))
                }
            checkedSecureItems.add(secureItem to appNotVerified)
        }
        return checkedSecureItems
    }

    /**
     * Collects candidate collections for the form, then filters them against the builder's hints.
     */
    @TargetApi(26)
    suspend fun loadData(filter: FillDataBuilder): List<AutofillDataCollection> {
        val autofillDataCollections = if (!isSignInForm(filter.hints)) {
            // Removing the username hint changes the shared builder, so filterAutofillData and the
            // fill response both see the form without it.
            filter.removeHint("username")
            withContext(Dispatchers.IO) {
                // Both loads run at the same time on IO, and the sum puts password collections
                // ahead of the others.
                val data1 = async { loadPasswords(filter) }
                // Items of other kinds (cards, addresses...) that hold the form's fields (loadSecureItems.kt).
                val data2 = async { loadSecureItems(filter) }
                data1.await() + data2.await()
            }
        } else {
            // A sign-in form is filled only from password items.
            loadPasswords(filter)
        }

        return filterAutofillData(filter, autofillDataCollections)
    }

    /**
     * Keeps only collections that match the form's hints, and clears everything when none of them
     * matches a focused field.
     */
    fun filterAutofillData(
        filter: FillDataBuilder,
        autofillDataCollections: List<AutofillDataCollection>?,
    ): List<AutofillDataCollection> {
        AppLogger.d(
            "filter:\nautofillViewCollection, hints:: " + filter.hints.joinToString() +
                "\nfocused hints: " + filter.focusedHints.joinToString() +
                "\nautofillDataCollections: " + autofillDataCollections?.joinToString()
        )
        // A null input gives an empty list, and the log above prints "null" for it.
        if (autofillDataCollections == null) {
            return emptyList()
        }
        val filteredCollections = autofillDataCollections.toMutableList()
        val iterator = filteredCollections.iterator()
        var hasFocusedHints = false
        while (iterator.hasNext()) {
            val autofillDataCollection = iterator.next()
            // The focus check runs before removal, so a collection that is removed can still count
            // as a focus match.
            if (autofillDataCollection.hasHintData(filter.focusedHints)) {
                hasFocusedHints = true
            }
            if (!autofillDataCollection.hasHintData(filter.hints)) {
                AppLogger.d("remove ${autofillDataCollection.title}")
                iterator.remove()
            }
        }
        val isSignInForm = isSignInForm(filter.hints)
        if (!isSignInForm) {
            // This is tracked on every call for a form that is not a sign-in form.
            analytics.trackNotSignInForm()
        }
        if (!hasFocusedHints) {
            AppLogger.d("no focused hints found, isSignInForm: $isSignInForm")
            // When no collection matches a focused field, nothing is offered at all, even where
            // other fields matched.
            filteredCollections.clear()
            if (!isSignInForm) {
                // For a form that is not a sign-in form the builder's focused hints are emptied as
                // well, which changes what later users of the same builder see.
                filter.focusedHints.clear()
            }
        }
        AppLogger.d("data filtered: " + filteredCollections.joinToString())
        return filteredCollections
    }

    /**
     * A form counts as sign-in only when it has a password hint plus one of the three identity
     * hints: {"password", "emailAddress"} gives true, while {"password"} or {"username"} alone
     * gives false.
     */
    fun isSignInForm(hints: Collection<String>): Boolean {
        val isSignInForm = hints.contains("password") &&
            (hints.contains("username") || hints.contains("emailAddress") || hints.contains("email_phone_node"))
        AppLogger.d("isSignInForm: $isSignInForm for hints: ${hints.joinToString()}")
        return isSignInForm
    }

    /**
     * Looks up the item's active data and copies the first entry whose identifier is "totp";
     * returns whether anything was copied.
     */
    suspend fun copy2fa(secureItem: SecureItem): Boolean {
        val secureItemDataList = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            SecureItemDataDao(DatabaseHelper.getHelper()).findActiveByItemId(secureItem.id) as List<SecureItemData>
        }
        var totpValue: String? = null
        for (secureItemData in secureItemDataList) {
            if (secureItemData.identifier == "totp") {
                totpValue = secureItemData.value
                break
            }
        }
        // A missing or empty value copies nothing and reports false, so the caller may try the
        // next item.
        if (totpValue.isNullOrEmpty()) {
            return false
        }
        copy2fa(secureItem, totpValue)
        return true
    }


    /**
     * Finds password items for the page's web domain, or for the app's package when there is no
     * domain, and builds one collection per item.
     */
    private suspend fun loadPasswords(filter: FillDataBuilder): List<AutofillDataCollection> {
        if (MemoryStore.INSTANCE.DATABASE_KEY.isNullOrEmpty()) {
            return emptyList()
        }
        val helper = DatabaseHelper.getHelper()
        var secureItems: List<SecureItem> = emptyList()
        val secureItemDataDao = SecureItemDataDao(helper)
        val secureItemLookup = SecureItemLookup(helper)
        val secureItemUrlDao = SiteRepository(helper)
        if (filter.webDomain != null) {
            AppLogger.d("loadPasswords for ${filter.webDomain}")
            // Null entries from the URL lookup are dropped, and a null result counts as no match.
            secureItems = secureItemLookup.findByUrl(filter.webDomain)?.filterNotNull() ?: emptyList()
        } else {
            // Apps are matched by their data first, then by linked URLs, then by stored website logins
            val packageName = filter.packageName ?: return emptyList()
            AppLogger.d("loadPasswords for $packageName")
            @Suppress("UNCHECKED_CAST")
            val matchedApps = (secureItemDataDao.findActiveByPackageName(packageName) as List<SecureItemData>?)?.filter {
                it.secureItem?.isActive == true
            }
            // Site URLs the user linked to this package, read from preferences; they are used only
            // when no app data matched.
            var matchingUrls = userPrefsDataStore.getSiteAppMatching(packageName)
            if (matchedApps != null) {
                secureItems = matchedApps.mapNotNull {
                    it.secureItem
                }
                AppLogger.d("matchedApps size: %s", matchedApps.size)
            }
            if (secureItems.isEmpty() && !matchingUrls.isNullOrEmpty()) {
                AppLogger.d("matchingUrls: ${matchingUrls.joinToString()}")
                secureItems = secureItemUrlDao.findItemsForSites(matchingUrls) as List<SecureItem>
                AppLogger.d("getSecureItemsByUrls size: ${secureItems.size}")
            }
            // With no linked URLs, the package name is reversed into a domain-like string and
            // matched, for example "com.example.app" becomes "app.example.com".
            if (secureItems.isEmpty() && matchingUrls.isNullOrEmpty()) {
                withContext(Dispatchers.IO) {
                    matchingUrls = arrayOf(packageName.split(".").reversed().joinToString("."))
                    secureItems = secureItemUrlDao.findItemsForSites(matchingUrls) as List<SecureItem>
                }
            }
            // By this point the URL list is non-empty whenever the earlier steps ran, so this last
            // lookup by package runs whenever nothing has matched yet.
            if (secureItems.isEmpty() && !matchingUrls.isNullOrEmpty()) {
                secureItems = secureItemLookup.findByPackage(packageName)?.filterNotNull() ?: emptyList()
                AppLogger.d("findWebsiteStoredLoginByPackageName size: ${secureItems.size}")
            }
            if (secureItems.isEmpty()) {
                return emptyList()
            }
        }
        val autofillDataCollections = ArrayList<AutofillDataCollection>()
        val packageName = filter.packageName
        var is2faCopied = false
        var analyticsSent = false
        secureItems.forEach { secureItem ->
            val isAppNotVerified = filter.webDomain.isNullOrEmpty().takeIf { it }?.let {
                withContext(Dispatchers.IO) {
                    !digitalAssetLinks.isAppVerified(packageName, secureItem)
                }
            } ?: false
            // Only the first item's site is sent to analytics, once per call.
            if (!analyticsSent) {
                analyticsSent = true
                secureItem.site?.let {
                    analytics.trackAutofillSite(it.id)
                }
            }
            // Copying stops after the first item that has a one-time secret, so with several
            // matches only one secret reaches the clipboard.
            if (!is2faCopied) {
                is2faCopied = copy2fa(secureItem)
            }

            autofillDataCollections.add(
                AutofillDataCollection(
                    (secureItemDataDao.findActiveByItemId(secureItem.id) as List<SecureItemData>),
                    secureItem.name,
                    true,
                    isAppNotVerified
                )
            )

            // Each returned item is logged as used when it is offered, before the user picks one.
            AnalyticsTracker().logUsage(secureItem, "Password used")
        }
        // A sticky event keeps the rating prompt for a subscriber that registers later; it is
        // posted whenever at least one item matched.
        if (secureItems.isNotEmpty()) {
            bus.postSticky(ShowRateDialogEvent())
        }
        AppLogger.d("loadPasswords, autofillDataCollections: $autofillDataCollections}")
        return autofillDataCollections
    }

    /**
     * Writes the item on the IO dispatcher, passing false as the third argument of saveItem.
     */
    suspend fun saveSecureItem(secureItem: SecureItem, secureItemProperties: SecureItemProperties) {
        withContext(Dispatchers.IO) {
            SecureItemBll(DatabaseHelper.getHelper()).saveItem(secureItem, secureItemProperties, false)
        }
    }

    /**
     * Creates a password item in the profile used for creation; login, password and URL are set
     * only when they are non-null, and the web domain wins over the package name as the URL.
     */
    suspend fun saveSite(
        webDomain: String?,
        packageName: String?,
        label: String?,
        login: String?,
        password: String?,
    ) {
        try {
            withContext(Dispatchers.IO) {
                val secureItem =
                    SecureItem(Profiles.INSTANCE.profileForCreation.name, Permission.OWNER).apply {
                        setItemType(ItemType.Password)
                        name = label
                    }
                val secureItemProperties = SecureItemProperties()
                login?.let { secureItemProperties.setString("login", it) }
                password?.let { secureItemProperties.setString("password", it) }
                (webDomain ?: packageName)?.let { secureItemProperties.setString("url", it) }
                saveSecureItem(secureItem, secureItemProperties)
            }
        } catch (e: Exception) {
            // Save failures are only logged as warnings and do not reach the caller.
            AppLogger.w(e)
        }
    }

    /**
     * JvmOverloads lets Java callers leave out the picked item.
     */
    @JvmOverloads
    fun autoFillAuthSuccessfulForStructure(assistStructure: AssistStructure, selectedSI: SecureItem? = null) {
        AppLogger.d("autoFillAuthSuccessful")
        // Below Android O nothing is done.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // A new main-thread scope is made on each call and its job is not kept, so the caller can
        // neither wait for nor cancel the fill.
        CoroutineScope(Dispatchers.Main).launch {
            autoFillAuthSuccessful(assistStructure, selectedSI)
        }
    }

    /**
     * Saves what the user typed into the form as one or more vault items, chosen by which hints
     * carry values.
     */
    suspend fun saveData(autofillDataCollection: AutofillDataCollection) {
        AppLogger.d("saveData: $autofillDataCollection}")

        val fields = autofillDataCollection.hintDataMap.keys
        // A collection with no hint values saves nothing.
        if (fields.isEmpty()) {
            return
        }

        val packageName = autofillDataCollection.packageId
        val webDomain = autofillDataCollection.webDomain
        var label = ""
        var packageNameVal = packageName

        // A web domain becomes the label and the package name is dropped; otherwise the app's
        // visible name is used, or the raw package name when the lookup throws, and with neither
        // the label stays empty.
        when {
            null != webDomain -> {
                packageNameVal = null
                label = webDomain
            }

            null != packageName -> {
                val pm: PackageManager = context.packageManager
                label = try {
                    pm
                        .getApplicationInfo(packageName, 0)
                        .let {
                            pm.getApplicationLabel(it).toString()
                        }
                } catch (e: Exception) {
                    AppLogger.d("Cannot load package for %s, error: %s", packageName, e)
                    packageName
                } ?: ""
            }
        }

        if (fields.contains("password")) {
            // The login is taken from username, then emailAddress, then email_phone_node,
            // whichever comes first with a value; missing values are saved as empty strings.
            val login: String? = autofillDataCollection.getHintValue("username")
                ?: autofillDataCollection.getHintValue("emailAddress")
                ?: autofillDataCollection.getHintValue("email_phone_node")
            val password: String? = autofillDataCollection.getHintValue("password")
            // The fuller save of saveSite.kt: a website login (user name, password, the app's package), its site
            // found for an app as the fill looks it up.
            saveSite(this, webDomain, packageNameVal, label, login.orEmpty(), password.orEmpty())
        } else {
            // Without a password field each saver checks its own hints, so one form can create
            // several items, for example an email and an address.
            saveEmail(label, autofillDataCollection)
            saveCreditCard(label, autofillDataCollection)
            savePhone(label, autofillDataCollection)
            saveAddress(label, autofillDataCollection)
            savePhoneOrEmail(label, autofillDataCollection)
            saveName(label, autofillDataCollection)
        }
    }

    /**
     * Saves an Email item only when the emailAddress hint has a non-empty value.
     */
    private suspend fun saveEmail(label: String, autofillDataCollection: AutofillDataCollection) {
        val email: String? = autofillDataCollection.getHintValue("emailAddress")
        if (email.isNullOrEmpty()) {
            return
        }

        val secureItem = SecureItem(Profiles.INSTANCE.profileForCreation.name, Permission.OWNER).apply {
            setItemType(ItemType.Email)
            name = label
        }
        val secureItemProperties = SecureItemProperties()
        secureItemProperties.setString("email", email)
        saveSecureItem(secureItem, secureItemProperties)
    }

    /**
     * Each name part is optional, and an item is saved only if at least one part was found.
     */
    private suspend fun saveName(label: String, autofillDataCollection: AutofillDataCollection) {
        val secureItemProperties = SecureItemProperties()
        autofillDataCollection.getHintValue("first_name_node")?.apply {
            secureItemProperties.setString("firstName", this)
        }
        autofillDataCollection.getHintValue("middle_name_node")?.apply {
            secureItemProperties.setString("middleName", this)
        }
        autofillDataCollection.getHintValue("last_name_node")?.apply {
            secureItemProperties.setString("lastName", this)
        }
        if (!secureItemProperties.isEmpty) {
            val secureItem =
                SecureItem(Profiles.INSTANCE.profileForCreation.name, Permission.OWNER).apply {
                    setItemType(ItemType.Name)
                    name = label
                }
            saveSecureItem(secureItem, secureItemProperties)
        }
    }

    /**
     * Saves a Phone item from the phone hint; an absent hint saves nothing.
     */
    private suspend fun savePhone(label: String, autofillDataCollection: AutofillDataCollection) {
        val secureItemProperties = SecureItemProperties()
        autofillDataCollection.getHintValue("phone")?.apply {
            secureItemProperties.setString("phoneNumber", this)
        }
        if (!secureItemProperties.isEmpty) {
            val secureItem =
                SecureItem(Profiles.INSTANCE.profileForCreation.name, Permission.OWNER).apply {
                    setItemType(ItemType.Phone)
                    name = label
                }
            saveSecureItem(secureItem, secureItemProperties)
        }
    }

    /**
     * Sorts one combined field into an Email or a Phone item by its format; a value that matches
     * neither pattern returns without saving.
     */
    private suspend fun savePhoneOrEmail(
        label: String,
        autofillDataCollection: AutofillDataCollection,
    ) {
        val secureItemProperties = SecureItemProperties()
        val secureItem =
            SecureItem(Profiles.INSTANCE.profileForCreation.name, Permission.OWNER).apply {
                name = label
            }

        autofillDataCollection.getHintValue("email_phone_node")?.apply {
            when {
                // The email pattern is tried first, so a value that fits both is stored as an
                // email.
                Patterns.EMAIL_ADDRESS.matcher(this).matches() -> {
                    secureItemProperties.setString("email", this)
                    secureItem.setItemType(ItemType.Email)
                }

                Patterns.PHONE.matcher(this).matches() -> {
                    secureItemProperties.setString("phoneNumber", this)
                    secureItem.setItemType(ItemType.Phone)
                }

                else -> return
            }
            saveSecureItem(secureItem, secureItemProperties)
        }
    }

    /**
     * Gathers card fields into one CreditCard item; the expiry steps are wrapped in try so that a
     * bad date does not stop the other card fields from being saved.
     */
    private suspend fun saveCreditCard(label: String, autofillDataCollection: AutofillDataCollection) {
        val secureItemProperties = SecureItemProperties()
        autofillDataCollection.getHintValue("card_name_node")?.apply {
            secureItemProperties.setString("nameOnCard", this)
        }
        autofillDataCollection.getHintValue("creditCardNumber")?.apply {
            secureItemProperties.setString("cardNumber", this)
        }
        autofillDataCollection.getHintValue("creditCardSecurityCode")?.apply {
            secureItemProperties.setString("security_code", this)
        }
        autofillDataCollection.getHintValue("card_name_node")?.apply {
            secureItemProperties.setString("nameOnCard", this)
        }
        try {
            autofillDataCollection.getHintValue("creditCardExpirationDate")?.apply {
                // The full date is parsed into a UTC DateTime first, and a string it cannot parse
                // throws here before the string form is stored.
                secureItemProperties.setUtcDate("expires", DateTime(this, DateTimeZone.UTC))
                secureItemProperties.setString("expires", this)
            }
            val expDay: String? = autofillDataCollection.getHintValue("creditCardExpirationDay")
            val expMonth: String? = autofillDataCollection.getHintValue("creditCardExpirationMonth")
            val expYear: String? = autofillDataCollection.getHintValue("creditCardExpirationYear")
            // Month and year together override any "expires" set from the full date. Non-numeric
            // values, or a day that does not exist in that month, throw and are logged. A
            // two-digit year such as "27" is read as a year of the current century.
            if (expMonth != null && expYear != null) {
                // Year "27" with month "7" and no day: it is below 100, so with century of era 20
                // it becomes 20 * 100 + 27 = 2027, giving 2027-07-23 23:59:59 UTC.
                val year = expYear.toInt().let {
                    if (it < 100) DateTime.now(DateTimeZone.UTC).centuryOfEra * 100 + it else it
                }
                val monthOfYear = expMonth.toInt()
                // A missing or non-numeric day falls back to 23.
                val dayOfMonth = expDay?.toIntOrNull() ?: 23
                secureItemProperties.setUtcDate(
                    "expires",
                    DateTime(year, monthOfYear, dayOfMonth, 23, 59, 59, DateTimeZone.UTC)
                )
            }
        } catch (e: Exception) {
            AppLogger.e(e)
        }
        if (!secureItemProperties.isEmpty) {
            val secureItem =
                SecureItem(Profiles.INSTANCE.profileForCreation.name, Permission.OWNER).apply {
                    setItemType(ItemType.CreditCard)
                    name = label
                }
            saveSecureItem(secureItem, secureItemProperties)
        }
    }

    /**
     * Maps four address hints to address1, address2, city and zipCode; an item is saved only if at
     * least one is present.
     */
    private suspend fun saveAddress(label: String, autofillDataCollection: AutofillDataCollection) {
        val secureItemProperties = SecureItemProperties()
        autofillDataCollection.getHintValue("postalAddress")?.apply {
            secureItemProperties.setString("address1", this)
        }
        autofillDataCollection.getHintValue("address2_node")?.apply {
            secureItemProperties.setString("address2", this)
        }
        autofillDataCollection.getHintValue("city_node")?.apply {
            secureItemProperties.setString("city", this)
        }
        autofillDataCollection.getHintValue("postalCode")?.apply {
            secureItemProperties.setString("zipCode", this)
        }
        if (!secureItemProperties.isEmpty) {
            val secureItem =
                SecureItem(Profiles.INSTANCE.profileForCreation.name, Permission.OWNER).apply {
                    setItemType(ItemType.Address)
                    name = label
                }
            saveSecureItem(secureItem, secureItemProperties)
        }
    }
}
