/*
 * Holds the recovery form in the view model's state and renders it with Compose, so typed values
 * survive the activity being recreated. The recovery code arrives from three paths (a picked PDF
 * handed to the view model, a QR scan, or typing) and always goes through
 * viewModel.setRecoverCode; the other fields are changed through update. Save hands off to
 * SaveRecoveryCodeAction, the sticky VerifiedEvent resumes the flow once the device is verified,
 * and LaunchedContent closes the screen when recovery succeeds.
 */
package com.dalmetix.android.v6.ui.auth.recover

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dalmetix.android.R
import com.dalmetix.android.activity.BaseActivity
import com.dalmetix.android.v6.ui.auth.verification.VerifiedEvent
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppComponentHolder
import unnamed.EventBus
import unnamed.GettingRecoveryCode
import unnamed.RecoverAccountContent
import unnamed.RecoverAccountState
import unnamed.RecoverAccountStep
import unnamed.RecoveringState
import unnamed.passwordVisibilityToggle

/**
 * Recovers an account with its recovery code, read from the recovery PDF, scanned from its QR code
 * or typed, and a new master password. The device is verified by email first
 * (VerificationV6Activity, which posts VerifiedEvent); then the account is recovered and the
 * sign-in screen below opens the vault.
 */
class RecoverAccountActivity : BaseActivity() {
    lateinit var modelFactory: ViewModelProvider.Factory
    lateinit var eventBus: EventBus
    lateinit var viewModel: RecoverAccountViewModel

    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * run before the activity reaches STARTED; registering later in a click handler would throw.
     */
    private val pdfLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), PdfPickResultCallback(this))

    /**
     * A scan that returns no contents, such as a cancelled one, leaves the current recovery code
     * untouched.
     */
    private val qrLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract()) { result ->
            result.contents?.let { viewModel.setRecoverCode(it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppComponentHolder.getComponent()
        modelFactory = component.viewModelFactoryProvider.get()
        eventBus = component.eventBusProvider.get()
        viewModel = ViewModelProvider(this, modelFactory).get(RecoverAccountViewModel::class.java)
        // The view model outlives a configuration change, so the intent extras seed the form only
        // on the first creation; without this check a rotation would overwrite what the user
        // typed. A missing extra becomes an empty string.
        if (viewModel.state.account == null) {
            viewModel.state = viewModel.state.copy(
                account = RecoverAccountStep(
                    email = intent.getStringExtra(EXTRA_EMAIL) ?: "",
                    password = intent.getStringExtra(EXTRA_PASSWORD) ?: "",
                )
            )
        }
        // The whole screen is drawn from viewModel.state as read here; every change goes through a
        // copy assigned back to viewModel.state.
        setContent { screen(viewModel.state) }
    }

    /** Sticky: the verification screen posts it while this one is paused (off the bus). */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: VerifiedEvent) {
        // The event is removed first, so a later registration on the bus does not deliver it again
        // and repeat the recovery step.
        eventBus.removeStickyEvent(event)
        lifecycleScope.launch { viewModel.deviceVerified(applicationContext) }
    }

    /** Reads the recovery code from the picked PDF (PdfPickResultCallback). */
    fun readPdf(uri: Uri) {
        lifecycleScope.launch { viewModel.getCodeFromPdf(applicationContext, uri) }
    }

    /** Checks the form and goes on to the device verification (SaveRecoveryCodeAction). */
    fun save(email: String) {
        lifecycleScope.launch { viewModel.saveData(this@RecoverAccountActivity, email) }
    }

    /**
     * Does nothing while the form has no account step, so edits made before onCreate seeds it are
     * dropped instead of creating a partial step.
     */
    private fun update(change: (RecoverAccountStep) -> RecoverAccountStep) {
        viewModel.state.account?.let { viewModel.state = viewModel.state.copy(account = change(it)) }
    }

    /** The master password field's eye icon (passwordVisibilityToggle): shows or hides the password. */
    fun visibilityClick(visible: Boolean) = update { it.copy(passwordVisible = !visible) }

    @Composable
    fun screen(state: RecoverAccountState) {
        // The box fills the window with the white background behind the form drawn by
        // RecoverAccountContent.
        Box(Modifier.background(colorResource(R.color.background_window_white)).fillMaxSize()) {
            RecoverAccountContent(this@RecoverAccountActivity, state)()
        }
        // Runs outside the box, so closing the screen on success does not depend on the form's
        // layout.
        LaunchedContent(state.account, state.gettingRecoveryCode, state.recoveringState)
    }

    /** The form below the top bar (RecoverAccountContent): the account, its recovery code and the new password. */
    @Composable
    fun content(account: RecoverAccountStep, gettingRecoveryCode: GettingRecoveryCode, recoveringState: RecoveringState) {
        Column(
            Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The email field's error text is passed as its second argument; a null error draws
            // the field without the error state.
            email(account.email, account.emailError)
            // Unlike the other fields, the recovery code goes through the view model, the same way
            // a QR scan's result does.
            OutlinedTextField(
                value = account.recoveryCode,
                onValueChange = { viewModel.setRecoverCode(it) },
                label = { Text(stringResource(R.string.RecoveryCode)) },
                isError = account.recoveryCodeError != null,
                supportingText = account.recoveryCodeError?.let { { Text(it) } },
                modifier = Modifier.fillMaxWidth(),
            )
            // The PDF and QR buttons sit between the code field and the password fields, and they
            // share the state of getting a recovery code.
            recoverCodeButtons(gettingRecoveryCode)
            OutlinedTextField(
                value = account.password,
                onValueChange = { value -> update { it.copy(password = value) } },
                label = { Text(stringResource(R.string.MasterPassword)) },
                isError = account.passwordError != null,
                supportingText = account.passwordError?.let { { Text(it) } },
                visualTransformation = if (account.passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = passwordVisibilityToggle(this@RecoverAccountActivity, account.passwordVisible),
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = account.confirmPassword,
                onValueChange = { value -> update { it.copy(confirmPassword = value) } },
                label = { Text(stringResource(R.string.CreateAccountv3ScreenConfirmPassword)) },
                isError = account.confirmPasswordError != null,
                supportingText = account.confirmPasswordError?.let { { Text(it) } },
                visualTransformation = if (account.confirmPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(8.dp))
            // The current email is passed in, so the save action is built with what is in the
            // field at this composition.
            saveButton(account.email, recoveringState)
        }
    }

    @Composable
    fun email(text: String, otherText: String?) {
        OutlinedTextField(
            value = text,
            onValueChange = { value -> update { it.copy(email = value) } },
            label = { Text(stringResource(R.string.Email)) },
            isError = otherText != null,
            supportingText = otherText?.let { { Text(it) } },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    @Composable
    fun recoverCodeButtons(gettingRecoveryCode: GettingRecoveryCode) {
        // While a code is being read, a spinner replaces both buttons, so a second pick or scan
        // cannot start.
        if (gettingRecoveryCode.isLoading) {
            CircularProgressIndicator()
        } else {
            Row {
                // The MIME type limits the system picker to PDF files; the chosen Uri goes to
                // PdfPickResultCallback.
                Button(onClick = { pdfLauncher.launch("application/pdf") }) { Text(stringResource(R.string.UploadPdf)) }
                Spacer(Modifier.width(8.dp))
                // The scanner is limited to QR codes, so other barcode formats in view are
                // ignored.
                Button(onClick = { qrLauncher.launch(ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE)) }) {
                    Text(stringResource(R.string.ScanQrCode))
                }
            }
        }
        // The error of the last read is shown below the buttons, even while a new read is loading.
        gettingRecoveryCode.errorMessage?.let { Text(it, color = colorResource(R.color.red)) }
    }

    @Composable
    fun saveButton(email: String, recoveringState: RecoveringState) {
        // Hiding the button while recovering keeps the same form from being sent twice.
        if (recoveringState.isLoading) {
            CircularProgressIndicator()
        } else {
            // A new SaveRecoveryCodeAction is built on each composition, holding the email shown
            // at that moment.
            Button(onClick = SaveRecoveryCodeAction(this, email)::invoke, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.RecoverAccount))
            }
        }
        recoveringState.errorMessage?.let { Text(it, color = colorResource(R.color.red)) }
    }

    /**
     * Once the account is recovered, the sign-in screen below opens the vault when the sync the
     * recovery started ends (a new sign-in screen would clear the new key held in memory).
     */
    @Composable
    fun LaunchedContent(step: RecoverAccountStep?, gettingRecoveryCode: GettingRecoveryCode, recoveringState: RecoveringState) {
        // The effect restarts whenever isSuccessful changes. For example, a change from false to
        // true calls finish, and a change back to false does nothing.
        LaunchedEffect(recoveringState.isSuccessful) {
            if (recoveringState.isSuccessful) {
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_EMAIL = "arg_email"
        const val EXTRA_PASSWORD = "arg_password"
        const val defaultScrollOffset = 0

        @JvmStatic
        fun start(context: Context, email: String, password: String?) {
            // A null password is stored as a null extra; onCreate then reads it as an empty
            // string.
            context.startActivity(
                Intent(context, RecoverAccountActivity::class.java)
                    .putExtra(EXTRA_EMAIL, email)
                    .putExtra(EXTRA_PASSWORD, password)
            )
        }
    }
}
