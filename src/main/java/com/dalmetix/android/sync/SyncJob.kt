/*
 * Runs one sync flow as a job on the job queue: onRun takes the ordered SyncStep queue from the
 * SyncFlow, and performSteps polls it one step at a time into performStep, which does the step's
 * database, network and event work. The server response fetched by SYNC_API is kept in
 * syncResponse and read by most later steps, and some steps reshape the remaining queue by
 * removing steps or putting steps in front. After each step, progress is posted as a sticky
 * SyncProgressEvent and shown in a notification. Because retries are refused, any throwable from a
 * run goes once to onCancel, which turns it into sign-out, prompt or finished events. The shared
 * running flag lets a blocking run wait for another sync run to end.
 */
package com.dalmetix.android.sync

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.SelectArg
import com.dalmetix.android.beans.SecureItemProperties
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.database.Permission
import com.dalmetix.android.database.beans.Country
import com.dalmetix.android.database.beans.Device
import com.dalmetix.android.database.beans.Feature
import com.dalmetix.android.database.beans.History
import com.dalmetix.android.database.beans.Language
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.SecureItemData
import com.dalmetix.android.database.beans.SecureItemShare
import com.dalmetix.android.database.beans.Settings
import com.dalmetix.android.database.beans.SharingKeys
import com.dalmetix.android.database.beans.Tag
import com.dalmetix.android.database.beans.UserIdentity
import com.dalmetix.android.database.bll.KeyValueStore
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.database.bll.SettingsBll
import com.dalmetix.android.event.PasswordChanged
import com.dalmetix.android.exception.BaseException
import com.dalmetix.android.exception.WrongDbPasswordException
import com.dalmetix.android.http.api.SecureFileApi
import com.dalmetix.android.http.beans.AccountPatchHttpBean
import com.dalmetix.android.http.beans.ServerResponseHttpBean
import com.dalmetix.android.http.exception.ApiId630Exception
import com.dalmetix.android.http.exception.NoConnectionException
import com.dalmetix.android.http.response.ServerResponse
import com.dalmetix.android.http.response.SharesResponse
import com.dalmetix.android.model.ItemType
import com.dalmetix.android.notification.Notifier
import com.dalmetix.android.policy.feature.Features.INSTANCE as Features
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.sync.core.AccountSync
import com.dalmetix.android.sync.event.error.AccountDisabledErrorEvent
import com.dalmetix.android.sync.event.error.AccountExpiredEvent
import com.dalmetix.android.sync.event.error.ChangeMasterPasswordEvent
import com.dalmetix.android.sync.event.error.CredentialsErrorEvent
import com.dalmetix.android.sync.event.error.EnterMasterPasswordEvent
import com.dalmetix.android.sync.event.error.RequestPasswordEvent
import com.dalmetix.android.sync.event.error.UpdateAppEvent
import com.dalmetix.android.sync.event.sync.DatabaseSyncedEvent
import com.dalmetix.android.sync.event.sync.PurchaseInfoSyncedEvent
import com.dalmetix.android.sync.event.sync.ShareSyncedEvent
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent
import com.dalmetix.android.sync.event.sync.SyncProgressEvent
import com.dalmetix.android.sync.exception.AccountDisabledException
import com.dalmetix.android.sync.exception.Api401Exception
import com.dalmetix.android.sync.exception.DowngradeDatabaseException
import com.dalmetix.android.sync.exception.MasterPasswordChangeRequiredException
import com.dalmetix.android.sync.exception.MasterPasswordUpdatedException
import com.dalmetix.android.sync.exception.MergeDatabaseException
import com.dalmetix.android.sync.exception.OpenLocalDatabaseException
import com.dalmetix.android.sync.exception.RequestPasswordException
import com.dalmetix.android.sync.exception.WrongServerDbPasswordException
import com.dalmetix.android.sync.model.SyncFlow
import com.dalmetix.android.sync.model.SyncStep
import com.dalmetix.android.ui.auth.activity.SignInActivity
import com.dalmetix.android.ui.profile.Profiles.INSTANCE as Profiles
import com.dalmetix.android.ui.securityscore.model.EmailScanDetails
import com.dalmetix.android.ui.securityscore.model.PasswordScanDetails
import com.dalmetix.android.ui.share.model.ShareType
import com.dalmetix.android.v6.database.DatabaseV6
import com.dalmetix.android.v6.mapper.VaultMapper
import com.dalmetix.android.v6.sync.SyncV6Download
import com.dalmetix.android.v6.sync.SyncV6Upload
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.sql.SQLException
import java.util.HashMap
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Hours
import org.joda.time.Minutes
import retrofit2.Call
import unnamed.ActionRunnable
import unnamed.AnalyticsData
import unnamed.Analytics as AnalyticsImpl
import unnamed.send
import unnamed.ApiClient
import unnamed.MessageBus as AppBus
import unnamed.AppGraph
import unnamed.AuthV6Store
import unnamed.AuthV6StoreImpl
import unnamed.AuthV6Utils
import unnamed.BillingHelper
import unnamed.CommonUtils
import unnamed.ConfigurationRepository as ConfigurationDao
import unnamed.DataSyncTask as CountriesSyncTask
import unnamed.DalmeTixDao as DaoHelperImpl
import unnamed.DataUpgrader
import unnamed.DatabaseHelper
import unnamed.DatabaseSyncer as DatabaseSync
import unnamed.DatabaseV6Cache
import unnamed.DateUtils
import unnamed.DeviceBll
import unnamed.FileChecksum
import unnamed.GravatarUtils
import unnamed.IdentityRepository
import com.google.gson.Gson as JsonConverter
import unnamed.LanguagesSyncTask
import unnamed.Logger
import unnamed.SettingsRepository as MasterPasswordVersionStore
import unnamed.ProfileStatsCollector
import unnamed.SecureDatabaseHelper
import unnamed.SessionCleaner
import unnamed.ShareRepository
import unnamed.ShareSyncManager
import unnamed.PrefsRepository as SharedPrefsDataStore
import unnamed.DatabaseTask as SiteDomainsSyncTask
import unnamed.SiteSync
import unnamed.SecureItemShareDao as StorageRegionBll
import android.text.TextUtils as StringUtils
import unnamed.PrefsRepository as UserPrefsDataStore

/**
 * Params(1) sets the job priority, singleInstanceBy(groupId) lets the queue drop a new job when
 * one with the same group id is already waiting, and setPersistent(false) keeps the job in memory
 * only, so the injected fields are looked up again in init rather than restored.
 */
