/*
 * Runs the sign-in screen: it chooses which unlock fragment to show (fingerprint, PIN or email and
 * password), reacts to bus events posted by those fragments, by sync and by dialogs, and returns a
 * result to the caller when it finishes. Dependencies and the remembered email are set up in
 * onCreate before super.onCreate, and the bundled controller database is copied on first run
 * before the view is built. signIn fills the shared MemoryStore session fields, opens the local
 * database with the derived key and asks the authenticator for the next AuthStep. Autofill and
 * credential-manager success events store a reply intent that finish() hands back as RESULT_OK.
 */
package com.dalmetix.android.ui.auth.activity

import android.app.Activity
import android.app.assist.AssistStructure
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.core.content.IntentCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.lifecycleScope
import com.dalmetix.android.R
import com.dalmetix.android.utils.Utils
import com.dalmetix.android.activity.WrappedFragmentActivity
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.event.CorrectMasterPasswordEnteredEvent
import com.dalmetix.android.http.api.SyncApi
import com.dalmetix.android.http.beans.PublicSyncHttpBean
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.sync.SyncService
import com.dalmetix.android.sync.event.error.AccountDisabledErrorEvent
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent
import com.dalmetix.android.sync.event.sync.SyncProgressEvent
import com.dalmetix.android.sync.exception.Api401Exception
import com.dalmetix.android.sync.exception.PasswordChangedOrAccountRestoreException
import com.dalmetix.android.sync.model.SyncFlow
import com.dalmetix.android.ui.auth.Authenticator
import com.dalmetix.android.ui.auth.dialog.LogoutDialogFragment
import com.dalmetix.android.ui.auth.event.FinishAuthScreenEvent
import com.dalmetix.android.ui.auth.event.LogoutToSyncPasswordEvent
import com.dalmetix.android.ui.auth.event.SignInEvent
import com.dalmetix.android.ui.auth.event.SignInProgressEvent
import com.dalmetix.android.ui.auth.event.UseFingerprintEvent
import com.dalmetix.android.ui.auth.event.UseMasterPasswordEvent
import com.dalmetix.android.ui.auth.fragment.FingerprintFragment
import com.dalmetix.android.ui.auth.fragment.PinFragment
import com.dalmetix.android.ui.auth.fragment.SignInFragment
import com.dalmetix.android.ui.auth.model.AuthStep
import com.dalmetix.android.ui.autofill.core.AutofillAuthSuccessfulEvent
import com.dalmetix.android.ui.autofill.core.CredentialManagerAuthSuccessfulEvent
import com.dalmetix.android.ui.credentials.data.CredentialsRepository
import androidx.credentials.provider.BeginGetCredentialResponse
import androidx.credentials.provider.PendingIntentHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import unnamed.AppUpdateCallback
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountUtils
import unnamed.AppComponentProvider
import unnamed.AuthV6Store
import unnamed.AuthV6StoreImpl
import unnamed.BackPressHandler
import unnamed.BaseEvent
import unnamed.BaseDelegate
import unnamed.ConfigurationRepository
import unnamed.DatabaseHelper
import unnamed.Hashing
import unnamed.DialogHelper2 as DialogHelper
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import unnamed.AuthSuccessEvent
import unnamed.FtsDatabaseHelper
import unnamed.IntentExtras
import unnamed.Logger
import unnamed.MessageBus
import unnamed.ApiClient
import unnamed.PrefStore
import unnamed.PreferenceStore
import unnamed.SessionCleaner
import unnamed.Store
import unnamed.SyncScheduler
import unnamed.SyncStarter
import unnamed.PrefsRepository
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.sql.SQLException

class SignInActivity : WrappedFragmentActivity() {
    lateinit var appPrefsDataStore: PreferenceStore
    lateinit var userPrefsDataStore: PrefStore
    lateinit var defaultDispatcher: CoroutineDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var authenticator: Authenticator

    lateinit var apiV5: ApiClient

    lateinit var authV6Store: AuthV6Store

    lateinit var androidSecureDataStore: Store

    lateinit var syncScheduler: SyncScheduler

