/*
 * Runs the second sign-in step for the two-factor method named in the launching intent, either an
 * authenticator app or SMS. onCreate reads that method, binds the layout's views by hand, takes
 * its dependencies from the app component, applies the matching step's texts and input type, wires
 * the click handlers and, for APP or SMS, asks the server for a code. verify posts the entered
 * code; on success it may mark the device trusted, performs the OPEN_APPLICATION auth step and
 * starts a sync, and on rejection it counts attempts. setLoading swaps the progress bar and the
 * buttons around network calls, and either of two EventBus events closes the screen.
 */
package com.dalmetix.android.ui.auth.activity

import android.os.Build
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.dalmetix.android.R
import com.dalmetix.android.activity.BaseActivity
import com.dalmetix.android.http.api.AccountApi
import com.dalmetix.android.http.beans.TwoStepSmsAuthRequest
import com.dalmetix.android.sync.model.SyncFlow
import com.dalmetix.android.ui.auth.Authenticator
import com.dalmetix.android.ui.auth.event.FinishAuthScreenEvent
import com.dalmetix.android.ui.auth.model.AuthStep
import com.dalmetix.android.ui.autofill.core.AutofillAuthSuccessfulEvent
import com.dalmetix.android.v6.model.MultiFactorAuthType

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AccountUtils
import unnamed.AppComponentHolder
import unnamed.AppStepConfig
import unnamed.ClickDispatcher
import unnamed.CountryRepository
import unnamed.Clock
import unnamed.DialogHelper2
import unnamed.SignInTwoStepVerificationBinding
import unnamed.ApiClient
import unnamed.SecureDatabaseHelper
import unnamed.SmsStepConfig
import unnamed.StepConfig
import unnamed.SyncScheduler
import unnamed.TypeClickListener
import unnamed.logError
import unnamed.logException
import unnamed.logInfo
import unnamed.logWarning

class SignInTwoStepVerificationActivity : BaseActivity() {

    lateinit var authenticator: Authenticator

    lateinit var syncScheduler: SyncScheduler

    lateinit var apiV5: ApiClient

    lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var inputMethodManager: InputMethodManager

    /**
     * Replaced by applyStep; its errorRes supplies the message for a rejected code, so for an
     * unknown auth type the app step's message is used.
     */
    var stepConfig: StepConfig = AppStepConfig

    lateinit var binding: SignInTwoStepVerificationBinding

    /**
     * Starts at 1 and is post-incremented in verify, so the fifth rejected code is the one that
     * sends the user back to SignInActivity.
     */
    var failedAttempts = 1

    /**
     * Assigned in onCreate before any step uses it; reading it earlier would throw because it is
     * lateinit.
     */
    lateinit var multiFactorAuthType: MultiFactorAuthType

