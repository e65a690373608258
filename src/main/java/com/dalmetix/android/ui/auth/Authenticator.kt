/*
 * Runs the steps that follow credential entry. It decides the next authentication step, carries it
 * out, and wipes local data when server and local state disagree. After a sync, syncFinished may
 * check the RSA key, then asks resolveNextStep for a step and hands it to performStep. performStep
 * either starts an activity or runs sign-in, account creation or openApplication.
 * handleUserNotAuthenticated registers the device and reads account status, storing
 * masterPasswordVersion and noNeedToConfirmPassword for onAccountVerified, which uses them to
 * choose account creation, a master password change or a new device sign-in. Callers set the
 * mutable fields beforehand: masterPassword feeds every login, and the pending flags choose where
 * openApplication sends the user.
 */
package com.dalmetix.android.ui.auth

import android.app.Activity
import android.app.assist.AssistStructure
import android.content.Context
import android.content.Intent
import android.os.Build

import com.dalmetix.android.R
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.database.beans.Configuration
import com.dalmetix.android.database.beans.Feature
import com.dalmetix.android.database.beans.Policy
import com.dalmetix.android.database.beans.UserInfo
import com.dalmetix.android.database.bll.KeyValueStore
import com.dalmetix.android.exception.WrongDbPasswordException
import com.dalmetix.android.http.beans.DevicePostHttpBean
import com.dalmetix.android.http.exception.ApiErrorException
import com.dalmetix.android.http.exception.ApiId412Exception
import com.dalmetix.android.http.exception.NoConnectionException
import com.dalmetix.android.policy.Policies
import com.dalmetix.android.policy.feature.Features
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.sync.exception.AccountDisabledException
import com.dalmetix.android.sync.exception.PasswordChangedOrAccountRestoreException
import com.dalmetix.android.sync.model.SyncFlow
import com.dalmetix.android.ui.auth.activity.SignInTwoStepVerificationActivity
import com.dalmetix.android.ui.auth.activity.UpdateActivity
import com.dalmetix.android.ui.auth.activity.VerificationActivity
import com.dalmetix.android.ui.auth.event.FinishAuthScreenEvent
import com.dalmetix.android.ui.auth.model.AuthStep
import com.dalmetix.android.ui.autofill.core.AutofillAuthSuccessfulEvent
import com.dalmetix.android.ui.autofill.core.AutofillDataRepository
import com.dalmetix.android.ui.autofill.core.CredentialManagerAuthSuccessfulEvent
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordActivity
import com.dalmetix.android.ui.main.MainActivity
import com.dalmetix.android.ui.securebrowser.SecureBrowserActivity
import com.dalmetix.android.v6.domain.account.CreateAccountUseCaseV6
import com.dalmetix.android.v6.domain.auth.AuthApi
import com.dalmetix.android.v6.domain.auth.CheckRsaKeyUseCase
import com.dalmetix.android.v6.model.MultiFactorAuthType

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.Period

import com.dalmetix.android.utils.Utils
import unnamed.Analytics
import unnamed.AppComponentHolder
import unnamed.AuthV6Store
import unnamed.AuthV6Store2
import unnamed.ConfigurationRepository
import unnamed.CountryRepository
import unnamed.DaoUpdater
import unnamed.DeviceIdentifier
import unnamed.Logger
import unnamed.ApiClient
import unnamed.PrefStore
import unnamed.PrefsRepository
import unnamed.SecureDatabaseHelper
import unnamed.StringUtils
import unnamed.SyncScheduler
import unnamed.SyncStarter

/**
 * Several methods cast authV6Store to AuthV6Store2 and userPrefsDataStore to PrefsRepository, so
 * instances of other types make those calls throw ClassCastException.
 */
