/*
 * Runs the screen where the user enters the verification code sent for this device, then continues
 * the sign-in flow. A click on the next button sends the code, with the email from MemoryStore, to
 * DeviceVerifier on the IO dispatcher, saves the returned Device in the secure database and hands
 * control to the Authenticator. Failures reset the stored device state and decide between closing
 * the screen, a retry/resend dialog or a generic error dialog. Sticky EventBus events arriving
 * later move the flow on to the next AuthStep or close the screen. onCreate must run before any
 * click or event, because it fills the lateinit collaborators.
 */
package com.dalmetix.android.ui.auth.activity

import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dalmetix.android.R
import com.dalmetix.android.activity.BaseActivity
import com.dalmetix.android.database.beans.Device
import com.dalmetix.android.exception.WrongDbPasswordException
import com.dalmetix.android.http.exception.ApiErrorException
import com.dalmetix.android.http.exception.ApiId400Exception
import com.dalmetix.android.http.exception.NoConnectionException
import com.dalmetix.android.http.exception.VerificationFailedException
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent
import com.dalmetix.android.ui.auth.Authenticator
import com.dalmetix.android.ui.auth.core.TestMailApi
import com.dalmetix.android.ui.auth.model.AuthStep
import com.dalmetix.android.ui.autofill.core.AutofillAuthSuccessfulEvent
import com.dalmetix.android.ui.changemasterpassword.event.MasterPasswordConfirmedToCreateAccountEvent
import com.dalmetix.android.utils.Utils
import com.dalmetix.android.widget.pin.PinView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlertDialogBuilder
import unnamed.AppServiceLocator as AppComponent
import unnamed.AppComponentProvider
import unnamed.AuthV6Store
import unnamed.DialogHelper2
import unnamed.EventBus
import unnamed.FabHelper
import unnamed.LoadingDialog
import unnamed.Logger2
import unnamed.ApiClient
import unnamed.PreferenceStore
import unnamed.SecureDatabaseHelper
import unnamed.StringUtils
import org.greenrobot.eventbus.Subscribe
import unnamed.DeviceBll as DeviceDao
import unnamed.DeviceVerifier
import unnamed.VerificationDialogListener

class VerificationActivity : BaseActivity() {

    @BindView(R.id.ac_vr_button_next)
    lateinit var buttonNext: Button

    @BindView(R.id.ac_vr_code)
    lateinit var codeView: PinView
    /**
     * Set in onCreate from the app component; reading this or the next three fields before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var sessionStore: ApiClient
    lateinit var authenticator: Authenticator
    lateinit var appPrefsDataStore: PreferenceStore
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Takes one of three paths: the test account fetches its code itself, no network shows an
     * error and stops, otherwise the typed code is checked in a coroutine.
     */
    @OnClick
    fun onClickButtonNext() {
        // Test account: the verification code is fetched automatically
        if (MemoryStore.EMAIL == "test.account@mail.example") {
            // If no code comes back, the loading dialog is only dismissed and nothing is verified.
            // Otherwise it is closed first, because checkVerification shows its own dialog.
            lifecycleScope.launch {
                val loadingDialog = LoadingDialog(this@VerificationActivity)
                loadingDialog.show(getText(R.string.Loading))
                val code: String? = TestMailApi().getVerificationCode()
                code?.let {
                    loadingDialog.dismiss()
                    lifecycleScope.launch {
                        checkVerification(code)
                    }
                } ?: loadingDialog.dismiss()
            }
            return
        }
        // Only reached for non-test accounts, so the test path skips this connectivity check.
        if (!Utils.isNetworkConnected(this)) {
            DialogHelper2(this, 2).showThrowableDialog(NoConnectionException(this), null)
            return
        }
        // Stays empty when the pin view has no text, and the empty code is still sent for
        // verification.
        var code: String = ""
        codeView.text?.toString()?.let {
            code = it
        }
        lifecycleScope.launch {
            checkVerification(code)
        }
    }