    lateinit var bus: MessageBus

    /**
     * Set when the logout dialog asks to sync first; the next SyncFinishedEvent then switches to
     * the master password screen instead of completing sign-in, and clears this flag.
     */
    var syncBeforeLogout = false
    /**
     * Reply handed back by finish(): non-null gives RESULT_OK with this intent, null gives
     * RESULT_CANCELED. Only the autofill and credential-manager success handlers set it.
     */
    var resultIntent: Intent? = null
    /**
     * True only on API 26+ when the launching intent carries an AssistStructure; passed to
     * FingerprintFragment as ARG_AUTOFILL.
     */
    var autofill = false
    /**
     * Account being unlocked: read from the remembered email in onCreate, restored from KEY_EMAIL
     * after recreation, and compared in signIn to decide whether a pending browser URL still
     * applies.
     */
    var email: String? = null
    var eventsPaused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        initDependencies()
        // Read only when the controller database already exists, because getRememberedEmail may
        // look up the remember_email setting in it. On first run email stays null, so the
        // SignInFragment built after the copy gets a null ARG_EMAIL.
        if (DatabaseHelperNonSecure.databaseExists(this)) {
            email = getRememberedEmail()
        }
        super.onCreate(savedInstanceState)
        val authenticator = authenticator
        val intent = activityIntent
        val sdkInt = Build.VERSION.SDK_INT

