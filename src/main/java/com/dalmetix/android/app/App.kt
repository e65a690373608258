/*
 * Sets up process-wide state for the app, first in the constructor and then in onCreate. The
 * constructor makes sure a BouncyCastle provider is registered under the name BC. onCreate
 * installs error and crash handling and builds the object graph, whose providers fill the lateinit
 * fields. It then starts a remote config fetch, registers the lifecycle observer and migrates
 * stored preferences and databases step by step up to version 10. After that it fills MemoryStore,
 * applies night mode, starts the NTP clock in the background, identifies the install for analytics
 * and counts app opens. initDependencies must run before any lateinit field is read; the companion
 * exposes the running instance and its graph to other classes.
 */
package com.dalmetix.android.app

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.base.IconFont
import com.dalmetix.android.store.model.SiteAppMatchingStore
import com.dalmetix.android.ui.settings.general.NightMode
import com.mikepenz.iconics.Iconics
import com.segment.analytics.Traits
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.io.IOException
import java.security.Security
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.bouncycastle.jce.provider.BouncyCastleProvider
import unnamed.AppServiceLocator as AppComponent
import unnamed.Analytics
import unnamed.AuthV6Store
import unnamed.AppGraph
import unnamed.AppLog
import unnamed.BindingModule
import unnamed.ContextOwner
import unnamed.CrashHandler
import unnamed.Cryptor
import unnamed.DefaultsModule
import unnamed.FactoryModule
import unnamed.FlagModule
import unnamed.Hashing
import unnamed.InstallationIdStore
import unnamed.KeyStoreSecureStore
import unnamed.ServiceModule
import unnamed.NtpClock
import unnamed.EncryptedSharedPreferences2
import unnamed.PreferenceStore
import unnamed.PrefsRepository
import unnamed.ProviderModule
import unnamed.RemoteConfigManager
import unnamed.ConfigurationRepository
import unnamed.StoreHelper
import unnamed.SyncScheduler

/**
 * Android creates this class for the process and calls onCreate before any activity, service or
 * receiver is created.
 */
@Suppress("unused")
class App : MultiDexApplication() {
    /** The handler before crashHandler; crashHandler hands each crash on to it. */
    var defaultExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Null until the first initDependencies call; after that it is only reused, never replaced.
     */
    private var appComponent: AppComponent? = null

    /** Read by AppLifecycleObserver, which starts the NTP clock on it. */
    lateinit var ioDispatcher: CoroutineDispatcher

    /** Read by AppLifecycleObserver: background sync is scheduled on stop and cancelled on start. */
    lateinit var syncScheduler: SyncScheduler

    /** Read by AppLifecycleObserver: background sync needs a signed-in v6 user. */
    lateinit var authV6Store: AuthV6Store

    /**
     * Built during construction with this app; onCreate installs it as the default handler.
     */
    val crashHandler = CrashHandler(this)

    /**
     * Exposed to Java as a plain field. Null until initTrueTime assigns it, and reset to null when
     * a start fails.
     */
    @JvmField
    var trueTimeClock: NtpClock? = null

    /**
     * Assigned by initDependencies; the private setter keeps other classes from replacing it.
     */
    lateinit var appPrefsDataStore: PreferenceStore
        private set

    lateinit var analytics: Analytics

    /** Read by AppLifecycleObserver, which listens for config updates while the app is in front. */
    lateinit var remoteConfig: RemoteConfigManager