    /**
     * With sticky = true, EventBus also delivers an AutofillAuthSuccessfulEvent that was posted as
     * sticky before this subscriber registered, so the screen can close right away.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: AutofillAuthSuccessfulEvent) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent?.let {
            // The typed getSerializableExtra overload exists only from API 33; the older call is
            // cast with as?, which yields null for a value of another type.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra("MultiFactorAuthType", MultiFactorAuthType::class.java)
            } else {
                it.getSerializableExtra("MultiFactorAuthType") as? MultiFactorAuthType
            }
        }
        // Without an auth type the activity closes before any view or dependency is set up, so the
        // lateinit fields stay unset and must not be touched after this return.
        if (data == null) {
            finish()
            logWarning("No info about multiFactorAuthType")
            return
        }
        multiFactorAuthType = data

        // Bind the layout's views, failing on the first one that is missing
        val root = layoutInflater.inflate(R.layout.activity_sign_in_two_step_verification, null, false)
        // The exception message carries the resource name of the missing ID, which pinpoints which
        // view the layout lacks.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val recoveryCodeButton = ViewBindings.findChildViewById<Button>(root, R.id.ac_sitsv_bt_recovery_code)
            ?: throw missingView(R.id.ac_sitsv_bt_recovery_code)
        val verifyButton = ViewBindings.findChildViewById<Button>(root, R.id.ac_sitsv_bt_verify)
            ?: throw missingView(R.id.ac_sitsv_bt_verify)
        val codeEditText = ViewBindings.findChildViewById<EditText>(root, R.id.ac_sitsv_code)
            ?: throw missingView(R.id.ac_sitsv_code)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.ac_sitsv_progress)
            ?: throw missingView(R.id.ac_sitsv_progress)
        val titleText = ViewBindings.findChildViewById<TextView>(root, R.id.ac_sitsv_title)
            ?: throw missingView(R.id.ac_sitsv_title)
        val trustedDeviceCheckBox = ViewBindings.findChildViewById<CheckBox>(root, R.id.ac_sitsv_trusted_device)
            ?: throw missingView(R.id.ac_sitsv_trusted_device)
        val trustedDeviceInfoIcon =
            ViewBindings.findChildViewById<ImageView>(root, R.id.ac_sitsv_trusted_device_info)
                ?: throw missingView(R.id.ac_sitsv_trusted_device_info)
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        val layout = root as LinearLayout
        binding = SignInTwoStepVerificationBinding(
            layout,
            recoveryCodeButton,
            verifyButton,
            codeEditText,
            progressBar,
            titleText,
            trustedDeviceCheckBox,
            trustedDeviceInfoIcon,
            0,
        )
        setContentView(layout)

        // Dependencies from the app component
        val component = AppComponentHolder.component()
        authenticator = component.authenticatorProvider.get()
        syncScheduler = component.syncSchedulerProvider.get()
        apiV5 = component.apiV5Provider.get()
        // Set directly to Dispatchers.IO instead of being taken from the component like the other
        // dependencies.
        ioDispatcher = Dispatchers.IO
        inputMethodManager = component.inputMethodManager()

        setTitle(R.string.TwoStepVerificationTitle)
        setupViews()

        // An unknown type is only logged: the views keep the layout's own texts, stepConfig keeps
        // its default, and the check below skips the code request.
        when (data) {
            MultiFactorAuthType.APP -> applyStep(AppStepConfig)
            MultiFactorAuthType.SMS -> applyStep(SmsStepConfig)
            else -> logInfo("Unknown MultiFactorAuthType: $data")
        }

        binding.recoveryCodeButton.setOnClickListener(VerificationClickListener(this))

        (binding.trustedDeviceInfoIcon as ImageView).setOnClickListener(ClickDispatcher(this, 25))

        binding.verifyButton.setOnClickListener(TypeClickListener(3, this, data))

        // Same two types that applyStep handles above, so a code is requested only when a step
        // config was applied.
        if (data in listOf(MultiFactorAuthType.APP, MultiFactorAuthType.SMS)) {
            requestCode()
        }
    }

    /**
     * The keyboard's done action on the code field verifies, as the verify button does.
     */
    private fun setupViews() {
        (binding.codeEditText as EditText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) binding.verifyButton.performClick() else false
        }
    }

    private fun requestCode() {
        // Launched in lifecycleScope, so the request is cancelled if the activity is destroyed;
        // the network call runs on ioDispatcher and the UI updates run back on the main thread.
        lifecycleScope.launch {
            setLoading(true)
            runCatching {
                withContext(ioDispatcher) {
                    val service = apiV5.retrofit.create(AccountApi::class.java)
                    val response =
                        service.getTwoStepSmsAuth(
                            apiV5.getLinks().accountTwoStepAuth,
                            TwoStepSmsAuthRequest(),
                        )
                    apiV5.execute(response)
                }
            }.onFailure { e ->
                if (e is CancellationException) throw e
                setLoading(false)
                logError(e)
                DialogHelper2(this@SignInTwoStepVerificationActivity, 2).showThrowableDialog(e, null)
            }.onSuccess {
                setLoading(false)
            }
        }
    }

    /**
     * Any running animation is cleared before the visibility changes, and the buttons are set to
     * gone rather than disabled, so neither can be tapped while a request is in flight.
     */
    fun setLoading(isLoading: Boolean) {
        (binding.progressBar as ProgressBar).clearAnimation()
        binding.recoveryCodeButton.clearAnimation()
        (binding.progressBar as ProgressBar).isVisible = isLoading
        binding.recoveryCodeButton.isGone = isLoading
        binding.verifyButton.isGone = isLoading
    }

    fun applyStep(step: StepConfig) {
        stepConfig = step
        (binding.titleText as TextView).text = getText(step.titleRes)
        binding.verifyButton.text = getText(step.buttonRes)
        (binding.codeEditText as EditText).hint = getText(step.hintRes)
        (binding.codeEditText as EditText).inputType = step.inputType
        (binding.codeEditText as EditText).error = null
    }

    fun verify(code: String) {
        lifecycleScope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    // Sends the code together with the trusted-device checkbox state and the auth
                    // type read in onCreate.
                    apiV5.postTwoStep2(
                        code,
                        (binding.trustedDeviceCheckBox as CheckBox).isChecked,
                        multiFactorAuthType,
                    )
                }
            }.onFailure { e ->
                if (e is CancellationException) throw e
                setLoading(false)
                logError(e)
                (binding.codeEditText as EditText).text.clear()
                DialogHelper2(this@SignInTwoStepVerificationActivity, 2).showThrowableDialog(e, null)
            }.onSuccess { result ->
                when {
                    result.verified -> {
                        // Launches its own coroutine, so the trusted-device settings are written
                        // alongside the auth step, not before it.
                        updateTrustedDeviceIfNeeded()
                        lifecycleScope.launch {
                            try {
                                // Runs in a separate coroutine whose errors are caught here,
                                // logged and shown in a dialog, with cancellation rethrown as
                                // elsewhere.
                                authenticator.performStep(
                                    this@SignInTwoStepVerificationActivity,
                                    AuthStep.OPEN_APPLICATION,
                                )
                                // The sync starts only if the account counts as logged in once the
                                // auth step has finished.
                                if (AccountUtils.isLoggedIn(this@SignInTwoStepVerificationActivity)) {
                                    syncScheduler.startSync(SyncFlow.SIGN_IN_FOR_EXISTING_DEVICE)
                                }
                            } catch (e: Exception) {
                                if (e is CancellationException) throw e
                                logError(e)
                                DialogHelper2(this@SignInTwoStepVerificationActivity, 2)
                                    .showThrowableDialog(e, null)
                            }
                        }
                    }

                    else -> {
                        setLoading(false)
                        // Worked example: rejections compare 1, 2, 3 and 4 against 5 and only
                        // clear the field and show the step's error; the fifth compares 5 >= 5 and
                        // opens SignInActivity, and the counter keeps rising after that.
                        if (failedAttempts++ >= 5) {
                            SignInActivity.startActivity(this@SignInTwoStepVerificationActivity, null)
                        } else {
                            (binding.codeEditText as EditText).text.clear()
                            (binding.codeEditText as EditText).error = getString(stepConfig.errorRes)
                        }
                    }
                }
            }
        }
    }

    private fun updateTrustedDeviceIfNeeded() {
        // Nothing is stored unless the user ticked the checkbox.
        if ((binding.trustedDeviceCheckBox as CheckBox).isChecked) {
            lifecycleScope.launch {
                try {
                    withContext(ioDispatcher) {
                        // Both settings are written on ioDispatcher: the trusted flag as "1" and
                        // the current Clock.now() value as a string for the last check time.
                        val store = CountryRepository(SecureDatabaseHelper.getHelper())
                        store.upsertSetting("is_device_trusted", "1")
                        store.upsertSetting("is_device_trusted_last_checked", Clock.now().toString())
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown; any other storage error is logged and shown in a
                    // dialog without undoing the sign-in.
                    if (e is CancellationException) throw e
                    logException(e)
                    DialogHelper2(this@SignInTwoStepVerificationActivity, 2).showThrowableDialog(e, null)
                }
            }
        }
    }

    /**
     * Not sticky, so only a FinishAuthScreenEvent posted while this subscriber is registered
     * closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FinishAuthScreenEvent) {
        finish()
    }

    companion object {
        const val UNUSED_FLAG = 0
    }
}