        // Below API 26 autofill is always false; otherwise the assist-structure extra alone
        // decides both the authenticator's autofillPending and this field, and the structure
        // itself is kept on the authenticator.
        autofill = if (sdkInt < 26) {
            false
        } else {
            // Above API 33 the type-checked IntentCompat overload is used; older versions use the
            // untyped getter with a safe cast, which yields null for any other parcelable.
            val structure = if (sdkInt > 33) {
                IntentCompat.getParcelableExtra(intent, "android.view.autofill.extra.ASSIST_STRUCTURE", AssistStructure::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("android.view.autofill.extra.ASSIST_STRUCTURE") as? AssistStructure
            }
            authenticator.autofillPending = structure != null
            if (authenticator.autofillPending) {
                Logger.logInfo("autofillRequested")
                authenticator.assistStructure = structure
            }
            authenticator.autofillPending
        }

        // False when the intent is null or has no EXTRA_UNLOCK. signIn clears it when a different
        // email signs in, and initView keeps the in-memory key and password only while it is true.
        authenticator.hasPendingBrowserUrl = this.intent?.getBooleanExtra("EXTRA_UNLOCK", false) ?: false
        syncScheduler.cancelAfterNextBgSync = true
        synchronized(SessionCleaner(this)) {
            Logger.logInfo("Auth In Progress")
            // Marks authentication as in progress through SessionCleaner's static initFlagAuth.
            SessionCleaner.initFlagAuth = true
        }

        eventsPaused = true

        // On first run the bundled database is copied on the IO dispatcher, and initView runs only
        // after the copy finishes. createContentFragment returns an empty Fragment until the file
        // exists, so the screen's fragment is chosen again once it does.
        if (!DatabaseHelperNonSecure.databaseExists(this)) {
            lifecycleScope.launch {
                withContext(ioDispatcher) {
                    copyNonSecureDb()
                }
                initView(savedInstanceState)
                WrappedFragmentActivity.replaceFragment(this@SignInActivity, createContentFragment())
            }
        } else {
            initView(savedInstanceState)
        }
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 1))
    }

    /**
     * Sticky, so it is delivered even if posted before this activity registered; it is removed
     * first so the error appears once, then SignInProgressEvent(false) ends the sign-in progress
     * state.
     */
    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: AccountDisabledErrorEvent) {
        bus.removeStickyEvent(event)
        DialogHelper(this, 4).showErrorDialog(getString(R.string.AccountIsDisabled), null)
        bus.post(SignInProgressEvent(false))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate, so the saved email replaces the one read from the remembered value
        // there.
        email = savedInstanceState.getString("KEY_EMAIL")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("KEY_EMAIL", email)
    }

    /**
     * Worked cases, given an email with an entry in androidSecureDataStore and pin or fingerprint
     * allowed: USE_FINGERPRINT on and biometrics available gives FingerprintFragment; otherwise
     * stored PIN data gives PinFragment; otherwise a SignInFragment. Without a stored entry, or
     * with EXTRA_ALLOW_PIN_OR_FINGERPRINT set to false, the result is always a SignInFragment. The
     * extra defaults to true when absent.
     */
    override fun createContentFragment(): Fragment {
        if (!DatabaseHelperNonSecure.databaseExists(this)) {
            return Fragment()
        }
        val allowPinOrFingerprint = if (activityIntent.hasExtra("EXTRA_ALLOW_PIN_OR_FINGERPRINT")) {
            activityIntent.getBooleanExtra("EXTRA_ALLOW_PIN_OR_FINGERPRINT", false)
        } else {
            true
        }
        // When quick unlock is allowed, the email is published to MemoryStore, both preference
        // stores and the Crashlytics user id before any fragment is chosen.
        email?.let { email ->
            if (allowPinOrFingerprint) {
                val store = MemoryStore.INSTANCE
                store.EMAIL = email
                (userPrefsDataStore as PrefsRepository).setEmail(email)
                (authV6Store as AuthV6StoreImpl).setEmail(email)
                FirebaseCrashlytics.getInstance().setUserId(store.EMAIL)
            }
        }
        // A stored entry for this email in androidSecureDataStore is what enables the fingerprint
        // and PIN paths; a missing entry falls through to the plain SignInFragment at the end.
        email?.takeIf { androidSecureDataStore.get(it) != null }?.let {
            if (allowPinOrFingerprint) {
                if (isFingerprintUsable) {
                    val bundle = Bundle()
                    val fragment = FingerprintFragment()
                    bundle.putBoolean("ARG_AUTOFILL", autofill)
                    fragment.arguments = bundle
                    return fragment
                }
                if ((userPrefsDataStore as PrefsRepository).hasStoredData()) {
                    val bundle = Bundle()
                    val fragment = PinFragment()
                    fragment.arguments = bundle
                    return fragment
                }
            }
            // This path reads getRememberedEmail() again instead of the email field, so ARG_EMAIL
            // can be null when the field came from saved state but the email is not remembered.
            val rememberedEmail = getRememberedEmail()
            val bundle = Bundle()
            val fragment = SignInFragment()
            bundle.putString("ARG_EMAIL", rememberedEmail)
            bundle.putBoolean("ARG_FINGERPRINT", false)
            fragment.arguments = bundle
            return fragment
        }
        val bundle = Bundle()
        val fragment = SignInFragment()
        bundle.putString("ARG_EMAIL", email)
        bundle.putBoolean("ARG_FINGERPRINT", false)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * With syncBeforeLogout set, this sync only ran before leaving quick unlock: the master
     * password screen is shown, syncs stop, and the flag and sticky event are cleared. Any other
     * finished sync continues sign-in through handleSyncFinishedEvent.
     */
    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SyncFinishedEvent) {
        if (syncBeforeLogout) {
            bus.post(UseMasterPasswordEvent())
            syncScheduler.stopAllSyncs()
            syncBeforeLogout = false
            bus.removeStickyEvent(event)
            return
        }
        handleSyncFinishedEvent(event)
    }

    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CorrectMasterPasswordEnteredEvent) {
        // A correct master password takes the same path as a finished sync, including the 401 and
        // failure handling.
        handleSyncFinishedEvent(event)
    }

    /**
     * Requires email to be non-null, since both reads use the non-null assertion. The stored value
     * for the email is used as the database key with no password; when it is missing or empty the
     * user falls back to the email and password fragment.
     */
    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: AuthSuccessEvent) {
        bus.removeStickyEvent(event)
        val databaseKey = androidSecureDataStore.get(email!!)
        if (!databaseKey.isNullOrEmpty()) {
            signIn(email!!, null, databaseKey)
        } else {
            val bundle = Bundle()
            val fragment = SignInFragment()
            bundle.putString("ARG_EMAIL", email)
            bundle.putBoolean("ARG_FINGERPRINT", false)
            fragment.arguments = bundle
            WrappedFragmentActivity.replaceFragment(this, fragment)
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UseMasterPasswordEvent) {
        // Unlike the other SignInFragment creations, which pass false, this one sets
        // ARG_FINGERPRINT to whether fingerprint unlock is currently usable.
        val fingerprint = isFingerprintUsable
        val bundle = Bundle()
        val fragment = SignInFragment()
        bundle.putString("ARG_EMAIL", email)
        bundle.putBoolean("ARG_FINGERPRINT", fingerprint)
        fragment.arguments = bundle
        WrappedFragmentActivity.replaceFragment(this, fragment)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UseFingerprintEvent) {
        val bundle = Bundle()
        val fragment = FingerprintFragment()
        bundle.putBoolean("ARG_AUTOFILL", autofill)
        fragment.arguments = bundle
        WrappedFragmentActivity.replaceFragment(this, fragment)
    }

    /**
     * Finishes with whatever resultIntent holds; with none set the caller gets RESULT_CANCELED.
     */
    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: FinishAuthScreenEvent) {
        Logger.logInfo("finish sign in screen")
        bus.removeStickyEvent(event)
        finish()
    }

    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: AutofillAuthSuccessfulEvent) {
        Logger.logInfo("finish sign in screen")
        bus.removeStickyEvent(event)
        // Stored before finish() so the caller receives RESULT_OK with the autofill reply.
        resultIntent = event.intent
        finish()
    }

    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CredentialManagerAuthSuccessfulEvent) {
        bus.removeStickyEvent(event)
        // Set before the coroutine so finish() returns RESULT_OK. Below API 34, or when the intent
        // holds no request, the activity finishes right away with the reply unchanged.
        resultIntent = event.replyIntent
        // Started from credential manager's authentication action: the reply lists the entries
        // the open vault holds for the calling app.
        val request = if (Build.VERSION.SDK_INT >= 34) PendingIntentHandler.retrieveBeginGetCredentialRequest(intent) else null
        lifecycleScope.launch {
            if (request != null) {
                val repository = AppComponentProvider.get().credentialsRepositoryProvider.get() as CredentialsRepository
                // The repository lookup runs on the IO dispatcher, and the reply intent is filled
                // before finish() sends it back.
                val entries = withContext(ioDispatcher) { repository.getCredentialEntries(request) }
                PendingIntentHandler.setBeginGetCredentialResponse(event.replyIntent,
                    BeginGetCredentialResponse.Builder().setCredentialEntries(entries).build())
            }
            finish()
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(
        event: SignInEvent
    ) = signIn(event.username, event.password, null)

    @EventSubscriber(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: LogoutToSyncPasswordEvent) {
        // Consumes the sticky event so the SSO logout message is shown once.
        MessageBus.getDefault().removeStickyEvent(event)
        DialogHelper(this, 4).showErrorDialog(getString(R.string.SSO_Logout), null)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LogoutDialogFragment.SyncBeforeLogout) {
        // When syncFirst is set and a sync is already running, no new one is started; the running
        // sync's finish event is then handled with syncBeforeLogout set.
        if (event.syncFirst) {
            syncBeforeLogout = true
            if (!SyncService.running) {
                syncScheduler.startSync(SyncFlow.BACKGROUND)
            }
        } else {
            bus.post(UseMasterPasswordEvent())
        }
    }

    // Copies the bundled controller database into the app's database folder
    fun copyNonSecureDb() {
        // The file name is a hash of "Controller", matching the name
        // DatabaseHelperNonSecure.databaseExists is checked against in onCreate.
        val file = getDatabasePath(Hashing.hash("Controller"))
        Logger.logInfo("copyNonSecureDb")
        // The parent folder is created first because getDatabasePath does not create it, and the
        // stream below would fail without it.
        file.parentFile!!.mkdirs()
        file.createNewFile()
        assets.open("dbController/controller.db").use { input ->
            FileOutputStream(file).use { out ->
                val buffer = ByteArray(1024)
                var length: Int
                // Copies in 1024-byte chunks until read returns -1 at end of stream;
                // FileOutputStream truncates any existing file, so a partial earlier copy is
                // overwritten.
                while ((input.read(buffer).also { length = it }) > 0) {
                    out.write(buffer, 0, length)
                }
                out.flush()
            }
        }
        Logger.logInfo("finish copyNonSecureDb, db size = " + file.length())
        // An existing DatabaseHelperNonSecure instance is closed after the copy.
        if (DatabaseHelperNonSecure.instance != null) {
            DatabaseHelperNonSecure.getInstance(this).close()
        }
    }

    /**
     * Always consumes the sticky event. On failure, a 401 deletes the local database, clears
     * AuthV6Store and signs in again with the in-memory EMAIL and DATABASE_KEY and no password;
     * any other failure ends progress and shows the wrapped error.
     */
    fun handleSyncFinishedEvent(event: BaseEvent) {
        bus.removeStickyEvent(event)
        if (event.hasFailure()) {
            if (event.wrapped is Api401Exception) {
                // Session rejected: drop the local database and sign in again
                try {
                    DatabaseHelper.getInstance().deleteDatabase()
                    (authV6Store as AuthV6StoreImpl).clear()
                    val store = MemoryStore.INSTANCE
                    // An exception while deleting or re-signing ends progress and shows the error
                    // dialog instead of leaving the spinner running.
                    signIn(store.EMAIL, null, store.DATABASE_KEY)
                } catch (e: Exception) {
                    Logger.logException(e)
                    bus.post(SignInProgressEvent(false))
                    DialogHelper(this, 2).showThrowableDialog(e, null)
                }
                return
            }
            bus.post(SignInProgressEvent(false))
            DialogHelper(this, 2).showThrowableDialog(event.wrapped as Throwable?, null)
            return
        }
        lifecycleScope.launch {
            try {
                // The activity is passed through a WeakReference so the authenticator does not
                // keep it alive. A Result carrying an exception only ends progress with no dialog;
                // a thrown exception is logged and shown unless the activity is finishing.
                val result = authenticator.syncFinished(WeakReference<Activity>(this@SignInActivity))
                if (result.exceptionOrNull() != null) {
                    bus.post(SignInProgressEvent(false))
                }
            } catch (e: Exception) {
                Logger.logNonFatal(e)
                if (!isFinishing) {
                    DialogHelper(this@SignInActivity, 2).showThrowableDialog(e, null)
                }
            }
        }
    }

    fun initView(savedInstanceState: Bundle?) {
        Logger.logInfo("init sign in screen, savedInstanceState: $savedInstanceState")
        // Everything in this block runs only on first creation, so a rotation neither repeats an
        // automatic sign-in nor shows the launch error again.
        if (savedInstanceState == null) {
            // Request the app update info
            val updateManager = AppUpdateManagerFactory.create(applicationContext ?: this)
            val appUpdateInfo = updateManager.appUpdateInfo
            // appUpdateInfo is a Play Core task: success goes to AppUpdateCallback, failure is
            // only logged as non-fatal.
            appUpdateInfo.addOnSuccessListener { AppUpdateCallback(4, updateManager, this).invoke(it) }
            appUpdateInfo.addOnFailureListener { Logger.logNonFatal(it) }

            val email = intent?.getStringExtra("EXTRA_EMAIL")
            val password = intent?.getStringExtra("EXTRA_PASSWORD")
            // Both EXTRA_EMAIL and EXTRA_PASSWORD must be non-empty to sign in straight away; the
            // authenticator is then marked as started from accessibility.
            if (!email.isNullOrEmpty() && !password.isNullOrEmpty()) {
                authenticator.startedFromAccessibility = true
                signIn(email, password, null)
            }
            // Unless a browser-URL unlock is pending, the in-memory key and password are dropped
            // so the screen starts without a previous session's secrets.
            if (!authenticator.hasPendingBrowserUrl) {
                val store = MemoryStore.INSTANCE
                store.DATABASE_KEY = null
                store.PASSWORD = null
            }
            authenticator.browserUrl = intent?.getStringExtra("EXTRA_BROWSER_URL")
            authenticator.autofillAuthPending = intent?.getBooleanExtra("EXTRA_ACCESSIBILITY_LOGIN", false) ?: false
            authenticator.credentialManagerAuthPending = intent?.getBooleanExtra("EXTRA_CREDENTIAL_MANAGER_LOGIN", false) ?: false
            // From API 33 the error is read through IntentExtras.readError; earlier versions read
            // the EXTRA_ERROR serializable put by startActivity in the companion, with a safe
            // cast.
            val error: Throwable? = intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    IntentExtras.readError(it) as Throwable?
                } else {
                    it.getSerializableExtra("EXTRA_ERROR") as? Throwable
                }
            }
            if (error != null) {
                DialogHelper(this, 2).showThrowableDialog(error, null)
            }
        }

        // Clears stale sticky sync and password events so a leftover one from an earlier session
        // does not trigger the handlers above when this activity registers.
        bus.removeStickyEvent(SyncFinishedEvent::class.java)
        bus.removeStickyEvent(SyncProgressEvent::class.java)
        bus.removeStickyEvent(CorrectMasterPasswordEnteredEvent::class.java)

        lifecycleScope.launch {
            withContext(ioDispatcher) {
                try {
                    syncDeletedProfiles()
                } catch (e: Exception) {
                    // The toast is posted back through lifecycleScope, whose default dispatcher is
                    // the main thread, because this catch runs on an IO thread.
                    lifecycleScope.launch {
                        Toast.makeText(this@SignInActivity, e.localizedMessage, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    // Removes local data of profiles that were deleted on the server
    fun syncDeletedProfiles() {
        if (!AccountUtils.isLoggedIn(this)) {
            return
        }
        val store = MemoryStore.INSTANCE
        val installUuid = store.INSTALLATION_UUID
        if (!installUuid.isNullOrEmpty()) {
            val db = DatabaseHelperNonSecure.getInstance(this)
            val configurationRepository = ConfigurationRepository(db)
            val s = configurationRepository.findConfiguration("defaults@local.install", "seed_since")
            if (s != null) {
                val api = apiV5
                val since = s.value
                val syncApi = api.retrofit.create(SyncApi::class.java)
                val url = api.getLinks().sync
                // Worked example: sync link "…/sync" with since "42" requests "…/sync?since=42";
                // with a null since the bare link is used.
                val call = syncApi.getPublic(
                    if (since != null) "$url?since=$since" else url,
                    store.INSTALLATION_UUID, "deleted_profiles"
                )
                val bean = api.execute(call) as PublicSyncHttpBean
                if (bean.deletedProfiles != null) {
                    for (profileName in bean.deletedProfiles) {
                        // Each deleted profile's database file is found by hashing its name, as in
                        // copyNonSecureDb.
                        val databaseFile = getDatabasePath(Hashing.hash(profileName))
                        if (databaseFile.exists()) {
                            databaseFile.delete()
                        }
                        // The same single FTS database file is deleted for every listed profile,
                        // so any deleted profile removes it.
                        val fts = FtsDatabaseHelper.getDatabaseFile(this)
                        if (fts.exists()) {
                            fts.delete()
                        }
                        // Removing the stored key also disables fingerprint and PIN unlock for
                        // that profile in createContentFragment.
                        androidSecureDataStore.remove(profileName)
                    }
                }

                // forgot_password_url is updated only when the response includes an installation
                // with a channel.
                if (bean.installation != null && bean.installation.channel != null) {
                    configurationRepository.upsertConfiguration(
                        "defaults@local.install", "forgot_password_url",
                        bean.installation.channel.forgotPasswordUrl
                    )
                }
            }
        }
    }

    /**
     * True only when USE_FINGERPRINT is on and biometrics are available. Reading this getter has a
     * side effect: if the preference is on but biometrics are unavailable, it is switched off, so
     * later reads return false without checking again.
     */
    val isFingerprintUsable: Boolean
        get() {
            if (((userPrefsDataStore as BaseDelegate).wrapped as SharedPreferences).getBoolean("USE_FINGERPRINT", false)) {
                if (!Utils.isBiometricAvailable(this)) {
                    (userPrefsDataStore as BaseDelegate).storeBoolean("USE_FINGERPRINT", false)
                    return false
                }
                return true
            }
            return false
        }

    /**
     * The key comes from the given databaseKey, else from buildHashKey(email, password), else a
     * warning is logged and the previous key is kept, which initView may already have cleared. The
     * next step is resolved only when the database file exists and a device UUID is known; any
     * exception, or a missing file, leads to handleUserNotAuthenticated and EMAIL_VERIFICATION.
     */
    fun signIn(email: String, password: String?, databaseKey: String?) {
        // Locks DatabaseHelper on the IO dispatcher in its own coroutine, separately from the
        // sign-in work below.
        lifecycleScope.launch(ioDispatcher) {
            DatabaseHelper.lock()
        }
        // A different account drops any pending browser-URL unlock, which belonged to the previous
        // email.
        if (email != this.email) {
            authenticator.hasPendingBrowserUrl = false
        }
        syncScheduler.stopAllSyncs()
        bus.post(SignInProgressEvent(true))
        lifecycleScope.launch {
            try {
                val nextStep = withContext(ioDispatcher) {
                    val store = MemoryStore.INSTANCE
                    store.EMAIL = email
                    (userPrefsDataStore as PrefsRepository).setEmail(email)
                    (authV6Store as AuthV6StoreImpl).setEmail(email)
                    FirebaseCrashlytics.getInstance().setUserId(store.EMAIL)
                    store.DEVICE_UUID = appPrefsDataStore.getDeviceUuid(email)
                    if (password != null) {
                        store.PASSWORD = password
                    }
                    if (databaseKey != null) {
                        store.DATABASE_KEY = databaseKey
                    } else if (password != null) {
                        store.DATABASE_KEY = DatabaseHelper.buildHashKey(email, password)
                    } else {
                        Logger.logWarning("Try to sign in without password or databaseKey")
                    }
                    appPrefsDataStore.putString("EMAIL", store.EMAIL)

                    val authFlow = authenticator
                    Logger.logInfo("signIn")
                    authFlow.masterPassword = password
                    val nextStep = if (DatabaseHelper.getDatabaseFile(this@SignInActivity).exists() && store.DEVICE_UUID != null) {
                        try {
                            DatabaseHelper.lock()
                            val helper = DatabaseHelper.getHelper(this@SignInActivity, store.DATABASE_KEY)
                            authFlow.resolveNextStep(this@SignInActivity, helper)
                        } catch (e: Exception) {
                            // A failure with the database open is logged as an exception, one
                            // where it never opened as non-fatal.
                            if (DatabaseHelper.isOpen()) {
                                Logger.logException(e)
                            } else {
                                Logger.logNonFatal(e)
                            }
                            authFlow.handleUserNotAuthenticated(this@SignInActivity, e)
                            AuthStep.EMAIL_VERIFICATION
                        }
                    } else {
                        Logger.logInfo("db file doesn't exist")
                        authFlow.handleUserNotAuthenticated(this@SignInActivity, null)
                        AuthStep.EMAIL_VERIFICATION
                    }
                    // EMAIL_VERIFICATION also drops the pending browser URL and checks the account
                    // through apiV5.checkAccountV6.
                    if (nextStep == AuthStep.EMAIL_VERIFICATION) {
                        authenticator.hasPendingBrowserUrl = false
                        apiV5.checkAccountV6(email)
                    }

                    // With PIN data or fingerprint enabled, the key is saved under the email so
                    // createContentFragment and the AuthSuccessEvent handler can unlock later
                    // without a password; save failures are ignored and do not block sign-in.
                    if ((userPrefsDataStore as PrefsRepository).hasStoredData() ||
                        ((userPrefsDataStore as BaseDelegate).wrapped as SharedPreferences).getBoolean("USE_FINGERPRINT", false)
                    ) {
                        try {
                            val memoryStore = MemoryStore.INSTANCE
                            androidSecureDataStore.put(memoryStore.EMAIL, memoryStore.DATABASE_KEY)
                        } catch (ignored: Exception) {
                        }
                    }
                    return@withContext nextStep
                }

                authenticator.performStep(this@SignInActivity, nextStep)
                // A background sync for an existing device starts only when the step opens the app
                // and the account is logged in.
                if (nextStep == AuthStep.OPEN_APPLICATION && AccountUtils.isLoggedIn(this@SignInActivity)) {
                    syncScheduler.startSync(SyncFlow.SIGN_IN_FOR_EXISTING_DEVICE)
                }
            } catch (e: Exception) {
                Logger.logNonFatal(e)
                bus.post(SignInProgressEvent(false))
                // A changed password or account restore with a typed password starts the
                // master-password-changed sync using that password; any other error is shown
                // unless the activity is finishing.
                if (e is PasswordChangedOrAccountRestoreException && !password.isNullOrEmpty()) {
                    SyncStarter.start(
                        syncScheduler.context, SyncFlow.MASTER_PASSWORD_CHANGED, password,
                        null, true, false, 40
                    )
                } else {
                    if (!isFinishing) DialogHelper(this@SignInActivity, 2).showThrowableDialog(e, null)
                }
            }
        }
    }

    override fun finish() {
        if (resultIntent != null) {
            setResult(Activity.RESULT_OK, resultIntent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        super.finish()
    }

    /**
     * EXTRA_EMAIL wins when non-empty. Otherwise the stored EMAIL preference is returned only if
     * its remember_email setting equals "1". Example: stored "a@b" with setting "0" gives null. An
     * SQLException opening the controller database also gives null.
     */
    fun getRememberedEmail(): String? {
        val email = intent.getStringExtra("EXTRA_EMAIL")
        if (!email.isNullOrEmpty()) {
            return email
        }
        val storedEmail = (appPrefsDataStore.value as SharedPreferences).getString("EMAIL", null)
        if (!storedEmail.isNullOrEmpty()) {
            val configurationRepository = try {
                ConfigurationRepository(DatabaseHelperNonSecure.getInstance(this))
            } catch (e: SQLException) {
                Logger.logException(e)
                return null
            }
            val rememberEmail = configurationRepository.findConfiguration(storedEmail, "remember_email")
            return if (rememberEmail?.value == "1") {
                storedEmail
            } else null
        }
        return null
    }

    /**
     * Every lateinit field is assigned here from the app component and must be set before anything
     * reads it, which is why onCreate calls this first. The dispatchers are fixed to Default and
     * IO.
     */
    fun initDependencies() {
        val appComponent = AppComponentProvider.get()
        appPrefsDataStore = appComponent.preferenceStoreProvider.get() as PreferenceStore
        authenticator = appComponent.authFlowProvider.get() as Authenticator
        apiV5 = appComponent.apiProvider.get() as ApiClient
        userPrefsDataStore = appComponent.userPrefsProvider.get() as PrefStore
        authV6Store = appComponent.authV6StoreProvider.get() as AuthV6Store
        androidSecureDataStore = appComponent.secureDataStoreProvider.get() as Store
        syncScheduler = appComponent.syncSchedulerProvider.get() as SyncScheduler
        bus = appComponent.busProvider.get() as MessageBus
        defaultDispatcher = Dispatchers.Default
        ioDispatcher = Dispatchers.IO
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        // Opens the sign-in screen as a new task, with an error to show when one is given
        @JvmStatic
        fun startActivity(context: android.content.Context, error: Throwable?) {
            val intent = Intent(context, SignInActivity::class.java)
            // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the
            // existing task so the sign-in screen is the only activity left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Throwable is Serializable, so it travels under EXTRA_ERROR and initView reads it
            // back and shows it in a dialog.
            if (error != null) intent.putExtra("EXTRA_ERROR", error)
            context.startActivity(intent)
        }
    }
}