class SyncJob(val context: Context, val syncFlow: SyncFlow, groupId: String) : Job(Params(1).addTags(groupId).singleInstanceBy(groupId).setPersistent(false)) {

    /**
     * Snapshot of the database helper version at construction. onCancel compares it with the
     * current version to tell whether the helper was replaced while a new-device sign-in was
     * running.
     */
    private val dbHelperVersion: Int
    /**
     * Filled by the SYNC_API step. DOWNLOAD_DB, ACCOUNT_SYNC, UPLOAD_DB, SHARE_SYNC and
     * CONTROLLER_SYNC read it with !!, so they throw a NullPointerException unless SYNC_API ran
     * earlier in the same queue.
     */
    internal var syncResponse: ServerResponseHttpBean? = null
    /**
     * currentPassword and newPassword are read only by SET_NEW_DB_PASSWORD. serverDbPassword is
     * read by MERGE_DB and REPLACE_DB; REPLACE_DB does nothing while it is null.
     */
    var currentPassword: String? = null
    var newPassword: String? = null
    var serverDbPassword: String? = null
    /**
     * Set to true only in onCancel, for a database downgrade or an expired account.
     */
    var isCancelNextSync = false
    /**
     * Changes two branches of onCancel: a disabled account signs the user out only when this is
     * false, and a lost connection during an existing-device sign-in counts as finished only when
     * this is true.
     */
    var runFromAuth = false
    /**
     * Number of steps the flow had when onRun started. It is the denominator of the progress
     * percentage and is not changed when a step puts extra steps into the queue.
     */
    private var totalSteps = 0f
    /**
     * Working queue of the current run. ACCOUNT_SYNC may remove steps from it or replace it with a
     * longer queue, and performSteps always reads the current field, so such changes take effect
     * for the remaining steps.
     */
    private lateinit var syncSteps: Queue<SyncStep>
    /**
     * When true, onRun waits until no other run holds the shared running flag before starting its
     * steps.
     */
    var blockingRun = false
    /**
     * Does the v5 database download, merge, replace and password change. It is built with this job
     * so it can see the job's state during an upload.
     */
    private val databaseSync: DatabaseSync

    /**
     * The transient dependencies are not part of any serialized form of the job; init fills them
     * from the app graph each time a job is created.
     */
    @Transient
    lateinit var apiV5: ApiClient

    @Transient
    lateinit var userPrefsDataStore: UserPrefsDataStore

    @Transient
    lateinit var bus: AppBus

    @Transient
    lateinit var notifications: Notifier

    @Transient
    lateinit var databaseV6: DatabaseV6

    @Transient
    lateinit var authV6Store: AuthV6Store

    /**
     * Dispatcher used only to launch the message notifications after the last step.
     */
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Seconds until the next mobile sync, taken from the last sync response. For example, now at
     * 12:00:00 and nextMobileSync at 12:10:00 give 600000 ms / 1000 = 600. Without a response or
     * without nextMobileSync it is 300, and a response without now throws on the !!.
     */
    val nextSyncIntervalInSec: Int
        get() {
            if (syncResponse == null) {
                return 5 * 60
            }
            val now = syncResponse!!.now!!
            val nextMobileSync = syncResponse!!.nextMobileSync
            val interval = if (nextMobileSync == null) 5 * 60 else ((nextMobileSync.millis - now.millis) / 1000).toInt()
            return interval
        }

    init {
        val component = AppGraph.component()
        apiV5 = component.apiV5Provider.get()
        userPrefsDataStore = component.userPrefsDataStoreProvider.get()
        bus = component.busProvider.get()
        notifications = component.notifications()
        databaseV6 = component.databaseV6()
        authV6Store = component.authV6StoreProvider.get()
        ioDispatcher = Dispatchers.IO

        Logger.info("db instance version: %s", DatabaseHelper.version)
        this.dbHelperVersion = DatabaseHelper.version
        // Built after dbHelperVersion is set, with this job passed in, so the syncer works on this
        // run's flow and job.
        databaseSync = DatabaseSync(context, syncFlow, this)
    }