class Authenticator(
    private val apiV5: ApiClient,
    private val syncScheduler: SyncScheduler,
    private val analytics: Analytics,
    private val userPrefsDataStore: PrefStore,
    private val authV6Store: AuthV6Store,
    private val eventBus: EventBus,
    private val autofillDataRepository: AutofillDataRepository,
    private val checkRsaKeyUseCase: CheckRsaKeyUseCase,
    private val loginV6UseCase: AuthApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val createAccountUseCaseV6: CreateAccountUseCaseV6,
) {

    /**
     * When non-null, openApplication opens this URL in SecureBrowserActivity in a fresh task and
     * skips all autofill and home page handling.
     */
    var browserUrl: String? = null

    /**
     * Used only together with autofillPending; openApplication hands the structure to the autofill
     * repository only when both are set.
     */
    var assistStructure: AssistStructure? = null

    /**
     * openApplication checks this flag and the next two in this order. Each is reset to false when
     * its branch runs, so a later sign-in does not repeat it.
     */
    var autofillPending = false

    var autofillAuthPending = false

    var credentialManagerAuthPending = false

    /**
     * Keeps openApplication from opening the home page after the auth screen closes; nothing here
     * resets it.
     */
    var hasPendingBrowserUrl = false

    var startedFromAccessibility = false

    /**
     * True only while performStep runs. Activity-starting steps return right after startActivity,
     * so in practice it covers the suspending sign-in and creation work.
     */
    var isInProgress = false
        private set

    /**
     * Passed to every login and account creation. openApplication sets it back to null after a
     * successful login, and handleMasterPasswordConfirmedToCreateAccount requires it to be
     * non-null.
     */
    var masterPassword: String? = null

    /**
     * Filled by handleUserNotAuthenticated and read by onAccountVerified.
     */
    var masterPasswordVersion: Int? = null

    /**
     * handleUserNotAuthenticated sets it to the inverse of the server's master password change
     * flag, and openApplication resets it.
     */
    var noNeedToConfirmPassword = false

    /**
     * resolveNextStep overwrites it from the server account when v6 auth is enabled, and
     * TWO_STEP_SIGN_IN passes it to the two-step activity as an extra.
     */
    var multiFactorAuthType = MultiFactorAuthType.APP

    init {
        AppComponentHolder.ensureInitialized()
    }

    suspend fun handleMasterPasswordConfirmedToCreateAccount(context: Context) {
        UpdateActivity.checkForUpdate(context)
        // getOrThrow turns a failed creation into an exception, so sync is scheduled only after
        // the account exists; masterPassword!! throws if no password was set.
        createAccountUseCaseV6.create(MemoryStore.INSTANCE.EMAIL, masterPassword!!, true).getOrThrow()
        syncScheduler.startSync(SyncFlow.BACKGROUND)
    }

    /**
     * Logs in first, so a failed login throws before the update check or the sync start. Without a
     * password the sync flow is FULL; with one it is SIGN_IN_FOR_NEW_DEVICE and the password is
     * handed to the sync.
     */
    suspend fun newDeviceSignIn(context: Context) {
        loginV6UseCase.login(MemoryStore.INSTANCE.EMAIL, masterPassword, MemoryStore.INSTANCE.DEVICE_UUID.orEmpty(), false).getOrThrow()
        UpdateActivity.checkForUpdate(context)
        val syncFlow = if (masterPassword == null) SyncFlow.FULL else SyncFlow.SIGN_IN_FOR_NEW_DEVICE
        if (masterPassword == null && syncFlow == SyncFlow.SIGN_IN_FOR_EXISTING_DEVICE) {
            throw RuntimeException("Cannot replace db during sync without getting user password")
        }
        SyncStarter.start(syncScheduler.context, syncFlow, masterPassword, null, true, true, 0)
    }

    suspend fun performStep(context: Context, authStep: AuthStep) {
        Logger.debug(authStep.name)
        // The flag is set before the step and reset in finally, so an exception thrown by a step
        // still clears it.
        isInProgress = true
        try { when (authStep) {
            AuthStep.EMAIL_VERIFICATION -> context.startActivity(Intent(context, VerificationActivity::class.java))
            AuthStep.NEW_DEVICE_SIGN_IN -> newDeviceSignIn(context)
            AuthStep.MASTER_PASSWORD_CONFIRMED_TO_CREATE_ACCOUNT -> handleMasterPasswordConfirmedToCreateAccount(context)
            AuthStep.TWO_STEP_SIGN_IN -> {
                val intent = Intent(context, SignInTwoStepVerificationActivity::class.java)
                intent.putExtra("MultiFactorAuthType", multiFactorAuthType)
                context.startActivity(intent)
            }
            AuthStep.OPEN_APPLICATION -> openApplication(context)
        } } finally { isInProgress = false }
    }

    /**
     * Reads the local secure database and calls apiV5.account, so it must run off the main thread,
     * as syncFinished arranges.
     */
    fun resolveNextStep(context: Context, database: SecureDatabaseHelper): AuthStep {
        val kv = KeyValueStore(database)
        val accountEnabledValue = kv.getStringValue("account_enabled")
        // A missing flag counts as enabled. "1" is taken as true and rewritten as "True". Other
        // values go through toBoolean, which ignores case: "True" means enabled, while "0" or
        // "False" disables the account and throws.
        val accountEnabled = if (accountEnabledValue != null) {
            if (accountEnabledValue == "1") {
                Logger.warn("Other platform saves data in wrong format")
                kv.saveStringValue("account_enabled", "True")
                true
            } else {
                accountEnabledValue.toBoolean()
            }
        } else {
            true
        }
        if (!accountEnabled) {
            throw AccountDisabledException(context)
        }
        // A two-step policy, when present, overrides the feature flag. A policy whose display
        // value is "false" skips two-step even if the feature is active.
        val feature = Policies.INSTANCE.get(Policy.Identifier.TWO_STEP_VERIFICATION)
        val twoFactorAuthActive =
            if (feature != null) feature.displayValue.toBoolean() else Features.INSTANCE.isActive(Feature.Identifier.TWO_STEP_AUTHENTICATION)
        if (!twoFactorAuthActive) {
            return AuthStep.OPEN_APPLICATION
        }
        val userDaoHelper = DaoUpdater(database.getDao(UserInfo::class.java))
        val settingDao = CountryRepository(database)
        // With no stored user info, the application opens without a trusted-device check or a
        // server call.
        if (!userDaoHelper.hasUserInfo()) {
            return AuthStep.OPEN_APPLICATION
        }
        val trustedDevicePeriod = settingDao.getSetting("is_device_trusted_last_checked")
        // the device stays trusted for 30 days after the last check
        val trustedDeviceLastCheckedOn =
            if (trustedDevicePeriod != null && !StringUtils.isEmpty(trustedDevicePeriod.value)) DateTime(trustedDevicePeriod.value)
                .withPeriodAdded(Period.days(30), 1) else null
        // Example: a last check on day 1 gives a deadline of day 31, so until then a trusted
        // device opens directly. A missing or empty setting always falls through to the server
        // check.
        if (settingDao.isDeviceTrusted() && trustedDeviceLastCheckedOn != null && !trustedDeviceLastCheckedOn.isBeforeNow) {
            return AuthStep.OPEN_APPLICATION
        }
        val accountResponse = apiV5.account
        // With v6 auth disabled, the server's type is ignored and APP is assumed.
        multiFactorAuthType =
            if ((authV6Store as AuthV6Store2).isAuthEnabled) accountResponse.account.multiFactorAuthType else MultiFactorAuthType.APP
        val isMFAEnabled = accountResponse.account.isMultiFactorAuthentication
        // Two-step sign-in is chosen only when the server reports multi-factor as enabled and the
        // type is APP or SMS; any other type opens the application.
        val supportedMultiFactorAuthType =
            listOf(MultiFactorAuthType.APP, MultiFactorAuthType.SMS).contains(multiFactorAuthType)
        return if (isMFAEnabled && supportedMultiFactorAuthType) AuthStep.TWO_STEP_SIGN_IN else AuthStep.OPEN_APPLICATION
    }

    /**
     * Decides how to recover when the user could not be authenticated. It returns normally, wipes
     * local data through signOutLocally, or throws an exception that tells the caller which case
     * applies.
     */
    fun handleUserNotAuthenticated(context: Context, throwable: Exception?) {
        Logger.debug("onUserNotAuthenticated")
        if (!Utils.isNetworkConnected(context)) {
            throw NoConnectionException(context)
        }
        var accountAndDeviceVerified: Boolean
        if (!Utils.isNetworkConnected(context)) {
            throw NoConnectionException(context)
        }
        try {
            // The device registration result tells whether account and device are verified.
            // Success means yes and code 403 means no. Code 412 throws ApiId412Exception, any
            // other API code throws a generic error, and non-API exceptions propagate.
            val devicePostData = DevicePostHttpBean()
            devicePostData.setInstallation(DeviceIdentifier(context).getDeviceId())
            devicePostData.setNickname(Build.MODEL)
            devicePostData.setSoftwareVersion("6.0.11706")
            apiV5.postDevice(devicePostData, MemoryStore.INSTANCE.EMAIL)
            accountAndDeviceVerified = true
        } catch (e: ApiErrorException) {
            if (e.code == 412) {
                throw ApiId412Exception(context)
            } else if (e.code == 403) {
                accountAndDeviceVerified = false
            } else {
                throw Exception(context.getString(R.string.ErrorUnexpectedError))
            }
        }
        Logger.debug("accountAndDeviceVerified: $accountAndDeviceVerified")
        // A missing status body is treated like the 412 case.
        var accountStatus = apiV5.checkAccount2(MemoryStore.INSTANCE.EMAIL, MemoryStore.INSTANCE.DEVICE_UUID).accountStatusHttpBean
            ?: throw ApiId412Exception(context)

        masterPasswordVersion = accountStatus.masterPasswordVersion
        // The v6 account whose email matches replaces the v5 version, but only if that account
        // carries a non-null version.
        val account = apiV5.checkAccountV6(MemoryStore.INSTANCE.EMAIL)
            .accounts
            .firstOrNull { it.email == MemoryStore.INSTANCE.EMAIL }
        if (account != null && account.masterPasswordVersion != null) {
            masterPasswordVersion = account.masterPasswordVersion
        }
        val isDeviceTrusted = accountStatus.isDevice
        noNeedToConfirmPassword = !accountStatus.isMasterPasswordChangeRequired
        // If the device is not verified and has no local database file, nothing changes and the
        // method returns normally.
        if (accountAndDeviceVerified || SecureDatabaseHelper.getDatabaseFile(context).exists()) {
            if (!isDeviceTrusted) {
                signOutLocally(context)
            } else {
                val configurationDaoHelperV5 = ConfigurationRepository(DatabaseHelperNonSecure.getHelper(context))
                val configurationV5 =
                    configurationDaoHelperV5.findConfiguration(MemoryStore.INSTANCE.EMAIL, Configuration.VALUE_LAST_MASTER_PASSWORD_VERSION)
                var masterPasswordVerionV6: Int? = null
                try {
                    // Despite its name, masterPasswordVerionV6 holds the version stored in the
                    // non-secure configuration. A missing configuration, a missing value or
                    // non-numeric text leaves it null.
                    masterPasswordVerionV6 = configurationV5.value.toInt()
                } catch (ignored: NumberFormatException) {
                } catch (ignored: NullPointerException) {
                }
                var localMasterPasswordVersion: Int? = null
                // localMasterPasswordVersion stays null when no v6 user is stored, which never
                // equals a non-null server version.
                val v6User = (authV6Store as AuthV6Store2).getUser()
                if (v6User != null) {
                    localMasterPasswordVersion = v6User.mpVersion
                }
                Logger.debug(
                    "v5 server mp_version: %s, v5 local mp_version: %s, v6 local mp_version: %s",
                    masterPasswordVersion,
                    masterPasswordVerionV6,
                    localMasterPasswordVersion
                )
                // With v6 auth, local data is kept only when the v6 user and the configuration
                // both match a non-zero server version, and then WrongDbPasswordException is
                // thrown. Example: server 3, v6 user 3 and configuration 3 throws, while
                // configuration 2, v6 user 2 or server 0 signs out locally.
                if (authV6Store.isAuthEnabled) {
                    if (masterPasswordVersion == 0) {
                        signOutLocally(context)
                    } else {
                        if (localMasterPasswordVersion != masterPasswordVersion) {
                            signOutLocally(context)
                        } else {
                            if (masterPasswordVerionV6 == masterPasswordVersion) {
                                throw WrongDbPasswordException(context)
                            } else {
                                signOutLocally(context)
                            }
                        }
                    }
                } else {
                    // Without v6 auth, an unknown configured version throws
                    // WrongDbPasswordException and a differing version signs out. A matching
                    // version throws PasswordChangedOrAccountRestoreException, after first signing
                    // out when that version is 0.
                    if (masterPasswordVerionV6 == null) {
                        throw WrongDbPasswordException(context)
                    } else if (masterPasswordVerionV6 == masterPasswordVersion) {
                        if (masterPasswordVersion == 0) {
                            signOutLocally(context)
                            throw PasswordChangedOrAccountRestoreException()
                        } else {
                            // If no master password was entered, the exception passed in is
                            // rethrown instead, so in that case the caller must pass a non-null
                            // one.
                            if (masterPassword == null || masterPassword!!.isEmpty()) {
                                throw throwable!!
                            }
                            throw PasswordChangedOrAccountRestoreException()
                        }
                    } else {
                        signOutLocally(context)
                    }
                }
            }
        }
    }

    suspend fun openApplication(context: Context) {
        // Login runs first. If it fails, the exception leaves masterPassword and the pending flags
        // untouched for another attempt.
        loginV6UseCase.login(MemoryStore.INSTANCE.EMAIL, masterPassword, MemoryStore.INSTANCE.DEVICE_UUID.orEmpty(), false).getOrThrow()

        // The password is dropped only after a successful login.
        noNeedToConfirmPassword = false
        masterPassword = null
        signInAnalytics(context, analytics)
        // The fields are copied into locals so the nullable values can be smart-cast.
        val browserUrl = browserUrl
        if (browserUrl == null) {
            val assistStructure = assistStructure
            // The browser URL takes priority, then autofill with a captured structure, then
            // autofill auth, then a credential manager sign-in. Only when none is pending does the
            // auth screen close and the home page open.
            if (autofillPending && assistStructure != null) {
                autofillPending = false
                autofillDataRepository.autoFillAuthSuccessful(assistStructure, null)
            } else if (autofillAuthPending) {
                autofillAuthPending = false
                eventBus.post(AutofillAuthSuccessfulEvent(null))
            } else if (credentialManagerAuthPending) {
                credentialManagerAuthPending = false
                eventBus.post(CredentialManagerAuthSuccessfulEvent(Intent()))
            } else {
                // The auth screen is closed through the event bus, and the home page opens unless
                // a browser URL is still pending.
                eventBus.post(FinishAuthScreenEvent())
                if (!hasPendingBrowserUrl) {
                    MainActivity.openHomePage(context)
                }
            }
        } else { // secure browser flow
            // The auto-lock time is cleared before the browser starts. NEW_TASK with CLEAR_TASK
            // replaces the existing task, so the auth screens are not left behind it.
            NextAutoLockTime.INSTANCE.clear()
            val intent = Intent(context, SecureBrowserActivity::class.java)
            intent.putExtra("EXTRA_URL", browserUrl)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Signs out locally without a server call: deletes the database file and clears the stored user data.
     *
     * @param context
     */
    fun signOutLocally(context: Context) {
        AppComponentHolder.ensureInitialized()
        // Deleting the database file forces a full restore on the next sign-in. Prefs and v6 auth
        // data are cleared with it. The vault is closed first, or its open helper goes on with the
        // deleted file.
        SecureDatabaseHelper.lock()
        SecureDatabaseHelper.getDatabaseFile(context).delete()
        (userPrefsDataStore as PrefsRepository).clearAll()
        (authV6Store as AuthV6Store2).clear()
    }

    suspend fun signInAnalytics(context: Context, analytics: Analytics) {
        // Runs on ioDispatcher so the analytics calls stay off the caller's thread.
        withContext(ioDispatcher) {
            analytics.setUserID(MemoryStore.INSTANCE.EMAIL)
            analytics.logSignIn(context)
        }
    }

    /**
     * Reports failures through Result instead of throwing. A failed RSA key check is returned
     * before any step runs, and runCatching wraps any exception from performing the step.
     */
    suspend fun syncFinished(activityRef: WeakReference<Activity>): Result<Unit> {
        if (!(authV6Store as AuthV6Store2).isAuthEnabled
            && Features.INSTANCE.isActive(Feature.Identifier.SYNCHRONIZE_DATA_ACROSS_DEVICES)
        ) {
            // The RSA key check runs only when v6 auth is off and cross-device sync is active.
            val rsaKeyCheck = checkRsaKeyUseCase()
            val rsaKeyError = rsaKeyCheck.exceptionOrNull()
            if (rsaKeyError != null) {
                return Result.failure(rsaKeyError)
            }
        }
        val activity = activityRef.get()
        // A collected or finishing activity ends the flow with success and no step, because the
        // steps need a live context to start activities.
        if (activity == null || activity.isFinishing) return Result.success(Unit)
        // resolveNextStep runs on ioDispatcher because it reads the database and calls the server.
        val nextStep = withContext(ioDispatcher) {
            resolveNextStep(activity, SecureDatabaseHelper.getHelper())
        }
        return runCatching { performStep(activity, nextStep) }
    }

    /**
     * A server master password version of 0 means the account was reset or created on the portal.
     *
     * @param context
     */
    suspend fun onAccountVerified(context: Context) {
        val v5AccountObj = masterPasswordVersion
        Logger.debug("accountVerified, server mp_version: $v5AccountObj, noNeedToConfirmPassword: $noNeedToConfirmPassword")
        // Example: version 0 with noNeedToConfirmPassword true and a password set creates the
        // account directly. Version 0 otherwise opens the change master password screen, passing
        // the password even if it is null. A null or any other version runs the new device
        // sign-in.
        if (masterPasswordVersion != null && masterPasswordVersion == 0) {
            if (noNeedToConfirmPassword && masterPassword != null) {
                performStep(context, AuthStep.MASTER_PASSWORD_CONFIRMED_TO_CREATE_ACCOUNT)
            } else {
                ChangeMasterPasswordActivity.startWithNewPassword(
                    context,
                    ChangeMasterPasswordActivity.Flow.ACCOUNT_RESET_OR_CREATED_ON_PORTAL,
                    masterPassword
                )
            }
        } else { // normal flow
            performStep(context, AuthStep.NEW_DEVICE_SIGN_IN)
        }
    }
}