    /**
     * Runs at construction, before onCreate, so the provider list is settled before any start-up
     * code runs.
     */
    init {
        // The provider names are logged before and after the change to show where BC ended up.
        AppLog.logInfo("Security providers before: ${Security.getProviders().joinToString { it.name }}")
        // indexOfFirst is zero-based and gives -1 when no BC provider is registered.
        val bcIndex = Security.getProviders().indexOfFirst { it.name == "BC" }
        if (bcIndex == -1) {
            // A provider added this way goes to the end of the list, the lowest preference.
            Security.addProvider(BouncyCastleProvider())
        } else {
            // Replace the registered BC provider with the bundled one at the same position
            Security.removeProvider("BC")

            runCatching {
                Class.forName("sun.security.jca.Providers")
            }
            // insertProviderAt counts from 1, so bcIndex + 1 restores the old place: BC at index
            // 1, the second entry, is removed and re-inserted at position 2, second again.
            Security.insertProviderAt(BouncyCastleProvider(), bcIndex + 1)
        }
        AppLog.logInfo("Security providers after: ${Security.getProviders().joinToString { it.name }}")
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so companion accessors work for code that runs later in this method.
        instance = this

        // RxJava 2 sends errors that cannot reach a subscriber to this handler; without one it
        // rethrows them and the process crashes.
        RxJavaPlugins.setErrorHandler { throwable: Throwable -> AppLog.logException(throwable) }

        // Crash reports are collected on every install, carry the device's Android id and are
        // sent without asking.
        val crashReporter = FirebaseCrashlytics.getInstance()
        crashReporter.setCrashlyticsCollectionEnabled(true)
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        crashReporter.setUserId(androidId)
        crashReporter.sendUnsentReports()

        // The current handler must be saved before the replacement below, or crashHandler would
        // find only itself to hand crashes on to.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)

        AppLog.setUp()

        // Must come before remoteConfig, analytics, appPrefsDataStore and ioDispatcher are read
        // below; reading a lateinit field before it is set throws
        // UninitializedPropertyAccessException.
        initDependencies()

        // Inside run, this is the RemoteConfigManager, so configSource is set on it and the
        // listeners receive it.
        remoteConfig.run {
            AppLog.logInfo("RemoteConfig init")

            // At most one fetch per hour.
            val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()

            // Exceptions thrown while getting or configuring the client are logged and start-up
            // continues; failures of the fetch itself arrive on the failure listener instead.
            try {
                val configClient = FirebaseRemoteConfig.getInstance()
                configSource = configClient
                configClient.setConfigSettingsAsync(remoteConfigSettings)
                // The fetch runs asynchronously; onCreate does not wait for it.
                configClient.fetchAndActivate()
                    .addOnSuccessListener { RemoteConfigManager.b(this, it) }
                    .addOnFailureListener { RemoteConfigManager.a(this, it) }
            } catch (exception: Exception) {
                AppLog.logException(exception)
            }
        }

        // Added only after initDependencies, because the observer reads the lateinit fields set
        // there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))

        val iconFont = IconFont()
        // The prefix must be exactly three characters or start-up fails here. A later font with
        // the same prefix replaces this one.
        Iconics.registerFont(iconFont)

        // The migration helper is wired by hand with the application, both stores and the JSON
        // mapper; each step below reads them through it.
        val migrator = StoreHelper()
        migrator.application = this
        val graphComponent = AppGraph.component()
        migrator.appPrefs = graphComponent.appPrefsProvider.get()
        migrator.userSettings = graphComponent.userPrefsProvider.get()
        migrator.gson = graphComponent.gsonProvider.get()

        // A first run is judged only by whether the legacy PREF_DALMETIX store is empty.
        val isFirstRun = getSharedPreferences("PREF_DALMETIX", Context.MODE_PRIVATE).all.isEmpty()

        // When PREFS_VERSION is missing, the default decides the path: an empty legacy store gives
        // -1, a new install, and a non-empty one gives 1, so every step from V2 runs.
        val prefsVersion = (migrator.requireAppPrefs().prefs as SharedPreferences)
            .getLong("PREFS_VERSION", if (!isFirstRun) 1L else -1L)
        // At 10 nothing runs. Otherwise every step checks "less than N", so a store at version 7
        // runs steps 8, 9 and 10 in order and then records 10.
        if (prefsVersion != 10L) {
            if (prefsVersion == -1L) {
                // Reset version if unset
                migrator.requireAppPrefs().putLong(10L, "PREFS_VERSION")
            } else {
                // Copies the email, first-run flag and installation id out of the legacy store.
                if (prefsVersion < 2L) {
                    AppLog.logInfo("migrateToV2")
                    val previous =
                        getSharedPreferences("PREF_DALMETIX", Context.MODE_PRIVATE)
                    if (previous.all.isNotEmpty()) {
                        migrator.requireAppPrefs().putString("EMAIL", previous.getString("EMAIL", null))
                        migrator.requireAppPrefs().putBoolean("FIRST_RUN", previous.getBoolean("_isFirstRun_", true))
                        val installationUuid = previous.getString("INSTALLATION_UUID", null)
                        if (!TextUtils.isEmpty(installationUuid)) {
                            InstallationIdStore(this@App).save(installationUuid)
                        }

                        // The legacy store is cleared only after its values are copied; apply
                        // writes to disk asynchronously.
                        previous.edit().clear().apply()
                    }
                }

                // Moves values out of the default preferences, read through the
                // EncryptedSharedPreferences2 wrapper.
                if (prefsVersion < 3L) {
                    AppLog.logInfo("migrateToV3")
                    val default = PreferenceManager.getDefaultSharedPreferences(this@App)
                    if (default.all.isNotEmpty()) {
                        val oldPrefs = EncryptedSharedPreferences2(this@App, default)
                        // the JSON mapper has to be set before migrating
                        migrator.gson
                        // The old store used short keys; each one is read and written under its
                        // current name, for example fr becomes FIRST_RUN.
                        val email = oldPrefs.getString("e", null)
                        if (email != null) {
                            migrator.requireAppPrefs().putString("EMAIL", email)
                            // The entry stored under the email itself is copied across under the
                            // same email key.
                            migrator.requireAppPrefs().putString(email, oldPrefs.getString(email, null))
                        }
                        migrator.requireAppPrefs().putBoolean("FIRST_RUN", oldPrefs.getBoolean("fr", true))
                        migrator.requireAppPrefs().putString("DEVICE_UUID", oldPrefs.getString("du", null))
                        val spv = oldPrefs.getString("iu", null)
                        if (!TextUtils.isEmpty(spv)) {
                            InstallationIdStore(this@App).save(spv)
                        }
                        val oldUseFingerprint = oldPrefs.getBoolean("uf", false)
                        // email and the fingerprint flag stay in local variables, so clearing the
                        // old store here does not lose them for the per-user step below.
                        default.edit().clear().apply()

                        if (!TextUtils.isEmpty(email)) {
                            val settingsPrefs = getSharedPreferences(
                                email + "_preferences",
                                Context.MODE_PRIVATE
                            )
                            val oldSettings = EncryptedSharedPreferences2(this@App, settingsPrefs)
                            val pref = PrefsRepository(this@App, migrator.gson)
                            // The email is set on MemoryStore and on the user settings store
                            // before any user setting is written, as steps V6 to V8 also do.
                            MemoryStore.EMAIL = email!!
                            pref.setEmail(email)
                            // Reads below go through pref.wrapped, which now decodes the old
                            // obscured settings. Writes go to the current user settings store.
                            pref.wrapped = oldSettings

                            migrator.requireUserSettings().setEmail(email)
                            migrator.requireUserSettings().storeBoolean(
                                "USE_FINGERPRINT",
                                oldUseFingerprint
                            )
                            // Defaults apply when a key is absent: the setup-progress and
                            // PIN-fingerprint prompts default to true, links to an empty string
                            // and the PIN to null.
                            migrator.requireUserSettings().storeBoolean(
                                "SHOW_SETUP_PROGRESS",
                                (pref.wrapped as SharedPreferences).getBoolean("ssp", true)
                            )
                            migrator.requireUserSettings().storeString(
                                "APPLICATION_LINKS",
                                (pref.wrapped as SharedPreferences).getString("al", "")
                            )
                            migrator.requireUserSettings().storeBoolean(
                                "SHOW_SETUP_PIN_FINGERPRINT",
                                (pref.wrapped as SharedPreferences).getBoolean("sh_sp", true)
                            )
                            migrator.requireUserSettings().storeString(
                                "PINv2",
                                (pref.wrapped as SharedPreferences).getString("nip", null)
                            )

                            // The per-user file is cleared only after every value above has been
                            // copied.
                            settingsPrefs.edit().clear().apply()
                        }
                    }
                }
                // Reads the EMAIL that V2 or V3 may have written earlier in this same run, so a
                // store at version 1 carries its email through.
                if (prefsVersion < 4L) {
                    AppLog.logInfo("migrateToV4")
                    val email = (migrator.requireAppPrefs().prefs as SharedPreferences).getString("EMAIL", null)
                    if (!TextUtils.isEmpty(email)) {
                        val deviceUUID =
                            (migrator.requireAppPrefs().prefs as SharedPreferences).getString("DEVICE_UUID", null)
                        if (!TextUtils.isEmpty(deviceUUID)) {
                            // Saved per email; onCreate later reads it back with
                            // deviceUuidFor(email).
                            migrator.requireAppPrefs().saveDeviceUuid(email, deviceUUID)
                        }
                    }
                }
                // Copies the old Controller.db and each per-user Store.db into the databases
                // directory under hashed names.
                if (prefsVersion < 5L) {
                    AppLog.logInfo("migrateToV5")
                    try {
                        val oldFile = File(
                            AppGraph.context().applicationInfo.dataDir + File.separator + "Controller.db",
                        )
                        if (oldFile.exists()) {
                            val databaseNonSecure =
                                DatabaseHelperNonSecure.instance
                            // getDatabasePath returns a file in the app's databases directory; its
                            // name here is the hash of a fixed word.
                            val database = getDatabasePath(
                                Hashing.hash("Controller"),
                            )
                            // The target is deleted first because java.nio Files.copy without
                            // REPLACE_EXISTING throws FileAlreadyExistsException when the target
                            // exists.
                            if (database.exists()) {
                                database.delete()
                            }
                            // java.nio.file exists only from API 26; Guava's copy is used on older
                            // versions and overwrites the target.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                java.nio.file.Files.copy(
                                    oldFile.toPath(),
                                    database.toPath(),
                                )
                            } else {
                                com.google.common.io.Files.copy(oldFile, database)
                            }
                        }
                    } catch (exception: IOException) {
                        // The failure is logged and the per-user copy below still runs, since it
                        // has its own try.
                        AppLog.logException(exception)
                    }

                    try {
                        val dataDir = File(AppGraph.context().applicationInfo.dataDir)
                        // listFiles returns null for plain files and unreadable folders, and the
                        // safe call skips them.
                        dataDir.listFiles()?.forEach { file ->
                            if (file.name.contains("@")) {
                                val email = file.name
                                file.listFiles()?.forEach { child ->
                                    if (child.name == "Store.db") {
                                        val storeDb = child
                                        val database = getDatabasePath(Hashing.hash(email))
                                        if (database.exists()) {
                                            database.delete()
                                        }
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            java.nio.file.Files.copy(
                                                storeDb.toPath(),
                                                database.toPath()
                                            )
                                        } else {
                                            com.google.common.io.Files.copy(storeDb, database)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (exception: IOException) {
                        // An IOException stops the rest of this loop, but the later steps still
                        // run.
                        AppLog.logException(exception)
                    }
                }
                // Moves a stored PIN out of the older per-user store into PINv2.
                if (prefsVersion < 6L) {
                    AppLog.logInfo("migrateToV6")
                    val email = (migrator.requireAppPrefs().prefs as SharedPreferences).getString("EMAIL", null)
                    if (!TextUtils.isEmpty(email)) {
                        val app = migrator.application as App
                        val oldPrefsName = Hashing.hash(email!!)
                        val secret = email + Hashing.hash("defaults@local.install")
                        // The old store is a file named by the hash of the email, opened with a
                        // Cryptor whose secret joins the email to a hash of a fixed address.
                        val oldPasswordStore = EncryptedSharedPreferences2(app, oldPrefsName, Cryptor(secret, 1))

                        val pin = oldPasswordStore.getString("PIN", null)
                        // Only a non-empty PIN is copied; otherwise the user settings stay
                        // unchanged.
                        if (!TextUtils.isEmpty(pin)) {
                            MemoryStore.EMAIL = email!!
                            migrator.requireUserSettings().setEmail(email)
                            val settingsStore = migrator.requireUserSettings()
                            settingsStore.storeString("PINv2", pin!!)
                        }
                    }
                }
                if (prefsVersion < 7L) {
                    AppLog.logInfo("migrateToV7")
                    // Only a true flag is carried over; when it is false nothing is written.
                    val useFingerprint =
                        (migrator.requireAppPrefs().prefs as SharedPreferences).getBoolean("USE_FINGERPRINT", false)
                    if (useFingerprint) {
                        val email = (migrator.requireAppPrefs().prefs as SharedPreferences).getString("EMAIL", null)
                        if (!TextUtils.isEmpty(email)) {
                            MemoryStore.EMAIL = email!!
                            migrator.requireUserSettings().setEmail(email)
                            migrator.requireUserSettings().storeBoolean("USE_FINGERPRINT", true)
                        }
                    }
                }

                // Keeps only web addresses in the stored site-to-app matching lists.
                if (prefsVersion < 8L) {
                    AppLog.logInfo("migrateToV8")
                    val email = (migrator.requireAppPrefs().prefs as SharedPreferences).getString("EMAIL", null)
                    if (!TextUtils.isEmpty(email)) {
                        MemoryStore.EMAIL = email!!
                        migrator.requireUserSettings().setEmail(email)
                        val appSettingsStore = migrator.requireUserSettings().siteAppMatchingPrefs
                        // load receives a fresh entity and its result is cast back to the same
                        // type.
                        val appSettingsEntity = appSettingsStore.load(SiteAppMatchingStore()) as SiteAppMatchingStore
                        @Suppress("UNCHECKED_CAST")
                        val siteAppMatching = appSettingsEntity.getData() as MutableMap<String, Array<String>>
                        // Only values of keys already present are replaced, so the key set being
                        // walked stays the same; ["example.com", "two words"] becomes
                        // ["example.com"].
                        siteAppMatching.keys.forEach { key ->
                            val valueArray = siteAppMatching[key]
                            if (valueArray != null) {
                                val value = arrayListOf<String>()
                                valueArray.forEach {
                                    if (Patterns.WEB_URL.matcher(it).matches()) {
                                        value.add(it)
                                    }
                                }
                                // The filtered array replaces the old one and may be empty.
                                siteAppMatching[key] = value.toTypedArray()
                            }
                        }
                        appSettingsEntity.setData(siteAppMatching)
                        appSettingsStore.save(appSettingsEntity)
                    }
                }
                // Copies the saved password from KeyStoreSecureStore into Jetpack
                // EncryptedSharedPreferences.
                if (prefsVersion < 9L) {
                    val app = migrator.application as App
                    AppLog.logInfo("migrateToV9")
                    val email = (migrator.requireAppPrefs().prefs as SharedPreferences).getString("EMAIL", null)
                    if (email != null) {
                        try {
                            val oldPasswordStore = KeyStoreSecureStore(
                                app,
                                migrator.requireAppPrefs()
                            )
                            // The old password is looked up by email; when none is found nothing
                            // is written.
                            val oldPassword = oldPasswordStore.readPassword(email)
                            if (oldPassword != null) {
                                // The new encrypted_prefs file uses a master key in the Android
                                // Keystore, encrypting keys with AES256-SIV and values with
                                // AES256-GCM.
                                val passwordPreferences = EncryptedSharedPreferences.create(
                                    app,
                                    "encrypted_prefs",
                                    MasterKey.Builder(app).setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                                        .build(),
                                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                                )
                                // Stored under the email as key; apply writes asynchronously.
                                passwordPreferences.edit()
                                    .putString(email, oldPassword)
                                    .apply()
                            }

                        } catch (e: Exception) {
                            // Any exception, keystore errors included, is only logged as a
                            // warning. Because version 10 is still recorded below, this step is
                            // not tried again on later launches.
                            AppLog.logWarning(e)
                        }
                    }

                }
                if (prefsVersion < 10L) {
                    AppLog.logInfo("migrateToV10")
                }
                // Written only after all steps; if the process dies before this line, the next
                // launch repeats the steps from the stored version. putLong takes the value before
                // the key.
                migrator.requireAppPrefs().putLong(10L, "PREFS_VERSION")
            }
        }

        // Filled after the migrations, so it sees the migrated values.
        MemoryStore.apply {
            INSTALLATION_UUID = (appPrefsDataStore.prefs as SharedPreferences).getString("INSTALLATION_UUID", null)
            val email = (appPrefsDataStore.prefs as SharedPreferences).getString("EMAIL", null)
            // The device UUID is looked up for the current email, the per-email entry written by
            // saveDeviceUuid.
            DEVICE_UUID = appPrefsDataStore.deviceUuidFor(email)
        }
        applyNightModeFromPreferences()

        // Returns at once; the clock starts in the background.
        initTrueTime()

        FirebaseAnalytics.getInstance(this).apply {
            setAnalyticsCollectionEnabled(true)

            val installationUUID = MemoryStore.INSTALLATION_UUID
            // Identify is sent only when an installation UUID is known.
            if (!installationUUID.isNullOrEmpty()) {
                val accountId = MemoryStore.INSTALLATION_UUID
                // Sent through the Segment client held by analytics, with the installation UUID as
                // both user id and account trait.
                val tracker = analytics
                val traits = Traits()
                traits.put("Brand", "pb")
                traits.put("account", accountId)
                tracker.analytics.identify(accountId, traits, null)
                // Firebase Analytics gets the same installation UUID as its user id.
                setUserId(MemoryStore.INSTALLATION_UUID)
            }
        }
        AppLog.logInfo("CPU architecture: %s", System.getProperty("os.arch"))

        // Counts launches of the process: the first launch stores 1, and each later onCreate adds
        // 1.
        appPrefsDataStore.putLong(
            (appPrefsDataStore.prefs as SharedPreferences).getLong("OPENS_COUNTER", 0L) + 1L,
            "OPENS_COUNTER"
        )
    }

    /** Starts the NTP clock; AppLifecycleObserver starts it again on resume while it is still unset. */
    fun initTrueTime() {
        // Each call makes a new scope that no lifecycle cancels. It needs ioDispatcher, so
        // initDependencies must run first.
        CoroutineScope(ioDispatcher).launch {
            try {
                // Assigned before initialize, so the observer sees a clock while it is still
                // starting; the reset to null on failure lets the observer start it again.
                trueTimeClock = NtpClock.instance.apply {
                    synchronized(this) {
                        // The host is set while holding the lock on the shared clock instance.
                        ntpHost = "time.google.com"
                    }
                    enableCache()
                    enableLogging()
                    applyDefaults()
                }
                // Contacts the server, blocking an IO thread rather than the main thread.
                trueTimeClock!!.initialize()
                val date = NtpClock.now()
                AppLog.logInfo("TrueTime initialized, server time: $date, device time: ${Date()}")
            } catch (e: Exception) {
                AppLog.logInfo("TrueTime failed to initialize, device time: ${Date()}")
                trueTimeClock = null
                // IOExceptions, such as having no network, are only noted; any other exception is
                // also logged through logException.
                if (e !is IOException) {
                    AppLog.logException(e)
                }
            }
        }
    }

    fun applyNightModeFromPreferences() {
        // Returns without changes when DatabaseHelperNonSecure.exists reports no database.
        if (!DatabaseHelperNonSecure.exists(applicationContext)) {
            return
        }
        try {
            val email =
                (appPrefsDataStore.prefs as SharedPreferences).getString("EMAIL", null)
            if (email != null) {
                // Applied only on API 28 and below; on newer versions this method changes nothing.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    val helper = DatabaseHelperNonSecure.getInstance(this)
                    val rawNightMode = ConfigurationRepository(helper)
                        .findConfiguration(email, "night_mode")
                    // NightMode.from turns the stored night_mode value into a mode that
                    // AppCompatDelegate accepts.
                    val nightMode = NightMode.from(rawNightMode)
                    AppCompatDelegate.setDefaultNightMode(nightMode.mode)
                }
            }
        } catch (exception: Exception) {
            // Logged under the tag initAppFromConfiguration; start-up continues with the current
            // night mode.
            AppLog.logError(exception, "initAppFromConfiguration")
        }
    }

    fun initDependencies() {
        // The graph is built only when none exists; later calls reuse it.
        appComponent = appComponent ?: AppComponent(
            ContextOwner(this),
            ServiceModule(10),
            BindingModule(4),
            ProviderModule(1),
            FactoryModule(0, 9),
            ServiceModule(11),
            DefaultsModule(),
            FlagModule(23, false)
        )
        val component = appComponent!!
        // Every call reassigns these fields from the graph's providers, including the calls from
        // onConfigurationChanged.
        appPrefsDataStore = component.appPrefsProvider.get()
        analytics = component.analyticsProvider.get()
        component.eagerProvider.get()

        ioDispatcher = Dispatchers.IO
        authV6Store = component.authV6StoreProvider.get()
        syncScheduler = component.syncSchedulerProvider.get()
        remoteConfig = component.remoteConfigProvider.get()
    }

    /** The object graph; built by initDependencies, which onCreate calls before anything reads it. */
    fun component(): AppComponent {
        // Builds the graph if this is called before onCreate has done so.
        if (appComponent == null) {
            initDependencies()
        }
        return appComponent!!
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reassigns the fields from the existing graph, then applies the stored night mode again.
        initDependencies()
        applyNightModeFromPreferences()
    }

    companion object {
        /**
         * Set at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: App

        /** The object graph of the running app. */
        @JvmStatic
        fun getComponent(): AppComponent = instance.component()

        /** The same graph under the name the Java screens use. */
        @JvmStatic
        fun getAppComponent(): AppComponent = instance.component()
    }
}