    /**
     * Dispatches one step. A return inside a branch only ends that step; performSteps then updates
     * progress and goes on with the next step in the queue.
     */
    fun performStep(syncStep: SyncStep) {
        Logger.info(syncStep.name)

        var passwordChangeDate: String? = null
        var checkSum: Int? = null

        when (syncStep) {
            SyncStep.SYNC_API -> syncResponse = fetchSyncResponse()
            SyncStep.DOWNLOAD_DB -> databaseSync.downloadDb(syncResponse!!)
            SyncStep.MERGE_DB -> {
                // The master password version of the server's database file is passed as the
                // checksum; it stays null when the response has no file info.
                if (syncResponse != null && syncResponse!!.fileHttpBean != null) {
                    checkSum = syncResponse!!.fileHttpBean.masterPasswordVersion
                }
                databaseSync.mergeDatabases(serverDbPassword, checkSum)
                // Both events are sticky, so screens that subscribe after the merge still learn
                // that the data and shares changed.
                bus.postSticky(DatabaseSyncedEvent())
                bus.postSticky(ShareSyncedEvent())
            }
            SyncStep.VACUUM_DB -> DatabaseSync.vacuum()
            SyncStep.UPGRADE_DATA_IF_NEEDED -> {
                validateDataObjectsIfNeeded()
            }
            SyncStep.SET_NEW_DB_PASSWORD -> {
                // Without a new password the step is skipped and the stored passwords stay as they
                // were.
                if (newPassword == null) {
                    Logger.info("cannot set new password, it's null")
                    return
                }

                // For a v6 account in the change-password flow, the server change runs first and
                // getOrThrow rethrows its failure, so the step stops before the local v6 database
                // is re-keyed and the stored passwords are left unchanged.
                if ((authV6Store as AuthV6StoreImpl).isSignedIn()) {
                    // the server takes the new password first (its verifier and the private key under it)
                    if (syncFlow == SyncFlow.CHANGE_MASTER_PASSWORD) {
                        runBlocking {
                            AppGraph.component().createChangePasswordUseCase()(context, currentPassword.orEmpty(), newPassword!!).getOrThrow()
                        }
                    }
                    // re-encrypt the v6 database with the key derived from the new password
                    DatabaseV6Cache.entries.clear()
                    databaseV6.query("PRAGMA rekey = '${DatabaseHelper.databaseKey(MemoryStore.EMAIL, newPassword!!)}';", arrayOf<Any>())
                }

                // The change date comes from the server account when a response with an account is
                // present; otherwise null is passed on.
                if (syncResponse != null && syncResponse!!.account != null) {
                    passwordChangeDate = syncResponse!!.account.masterPasswordChangeDate
                }

                // The last argument is true only in the change-master-password flow, so other
                // flows that set a new password tell the syncer it is not a user-initiated change.
                databaseSync.setNewDatabasePassword(currentPassword, newPassword!!, passwordChangeDate, syncFlow == SyncFlow.CHANGE_MASTER_PASSWORD)
                bus.post(PasswordChanged())

                // The in-memory and v6-store passwords are updated only after both databases have
                // taken the new password, so a failure above leaves the old password in place.
                MemoryStore.PASSWORD = newPassword
                (authV6Store as AuthV6StoreImpl).setMasterPassword(newPassword)
            }
            SyncStep.ACCOUNT_SYNC -> {
                // Blocks the job thread until the account sync has finished, so the checks below
                // see the updated account state.
                runBlocking {
                    AccountSync(context).sync(syncResponse!!)
                }

                // For a v6-only account, every queued occurrence of the v5 database and share
                // steps is removed from the rest of this run.
                if (AuthV6Utils.isV6Only(authV6Store)) {
                    Logger.info("pb6Only, removing v5 sync steps")
                    syncSteps.removeAll(listOf(SyncStep.DOWNLOAD_DB, SyncStep.MERGE_DB, SyncStep.REPLACE_DB, SyncStep.UPLOAD_DB, SyncStep.SHARE_SYNC, SyncStep.REGENERATE_KEYS_IF_NEEDED))

                    val prefs = (authV6Store as AuthV6StoreImpl).prefs

                    // The v5 data is deleted at most once, guarded by the v5_data_deleted flag.
                    // The flag is also set on a new-device sign-in, where nothing is deleted, so
                    // that deletion is not done later either.
                    if (!prefs.getBoolean("v5_data_deleted", false)) {

                        if (syncFlow != SyncFlow.SIGN_IN_FOR_NEW_DEVICE) {
                            Logger.info("delete v5 data")
                            DatabaseHelper.getHelper().clearAllTables()
                            (authV6Store as AuthV6StoreImpl).setV5Password(null)

                            // run the account sync again before the remaining steps
                            val postSyncSteps = LinkedList<SyncStep>()
                            postSyncSteps.add(SyncStep.SYNC_API)
                            postSyncSteps.add(SyncStep.ACCOUNT_SYNC)
                            postSyncSteps.addAll(syncSteps)
                            syncSteps = postSyncSteps
                        }

                        prefs.edit().putBoolean("v5_data_deleted", true).apply()
                    }
                    // Returning here skips the sync-across-devices check below for v6-only
                    // accounts.
                    return
                }

                // With cross-device sync turned off, download, merge and upload are dropped, while
                // REPLACE_DB, SHARE_SYNC and the other steps stay in the queue. A new-device
                // sign-in keeps them all.
                if (syncFlow != SyncFlow.SIGN_IN_FOR_NEW_DEVICE && !Features.isActive(Feature.Identifier.SYNCHRONIZE_DATA_ACROSS_DEVICES)) {
                    Logger.info("pb5SyncOff, removing sync steps")
                    syncSteps.removeAll(listOf(SyncStep.DOWNLOAD_DB, SyncStep.MERGE_DB, SyncStep.UPLOAD_DB))
                    return
                }
            }
            SyncStep.SITE_SYNC -> {
                // SiteSync gets its dependencies set by hand before sync runs; its database is
                // opened with the current in-memory key.
                val siteSync = SiteSync()
                val component = AppGraph.component()
                siteSync.userPrefsDataStore = component.userPrefsDataStoreProvider.get()
                siteSync.siteRepository = component.siteRepositoryProvider.get()
                siteSync.context = context
                siteSync.databaseHelper = DatabaseHelper.open(context, MemoryStore.DATABASE_KEY)
                siteSync.sync(syncFlow)
            }
            SyncStep.UPLOAD_DB -> uploadDatabase()
            SyncStep.SHARE_SYNC -> {
                // Shares sent inside the sync response are applied directly; otherwise they are
                // fetched page by page. Any failure, including a NoConnectionException from
                // fetchShares, is only logged, so the run continues, and ShareSyncedEvent is
                // posted either way.
                try {
                    if (syncResponse!!.shares != null) ShareSyncManager().processApiResponse(syncResponse!!.shares) else fetchShares()
                } catch (e: Exception) {
                    // log the received shares along with the failure
                    Logger.errorWithData(e, JsonConverter().toJson(syncResponse!!.shares))
                }

                bus.postSticky(ShareSyncedEvent())
            }
            SyncStep.CONTROLLER_SYNC -> {
                // Configuration, languages, site domains and countries are written to the
                // non-secure database, not the encrypted one.
                val databaseHelper = DatabaseHelperNonSecure.getHelper(context)
                val configuration = syncResponse!!.configuration
                if (configuration != null) {
                    val configurationDao = ConfigurationDao(databaseHelper)
                    // These three values are stored per account email. The definition scripts
                    // below are stored under the local default account and only when not empty, so
                    // an empty value keeps the stored one.
                    configurationDao.upsertConfiguration(MemoryStore.EMAIL, "show_upgrade_button", configuration.showUpgradeButton.toString())
                    configurationDao.upsertConfiguration(MemoryStore.EMAIL, "subscription_auto_renewing", configuration.subscriptionAutoRenewing.toString())
                    configurationDao.upsertConfiguration(MemoryStore.EMAIL, "subscription_expiration_prompts_days", configuration.subscriptionExpirationPromptsDays.toString())
                    if (!StringUtils.isEmpty(configuration.jsBehaviorDefinitions)) {
                        configurationDao.upsertConfiguration("defaults@local.install", "current-behavior-definitions", configuration.jsBehaviorDefinitions)
                    }
                    if (!StringUtils.isEmpty(configuration.jsFieldTypeDefinitions)) {
                        configurationDao.upsertConfiguration("defaults@local.install", "current-fieldtype-definitions", configuration.jsFieldTypeDefinitions)
                    }
                }

                val httpLanguages = syncResponse!!.languages

                Logger.info("syncLanguages")

                val languageDao = DaoHelperImpl(databaseHelper, 1)

                // Existing languages are indexed by code for the batch task; if two rows share a
                // code, the later one in the list is kept in the map.
                val languages = languageDao.findAll()
                val languageMap = HashMap<String, Language>()
                var l = 0
                val size = languages.size
                while (l < size) {
                    val language = languages[l] as Language
                    languageMap[language.code] = language
                    l++
                }
                languages.clear()

                // A null or empty language list leaves the table untouched; otherwise the batch
                // matches server languages against the map.
                if (httpLanguages != null && httpLanguages.isNotEmpty()) {
                    val languageSynchronizer = LanguagesSyncTask(httpLanguages, languageMap, languageDao)
                    languageDao.runBatch(languageSynchronizer)
                }
                languageMap.clear()

                Logger.info("finish syncLanguages")

                val httpSiteDomains = syncResponse!!.siteDomains
                // Unlike languages and countries, site domains are batched whenever the list is
                // not null, even when it is empty.
                if (httpSiteDomains != null) {
                    Logger.info("syncSiteDomains")
                    val siteDomainDao = DaoHelperImpl(databaseHelper, 8)
                    val siteDomainSynchronizer = SiteDomainsSyncTask(1, httpSiteDomains, siteDomainDao)
                    siteDomainDao.runBatch(siteDomainSynchronizer)

                    Logger.info("finish syncSiteDomains")
                }

                val httpCountries = syncResponse!!.countries
                // Countries are indexed by code in the same way, and the task also gets a helper
                // over the language table.
                if (httpCountries != null && httpCountries.isNotEmpty()) {
                    val countryDao = DaoHelperImpl(databaseHelper, 0)
                    val inputLanguageDao: Dao<Language, *> = databaseHelper.getDao(Language::class.java)
                    val inputLanguageDaoHelper = DaoHelperImpl(inputLanguageDao)
                    val countries = countryDao.findAll()
                    val countryMap = HashMap<String, Country>()
                    var i = 0
                    val size1 = countries.size
                    while (i < size1) {
                        val country = countries[i] as Country
                        countryMap[country.code] = country
                        i++
                    }
                    countries.clear()
                    val countrySynchronizer = CountriesSyncTask(httpCountries, countryMap, inputLanguageDaoHelper, countryDao, 1)
                    countryDao.runBatch(countrySynchronizer)
                }

                // The event is posted even when the billing refresh was skipped because of its
                // 24-hour window.
                syncPurchaseInfo()
                bus.post(PurchaseInfoSyncedEvent())
            }
            SyncStep.REGENERATE_KEYS_IF_NEEDED -> regenerateKeysIfNeeded()
            SyncStep.REPLACE_DB -> {

                // As in MERGE_DB, the checksum is the server file's master password version, or
                // null without file info.
                if (syncResponse != null && syncResponse!!.fileHttpBean != null) {
                    checkSum = syncResponse!!.fileHttpBean.masterPasswordVersion
                }

                // The downloaded database is opened with the key derived from the email and the
                // server password, and that password then becomes the current one in memory and in
                // the v6 store.
                if (serverDbPassword != null) {
                    val encodedDbPassword = DatabaseHelper.databaseKey(MemoryStore.EMAIL, serverDbPassword!!)
                    databaseSync.replaceDb(encodedDbPassword, checkSum)
                    MemoryStore.PASSWORD = serverDbPassword
                    (authV6Store as AuthV6StoreImpl).setMasterPassword(serverDbPassword)
                }
            }
            SyncStep.FIRST_RUN_CHECK -> {
                // This local apiV5 shadows the field of the same name for the rest of the branch.
                val apiV5 = AppGraph.component().apiV5Provider.get()
                val databaseHelper = DatabaseHelper.getHelper()
                val settingsBll = SettingsBll(databaseHelper)
                val firstRunCreated = settingsBll.getString("first_run_identity_created")

                // The setting makes the step run once per database; it is written at the end even
                // when a default identity already existed.
                if ("1" == firstRunCreated) {
                    return
                }

                val identityDao: Dao<UserIdentity, *> = databaseHelper.getDao(UserIdentity::class.java)
                val identityDaoHelper = IdentityRepository(identityDao)
                var userIdentity = identityDaoHelper.getDefaultIdentity()
                // Without a default identity, an Email item in the personal profile whose subtitle
                // matches the account email ignoring case is reused, and one is created only when
                // none matches.
                if (userIdentity == null) {
                    val secureItemBll = SecureItemBll(databaseHelper)
                    val personalProfile = Profiles.personalProfile
                    var secureItem: SecureItem? = null
                    val email = MemoryStore.EMAIL
                    val list = secureItemBll.getItemsInFolder(personalProfile, null, ItemType.Email) as List<SecureItem>

                    for (item in list) {
                        if (email.equals(item.subTitle, ignoreCase = true)) {
                            secureItem = item
                            break
                        }
                    }
                    if (secureItem == null) {
                        secureItem = SecureItem(personalProfile.name, Permission.OWNER)
                        secureItem.setItemType(ItemType.Email)
                        secureItem.setName(email)
                        val items = SecureItemProperties()
                        items.setString("email", email)
                        secureItemBll.saveItem(secureItem, items, false)
                    }
                    userIdentity = UserIdentity()
                    userIdentity.setIdentityName(email)
                    userIdentity.setEmail(secureItem)
                    userIdentity.setDefault(true)
                    try {
                        // The avatar image is optional: a failed download is reported and the
                        // identity is still created without it.
                        val gravatar = apiV5.downloadBitmap(GravatarUtils.urlFor(MemoryStore.EMAIL))
                        if (gravatar != null) {
                            val byteArrayOutputStream = ByteArrayOutputStream()
                            // PNG is lossless, so the quality value 100 has no effect; the bytes
                            // are stored as Base64 with line breaks (DEFAULT flags).
                            gravatar.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                            userIdentity.setGravatar(Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT))
                        }
                    } catch (e: Exception) {
                        Logger.report(e)
                    }

                    identityDaoHelper.create(userIdentity)
                }
                settingsBll.setString("first_run_identity_created", "1")
            }
            SyncStep.OPEN_APP -> {
                // The finished event carries no error and is posted before analytics, so an
                // exception from sendAnalytics comes after the app has already been told the sync
                // finished.
                bus.post(SyncFinishedEvent(syncFlow, null))
                sendAnalytics()
            }
            SyncStep.SET_DEVICE_SYNCED -> {
                // Nothing is done without a sync response. The date written here is what
                // fetchSyncResponse sends as the starting point of the next sync.
                syncResponse?.let {
                    val now = it.now!!
                    val databaseHelper = DatabaseHelper.getHelper()
                    val devicesDao = DeviceBll(databaseHelper)
                    val currentDevice = devicesDao.getCurrentDevice()

                    // When this installation's device row is missing, every device is logged with
                    // whether its uuid matches, and the step ends without updating any date.
                    if (currentDevice == null) {
                        Logger.info("SynJob::updateLastSync: installation uuid: %s", MemoryStore.INSTALLATION_UUID)
                        val devices = devicesDao.getAll() as List<Device>
                        for (item in devices) {
                            Logger.info("SynJob::updateLastSync: device: %s, %s, %s, %b", item.installationUuid, item.name, item.platform, item.installationUuid == MemoryStore.INSTALLATION_UUID)
                        }
                        Logger.info("SynJob::updateLastSync: current device is null")
                        return
                    }

                    currentDevice.setLastSyncDate(now.toString())
                    devicesDao.update(currentDevice)
                }
            }
            SyncStep.V6_SYNC_DOWNLOAD -> {
                // Each of the three v6 steps returns at once when the user is not signed in to v6,
                // and otherwise blocks until its coroutine work finishes.
                if (!(authV6Store as AuthV6StoreImpl).isSignedIn()) {
                    return
                }
                runBlocking(EmptyCoroutineContext) {
                    SyncV6Download().sync()
                }
            }
            SyncStep.V6_MAPPING -> {
                if (!(authV6Store as AuthV6StoreImpl).isSignedIn()) {
                    return
                }
                runBlocking(EmptyCoroutineContext) {
                    VaultMapper().mapAll()
                }
            }
            SyncStep.V6_SYNC_UPLOAD -> {
                if (!(authV6Store as AuthV6StoreImpl).isSignedIn()) {
                    return
                }
                runBlocking(EmptyCoroutineContext) {
                    SyncV6Upload().sync()
                }
            }
        }
    }

    /**
     * Starts a billing refresh at most once per 24 hours, tracked by BILLING_UPDATE_DATE.
     */
    private fun syncPurchaseInfo() {
        val iap = BillingHelper(context, 11)
        val prefs = iap.userPrefsDataStore as SharedPrefsDataStore
        val lastUpdate = (prefs.wrapped as SharedPreferences).getString("BILLING_UPDATE_DATE", "")

        // An empty or missing date never skips. Example: last update at 09:00 and now 20:00 the
        // same day gives 11 hours, fewer than 24, so the refresh is skipped.
        if (!StringUtils.isEmpty(lastUpdate) && Hours.hoursBetween(DateTime(lastUpdate), DateTime()).hours < 24) {
            Logger.info("skip sync billing")
            return
        }

        // The billing action runs later on the main thread; the date below is stored at posting
        // time, so a failure in that action still counts for the 24-hour window.
        Handler(Looper.getMainLooper()).post(ActionRunnable(iap, 9))

        prefs.storeString("BILLING_UPDATE_DATE", DateTime().toString())
    }

    /**
     * Sends usage counts at most once per 360 minutes, tracked by DAILY_ANALYTICS_UPDATE_DATE_v2.
     */
    private fun sendAnalytics() {
        val component = AppGraph.component()
        val prefsStore = component.userPrefsDataStoreProvider.get() as SharedPrefsDataStore
        component.apiV5Provider.get()
        val analytics = component.analyticsProvider.get()
        val databaseHelper = DatabaseHelper.getHelper()

        val lastAnalyticsUpdate = (prefsStore.wrapped as SharedPreferences).getString("DAILY_ANALYTICS_UPDATE_DATE_v2", "")
        // Example: last send at 08:00; at 13:59 the gap is 359 minutes and the send is skipped,
        // and at 14:00 it is 360 and the send goes ahead.
        if (!StringUtils.isEmpty(lastAnalyticsUpdate) && Minutes.minutesBetween(DateTime(lastAnalyticsUpdate), DateTime()).minutes < 360) {
            Logger.info("skip sendAnalytics")
            return
        }

        Logger.info("sendAnalytics")

        try {
            val secureItemBll = SecureItemBll(databaseHelper)
            val secureItemDao = databaseHelper.getSecureItemDao()
            databaseHelper.getDao<Dao<SecureItem, *>, SecureItem>(SecureItem::class.java)
            databaseHelper.getDao<Dao<SecureItemData, *>, SecureItemData>(SecureItemData::class.java)
            databaseHelper.getDao<Dao<History, *>, History>(History::class.java)
            databaseHelper.getDao<Dao<SecureItemShare, *>, SecureItemShare>(SecureItemShare::class.java)
            val identityDao: Dao<UserIdentity, *> = databaseHelper.getDao(UserIdentity::class.java)
            val vaultBll = StorageRegionBll(databaseHelper, 2)
            val configurationDao = SettingsBll(databaseHelper)
            val tagDao: Dao<Tag, *> = databaseHelper.getDao(Tag::class.java)
            val shareBll = ShareRepository(databaseHelper)
            val model = AnalyticsData()
            model.pvCount = secureItemBll.countByType("PV")
            model.dwCount = secureItemBll.countByType("DW")
            model.piCount = secureItemBll.countByType("PI")
            model.snCount = secureItemBll.countByType("SN")

            // Only active identities, items and tags are counted. The credit card check below
            // filters on type alone, so inactive cards count too.
            model.identityCount = identityDao.queryBuilder().where().eq("active", SelectArg(true)).countOf()

            // An empty string is sent when no default storage region exists.
            val skuRegion = vaultBll.findDefaultStorageRegion()?.code ?: ""

            model.storageRegion = skuRegion
            model.activeItemCount = secureItemDao.queryBuilder().where().eq("active", SelectArg(true)).countOf()
            model.standardShareCount = shareBll.countActiveShares(ShareType.STANDARD)
            model.emergencyShareCount = shareBll.countActiveShares(ShareType.EMERGENCY_ACCESS)
            model.hasCreditCards = secureItemBll.dao.queryBuilder().where().eq("type", ItemType.toType(ItemType.CreditCard)).countOf() > 0L

            model.accountSettings = configurationDao.getAccountSettings().value

            model.tagCount = tagDao.queryBuilder().where().eq("active", SelectArg(true)).countOf()

            // Scan results are optional; without stored details those fields of the model stay
            // unset.
            val passwordScanDetails = configurationDao.getObject(PasswordScanDetails::class.java, "password_scan_details") as PasswordScanDetails?
            if (passwordScanDetails != null) {
                model.passwordScore = passwordScanDetails.compromisedPasswords
                model.passwordLastScan = passwordScanDetails.passwordsLastScanDate
            }

            val emailScanDetails = configurationDao.getObject(EmailScanDetails::class.java, "email_scan_results") as EmailScanDetails?
            if (emailScanDetails != null) {
                model.emailLastScan = emailScanDetails.emailLastScanDate
                model.emailScore = emailScanDetails.emailTimesFound
            }

            val organizationProfile = Profiles.organizationProfile

            // Profile statistics are best effort: a failure is only logged and the analytics are
            // sent without them. Organization stats use their own collector, while the vault,
            // member and folder counts come from the personal collector.
            try {
                val profiler = ProfileStatsCollector(true)
                if (organizationProfile != null) {
                    val organization = ProfileStatsCollector(true).collect(organizationProfile)
                    model.organizationStats = organization
                }
                val personalOrganization = profiler.collect(null)
                model.personalStats = personalOrganization
                model.vaultCount = profiler.vaults.size
                model.memberCount = profiler.members.size
                model.folderCount = profiler.folders.size
            } catch (e: Exception) {
                Logger.warn(e)
            }

            model.toString()
            (analytics as AnalyticsImpl).send(model)
        } catch (e: SQLException) {
            throw DataException(e)
        }

        prefsStore.storeString("DAILY_ANALYTICS_UPDATE_DATE_v2", DateTime().toString())
    }

    /**
     * Creates a new sharing key pair when the account's keys row is missing, either key is
     * missing, or an active public_key_requires_update setting says true.
     */
    private fun regenerateKeysIfNeeded() {
        Logger.info("regenerateKeysIfNeeded")
        val databaseHelper = DatabaseHelper.getHelper()
        val sharingKeysDao: Dao<SharingKeys, *> = databaseHelper.getDao(SharingKeys::class.java)
        val sharingKeysDaoHelper = DaoHelperImpl(sharingKeysDao)
        val settingsDao: Dao<Settings, *> = databaseHelper.getDao(Settings::class.java)

        var sharingKeys: SharingKeys? = sharingKeysDaoHelper.findSharingKeysByEmail(MemoryStore.EMAIL)

        var needUpdate = true

        // With both keys present, the keys are regenerated only if that setting exists and parses
        // as true ignoring case; a missing setting or any other value skips regeneration.
        if (sharingKeys != null && sharingKeys.getPublicKey() != null && sharingKeys.getPrivateKey() != null) {
            val setting: Settings?
            try {
                setting = settingsDao.queryBuilder()
                    .where()
                    .eq("key", "public_key_requires_update")
                    .and()
                    .eq("active", true)
                    .queryForFirst()
            } catch (e: SQLException) {
                throw DataException(e)
            }
            needUpdate = setting != null && java.lang.Boolean.parseBoolean(setting.value)
        }

        if (!needUpdate) {
            Logger.info("skip regenerateKeysIfNeeded")
            return
        }

        // A missing row is created for the account email; the other two cases are only logged and
        // the existing row is updated in place.
        if (sharingKeys == null) {
            sharingKeys = SharingKeys(MemoryStore.EMAIL)
            Logger.info("userInfo is null for <%s>", MemoryStore.EMAIL)
        } else if (sharingKeys.getPublicKey() == null) {
            Logger.info("public key is null for <%s>", MemoryStore.EMAIL)
        } else if (sharingKeys.getPrivateKey() == null) {
            Logger.info("private key is null for <%s>", MemoryStore.EMAIL)
        }

        // The public key is sent to the server before anything is saved locally, so if the patch
        // throws, the local keys stay unchanged. The error is only logged and the sync continues.
        try {
            val sharedKeyPair = CommonUtils.generateKeyPair()
            val publicKey = sharedKeyPair.publicKey.encoded()
            val privateKey = sharedKeyPair.privateKey.encoded()
            // The server receives the encoded public key as Base64 without line breaks, while the
            // row below stores the bytes of the encoded strings.
            val publicKeyToSave = Base64.encodeToString(publicKey!!.toByteArray(), Base64.NO_WRAP)
            val accountPatch = AccountPatchHttpBean(null, null, publicKeyToSave, null, null, false, null, null, null)
            apiV5.patchAccount(accountPatch)

            val shareBller = SettingsBll(databaseHelper)
            shareBller.onKeysRegenerated(sharingKeys)

            sharingKeys.setPublicKey(publicKey.toByteArray())
            sharingKeys.setPrivateKey(privateKey!!.toByteArray())
            sharingKeys.setCreatedDate(DateUtils.now())
            sharingKeysDaoHelper.insertOrUpdate(sharingKeys)
        } catch (e: Exception) {
            Logger.error(e, "regenerate keys")
        }

        Logger.info("finish regenerateKeysIfNeeded")
    }

    private fun validateDataObjectsIfNeeded() {
        DataUpgrader(context).upgradeIfNeeded()
    }

    /**
     * Asks the server for changes since this device's last sync date. When no device row can be
     * read, including when the database key is wrong, it falls back to the seed date or a full
     * sync.
     */
    fun fetchSyncResponse(): ServerResponseHttpBean {
        val configurationDao = ConfigurationDao(DatabaseHelperNonSecure.getHelper(context))
        var device: Device? = null

        try {
            device = DeviceBll(DatabaseHelper.open(context, MemoryStore.DATABASE_KEY)).getCurrentDevice()
        } catch (e: WrongDbPasswordException) {
            // no device can be read; fall back to the seed based sync below
        }

        val syncResponse: ServerResponseHttpBean

        if (device == null || device.lastSyncDate == null) {
            val configuration = configurationDao.findConfiguration("defaults@local.install", "seed_since")
            // Example: with no last sync date and a stored seed_since value, the call is
            // getSync(seed, true); with neither, it is getSync(null, false).
            syncResponse = if (configuration != null) apiV5.getSync(configuration.value, true) else apiV5.getSync(null, false)
        } else {
            syncResponse = apiV5.getSync(device.lastSyncDate, false)
        }

        return syncResponse
    }

    /**
     * The sync asks with skip=share: the shares changed since the last share sync (all of them the first time) come
     * from the share link, page by page.
     */
    private fun fetchShares() {
        val keyValues = KeyValueStore(SecureDatabaseHelper.getInstance())
        // The start time is taken before the first page, so shares changed while paging are
        // fetched again next time. An exception on any page leaves the stored date unchanged, and
        // the next fetch restarts from the old date.
        val started = DateTime.now(DateTimeZone.UTC)
        var since: DateTime? = keyValues.sharesSyncDate ?: DateTime(0L, DateTimeZone.UTC)
        // Pages are followed through page.next until the server returns none; the first fetch
        // starts at the epoch.
        while (since != null) {
            val page = apiV5.gson.fromJson(apiV5.getSharesSince(since).string(), SharesResponse::class.java)
            ShareSyncManager().processApiResponse(page.shares)
            since = page.next
        }
        keyValues.saveStringValue(KeyValueStore.KEY_SHARES_SYNC_DATE, started.toString())
    }

    /**
     * Uploads the local v5 database file when its hash changed or the master password changed, and
     * then records the new hash and password version.
     */
    private fun uploadDatabase() {
        val syncResponse = syncResponse!!
        Logger.info("uploadDatabase")
        // Nothing is uploaded without account info or when the account has synchronization turned
        // off.
        if (syncResponse.account == null) {
            Logger.info("skip upload, account is null")
            return
        }
        if (!syncResponse.account.isSynchronize) {
            Logger.info("skip upload, response has synchronize: false")
            return
        }

        val fileHttpBean = syncResponse.fileHttpBean
        val databaseHelper = DatabaseHelper.getHelper()
        val hash = databaseHelper.calculateHash()
        val configurationDao = ConfigurationDao(DatabaseHelperNonSecure.getHelper(databaseSync.context))
        val versionStore = MasterPasswordVersionStore(databaseHelper)
        val masterPasswordChangedConfig = configurationDao.findConfiguration(MemoryStore.EMAIL, "master_password_changed")
        val masterPasswordChanged = masterPasswordChangedConfig != null && "1" == masterPasswordChangedConfig.value

        var masterPasswordVersion: Int
        val lastHash: String?
        if (fileHttpBean != null) {
            masterPasswordVersion = fileHttpBean.masterPasswordVersion
            lastHash = fileHttpBean.hash
        } else {
            masterPasswordVersion = versionStore.getLastMasterPasswordVersion(1)
            val lastHashConfig = configurationDao.findConfiguration(MemoryStore.EMAIL, "last_sync_hash")
            lastHash = lastHashConfig?.value
        }

        val file = DatabaseHelper.getDatabaseFile(databaseSync.context)
        // With && binding tighter than ||, a missing file always skips, and a changed master
        // password forces an upload even when the hash is unchanged.
        if (hash == lastHash && !masterPasswordChanged || !file.exists()) {
            Logger.info("skip upload, data is not changed")
        } else {
            // After a password change, the version sent is the local one rather than the server's
            // older one.
            if (masterPasswordChanged) {
                masterPasswordVersion = MasterPasswordVersionStore(databaseHelper).getLastMasterPasswordVersion(1)
            }
            Logger.info("uploadDatabaseFile with size: %s KB", file.length() / 1024L)
            val api = databaseSync.downloadService

            // upload a copy so the live database file is not read while it may change
            val copyFile = File(file.path + "_copy")
            // A stale copy is removed first, because Files.copy throws when the target already
            // exists; java.nio.file is used only from API 26, where it is available.
            if (copyFile.exists()) {
                copyFile.delete()
            }
            if (Build.VERSION.SDK_INT >= 26) {
                Files.copy(file.toPath(), copyFile.toPath())
            } else {
                CommonUtils.copyFile(file, copyFile)
            }
            // The checksum is taken from the copy, so it matches the bytes that are sent.
            val checksum = FileChecksum.checksum(copyFile)
            Logger.info("uploading database file, mp_version: %s, hash: %s, checksum: %s", masterPasswordVersion, hash, checksum)

            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("hash", hash)
                .addFormDataPart("master_password_version", masterPasswordVersion.toString())
                .addFormDataPart("checksum", checksum)
                .addPart(MultipartBody.Part.createFormData("file", "file", copyFile.asRequestBody("application/octet-stream".toMediaType())))
                .build()
            val call: Call<ServerResponse> = api.retrofit.create(SecureFileApi::class.java).upload(api.getLinks().getSecureFile(), body)
            api.execute(call)

            copyFile.delete()
            // The flag, hash and helper status below are updated only after execute returns.
            configurationDao.setMasterPasswordChanged(false)
            configurationDao.upsertConfiguration(MemoryStore.EMAIL, "last_sync_hash", hash)
            databaseHelper.lastStatus = hash
            // If the job was cancelled meanwhile, the hash is kept, but the password version is
            // not stored.
            if (databaseSync.jobN.isCancelled) {
                return
            }
            versionStore.setLastMasterPasswordVersion(masterPasswordVersion)
        }
        Logger.info("finish uploadDatabase")
    }

    /**
     * When the job is queued, the sticky progress is reset to 0 and, outside the v6 flow, the
     * progress notification is shown.
     */
    override fun onAdded() {
        updateSyncNotification(0)
    }

    @Throws(Throwable::class)
    override fun onRun() {
        // A locked app or the local default account ends the run normally. This counts as a
        // completed run, not a failure; the locked skip ends the progress of onAdded, as the other ends do.
        if (MemoryStore.DATABASE_KEY == null) {
            Logger.info("SKIP SYNC, app is locked")
            bus.postSticky(SyncProgressEvent(100))
            return
        }

        if (MemoryStore.EMAIL == "defaults@local.install") {
            Logger.info("SKIP SYNC, user is not authorized")
            bus.postSticky(SyncProgressEvent(100))
            return
        }

        Logger.info("run flow: " + syncFlow.name)

        // totalSteps is fixed from the flow's step count here, before any step reshapes the queue.
        val syncSteps = syncFlow.syncSteps
        this.syncSteps = syncSteps
        totalSteps = syncSteps.size.toFloat()

        try {
            // A blocking run polls once per second until the shared flag is clear. A non-blocking
            // run does not wait and sets the flag even while another run holds it.
            if (blockingRun) {
                while (running.get()) {
                    Thread.sleep(1000)
                }
            }
            running.set(true)
            performSteps()
        } finally {
            // The flag is cleared even when a step throws, so a waiting blocking run can start.
            running.set(false)
        }
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        Logger.info("onCancel, cancelReason: $cancelReason , isCancelled: ${isCancelled}, throwable: $throwable")

        // Every job that ends here, refused or failed as well as cancelled, ends its progress, so
        // no screen keeps showing it; a job that was cancelled posts nothing more.
        bus.postSticky(SyncProgressEvent(100))
        // From here on, branches are tried in order and the first match wins; for example, a
        // disabled account during a sign-in started from auth falls through to the general branch.
        if (isCancelled) {
            return
        }

        if (throwable is DowngradeDatabaseException) {
            isCancelNextSync = true
            bus.post(UpdateAppEvent())
            bus.post(SyncFinishedEvent(syncFlow, null))
        } else if (throwable is ApiId630Exception) {
            isCancelNextSync = true
            bus.post(AccountExpiredEvent())
            bus.post(SyncFinishedEvent(syncFlow, null))
        } else if (throwable is MasterPasswordUpdatedException) {
            bus.post(EnterMasterPasswordEvent(throwable.v6))
        } else if (throwable is MasterPasswordChangeRequiredException) {
            bus.post(ChangeMasterPasswordEvent())
        } else if ((throwable is OpenLocalDatabaseException) || (throwable is WrongServerDbPasswordException && syncFlow == SyncFlow.SIGN_IN_FOR_NEW_DEVICE)) {
            SessionCleaner(context).clearSessionData()
            SignInActivity.startActivity(context, null)
            bus.post(CredentialsErrorEvent())
        } else if (!runFromAuth && throwable is AccountDisabledException) {
            SessionCleaner(context).clearSessionData()
            SignInActivity.startActivity(context, null)
            bus.post(AccountDisabledErrorEvent())
        } else if (throwable is RequestPasswordException) {
            bus.post(RequestPasswordEvent())
        } else if (runFromAuth && DatabaseHelper.hasInstance() && throwable is NoConnectionException && syncFlow == SyncFlow.SIGN_IN_FOR_EXISTING_DEVICE) {
            bus.post(SyncFinishedEvent(syncFlow, null))
        } else {
            var suppressError = false
            if (throwable != null) {
                // Example: in a new-device sign-in whose helper went from version 3 at
                // construction to version 4 now, this is true and the error is suppressed.
                val logoutOrAccountChanged = if (syncFlow == SyncFlow.BACKGROUND || syncFlow == SyncFlow.V6_SYNC || syncFlow == SyncFlow.SIGN_IN_FOR_EXISTING_DEVICE) {
                    true
                } else if (syncFlow == SyncFlow.SIGN_IN_FOR_NEW_DEVICE) {
                    if (!DatabaseHelper.hasInstance()) {
                        true
                    } else {
                        Logger.info("db instance version: %s", DatabaseHelper.version)
                        dbHelperVersion != DatabaseHelper.version
                    }
                } else {
                    false
                }
                var invalidDb = false
                // The database state is only checked when the session did not change; a closed or
                // read-only database suppresses the error, and a failure to reach the helper
                // counts as valid.
                if (!logoutOrAccountChanged) {
                    try {
                        val db = DatabaseHelper.getHelper().database
                        invalidDb = !db.isOpen || db.isReadOnly
                    } catch (e: Exception) {
                        Logger.warn(e)
                        invalidDb = false
                    }
                }
                val appLocked = SessionCleaner.initFlagAuth && throwable !is WrongServerDbPasswordException
                Logger.info("db instance version: %s", DatabaseHelper.version)
                Logger.info("logoutOrAccountChanged: %s, dbIsReadOnly: %s, appLocked: %s, class db version: %s, db version: %s", logoutOrAccountChanged, invalidDb, appLocked, dbHelperVersion, DatabaseHelper.version)
                suppressError = logoutOrAccountChanged || invalidDb || appLocked
                // expected database errors are not reported while the session is going away
                val expectedDbError = throwable is IllegalArgumentException || throwable is IllegalStateException || throwable is DataException || throwable is SQLiteException || throwable is MergeDatabaseException
                // An error is logged unless it is both suppressed and one of the expected database
                // types. A BaseException is logged only when its log() returns true.
                if (!(suppressError && expectedDbError)) {
                    if (throwable is BaseException) {
                        if (throwable.log()) {
                            Logger.error(throwable, syncFlow.name + ", ")
                        }
                    } else {
                        Logger.error(throwable, syncFlow.name + ", ")
                    }
                }
            }

            // A suppressed error reaches listeners as null, except Api401Exception, which is
            // always passed on; with no throwable, suppressError stays false and null is passed.
            bus.post(SyncFinishedEvent(syncFlow, if (suppressError && throwable !is Api401Exception) null else throwable))
        }
    }

    /**
     * No run is retried, so every failure goes to onCancel exactly once.
     */
    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint {
        return RetryConstraint.CANCEL
    }

    /**
     * Runs queued steps until the queue is empty or the job is cancelled, updating progress after
     * each step.
     */
    fun performSteps() {
        while (syncSteps.size > 0) {
            // Cancellation is checked only between steps. A step that is already running finishes
            // first. The queue takes this return for done and calls no onCancel, so the progress ends here.
            if (isCancelled) {
                bus.postSticky(SyncProgressEvent(100))
                return
            }

            try {
                val step = syncSteps.poll()!!
                performStep(step)

                // Example: totalSteps 10 and 4 steps left gives (1 - 0.4) * 100 = 60 percent.
                val stepsCount = syncSteps.size.toFloat()
                val progress = (1f - stepsCount / totalSteps) * 100
                updateSyncNotification(progress.toInt())
            } catch (e: NoConnectionException) {
                // A lost connection empties the queue before rethrowing to onCancel. Other
                // exceptions propagate with the remaining steps still queued.
                syncSteps.clear()
                throw e
            }

        }

        // Message notifications are launched on the IO dispatcher without being awaited, so the
        // job can end before they are shown.
        if (DatabaseHelper.hasInstance()) {
            CoroutineScope(ioDispatcher).launch {
                notifications.showMessageNotifications()
            }
        }
    }

    fun updateSyncNotification(progress: Int) {
        // The sticky event is posted for every flow; the system notification is skipped in the
        // V6_SYNC flow.
        bus.postSticky(SyncProgressEvent(progress))

        if (syncFlow == SyncFlow.V6_SYNC) {
            return
        }

        Logger.info("updateSyncNotification: $progress%")
        val notification = notifications.buildProgressNotification(progress)
        // The same notification id is used for every update, so each call replaces the previous
        // progress notification.
        notifications.notificationManager.notify(21, notification)
    }

    companion object {

        @JvmField
        val running = AtomicBoolean(false)
    }
}