    /**
     * Verifies the code, stores the device and reports success to the authenticator. A null device
     * or any exception ends the attempt instead, and the loading dialog is dismissed on every
     * exit.
     */
    private suspend fun checkVerification(verificationCode: String) {
        val dialog: LoadingDialog = LoadingDialog(this)
        dialog.show(getText(R.string.Loading))
        try {
            val device: Device? = withContext(ioDispatcher) {
                DeviceVerifier(applicationContext).verifyDevice(
                    MemoryStore.EMAIL,
                    verificationCode
                )
            }
            // A null result counts as a server error. The installation UUID is cleared both in
            // memory and in preferences before the screen closes.
            if (device == null) {
                Toast.makeText(applicationContext, R.string.ServerErrorLoginMessage, Toast.LENGTH_SHORT)
                    .show()
                MemoryStore.INSTALLATION_UUID = null
                appPrefsDataStore.putString("INSTALLATION_UUID", null)
                finish()
                return
            }
            // The device is saved before onAccountVerified, so the next auth step already finds it
            // in the secure database.
            withContext(ioDispatcher) {
                DeviceDao(SecureDatabaseHelper.getInstance()).insertOrUpdate(device)
            }
            authenticator.onAccountVerified(this@VerificationActivity)
        } catch (throwable: Exception) {
            // Rethrown before any cleanup, so cancelling the coroutine neither logs an error nor
            // deletes the database file.
            if (throwable is CancellationException) throw throwable
            Logger2.logError(throwable)
            // Any failure during verification or saving deletes the secure database file and
            // forgets the device kept for it before the error is sorted, so the next attempt
            // starts as a new device without the local database.
            SecureDatabaseHelper.getDatabaseFile(this@VerificationActivity).delete()
            appPrefsDataStore.saveDeviceUuid(MemoryStore.EMAIL, null)
            // && binds tighter than ||, so code 412 is only tested for ApiErrorException. An
            // ApiErrorException with code 500 therefore takes the else branch, while any
            // ApiId400Exception closes the screen.
            if (throwable is WrongDbPasswordException || throwable is ApiId400Exception || throwable is ApiErrorException && throwable.code == 412) {
                Toast.makeText(applicationContext, throwable.message, Toast.LENGTH_SHORT).show()
                finish()
            } else {
                // Clears the preference stored under the email itself as key, in addition to the
                // device UUID cleared above.
                appPrefsDataStore.putString(MemoryStore.EMAIL, null)
                // A wrong code keeps the screen open and offers two choices, each handled by its
                // own VerificationDialogListener.
                if (throwable is VerificationFailedException) {
                    AlertDialogBuilder(this@VerificationActivity)
                        .setTitle(R.string.IncorrectVerificationCode)
                        .setMessage(R.string.IncorrectVerificationCodeDescription)
                        .setPositiveButton(
                            R.string.TryAgain,
                            VerificationDialogListener(this@VerificationActivity, 1)
                        )
                        .setNegativeButton(
                            R.string.Resend,
                            VerificationDialogListener(this@VerificationActivity, 2)
                        )
                        .show()
                } else {
                    DialogHelper2(
                        this@VerificationActivity,
                        2
                    ).showThrowableDialog(throwable, null)
                }
            }
        } finally {
            // Also runs on the early return for a null device, so the dialog never stays open.
            dialog.dismiss()
        }
    }

    /**
     * Binds the views, collects the collaborators and attaches the button helper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification)
        ButterKnife.bind(this)
        // Drops any stored sticky SyncFinishedEvent before this screen can receive one, so only a
        // sync that finishes later reaches onEvent.
        EventBus.getDefault().removeStickyEvent(SyncFinishedEvent::class.java)
        val appComponent: AppComponent = AppComponentProvider.getAppComponent()
        // Each lazy result is cast to the expected type; a different type throws
        // ClassCastException here.
        sessionStore = appComponent.organizationDaoLazy.get() as ApiClient
        authenticator = appComponent.authFlowLazy.get() as Authenticator
        appPrefsDataStore = appComponent.accountApiLazy.get() as PreferenceStore
        val authV6Store: AuthV6Store = appComponent.userSessionLazy.get() as AuthV6Store
        // The dispatcher used for both the verification call and the database write.
        ioDispatcher = Dispatchers.IO
        FabHelper.attach(buttonNext)
    }

    /**
     * Removes the sticky event first, so each sync result is handled once. A failed sync shows its
     * error; a successful one moves the flow to OPEN_APPLICATION.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SyncFinishedEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        LoadingDialog(this).dismiss()
        if (event.hasFailure()) {
            DialogHelper2(
                this,
                2
            ).showThrowableDialog(event.error, VerificationDialogListener(this, 0))
        } else {
            lifecycleScope.launch {
                try {
                    authenticator.performStep(
                        this@VerificationActivity,
                        AuthStep.OPEN_APPLICATION
                    )
                } catch (e: Exception) {
                    // Cancellation is passed on; any other failure of the step is logged and
                    // shown.
                    if (e is CancellationException) throw e
                    Logger2.logError(e)
                    DialogHelper2(
                        this@VerificationActivity,
                        2
                    ).showThrowableDialog(e, null)
                }
            }
        }
    }

    /**
     * Stores the confirmed master password on the authenticator before the step runs, so the
     * account-creation step can use it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: MasterPasswordConfirmedToCreateAccountEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        authenticator.masterPassword = event.masterPassword
        lifecycleScope.launch {
            try {
                authenticator.performStep(
                    this@VerificationActivity,
                    AuthStep.MASTER_PASSWORD_CONFIRMED_TO_CREATE_ACCOUNT
                )
            } catch (e: Exception) {
                // Same handling as the sync step: rethrow cancellation, log and show anything
                // else.
                if (e is CancellationException) throw e
                Logger2.logError(e)
                DialogHelper2(
                    this@VerificationActivity,
                    2
                ).showThrowableDialog(e, null)
            }
        }
    }

    /**
     * A successful autofill authentication closes this screen without any further step.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: AutofillAuthSuccessfulEvent) {
        finish()
    }
}
