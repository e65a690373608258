/*
 * Handles a credential request that the system passes to this app as a credential provider, and
 * returns the provider's result to the caller. onCreate builds the view model, calls handleIntent,
 * and then watches the view model's UI state. handleIntent either sends the user to sign in or
 * hands the get or create request to the view model's repository on the view model's dispatcher.
 * The repository's result intent or error is written into that shared state, and the collector
 * then sets the activity result, shows a dialog or finishes.
 */
package com.dalmetix.android.ui.credentials.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.provider.PendingIntentHandler
import androidx.credentials.webauthn.PublicKeyCredentialCreationOptions
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.dalmetix.android.R
import com.dalmetix.android.activity.BaseActivity
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.auth.activity.SignInActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CredentialManagerViewModel
import unnamed.appComponent
import unnamed.logError

@RequiresApi(34)
class CredentialManagerActivity : BaseActivity() {

    /**
     * Assigned in onCreate before viewModel is built from it, so reading it earlier throws.
     */
    lateinit var modelFactory: ViewModelProvider.Factory

    lateinit var viewModel: CredentialManagerViewModel

    /**
     * The result data is ignored. On RESULT_OK the activity's own launching intent goes through
     * handleIntent again, so the original request is retried; if the database key is still empty,
     * sign-in is launched again.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            handleIntent(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields must be set before handleIntent runs, because its request branches use
        // viewModel.
        modelFactory = appComponent().viewModelFactoryProvider.get()
        viewModel = ViewModelProvider(this, modelFactory).get(CredentialManagerViewModel::class.java)
        handleIntent(intent)

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again each time it
            // returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // Branches are tried in order, so a state holding a result intent finishes the
                    // activity before the error flag is looked at, unless the alert is to be shown first.
                    when {
                        it.intent != null && !it.showSafetyNetAlert -> {
                            setResult(RESULT_OK, it.intent)
                            finish()
                        }
                        it.showSafetyNetAlert -> {
                            // The result is set before the dialog, so it is already in place when
                            // the OK button finishes the activity. Cancelling the dialog only
                            // dismisses it.
                            if (it.intent != null) setResult(RESULT_OK, it.intent)
                            AlertDialog.Builder(this@CredentialManagerActivity)
                                .setTitle(R.string.SafetyNetSettingDialogTitle)
                                .setMessage(Html.fromHtml(getString(R.string.SafetyNetSettingDialogContent), Html.FROM_HTML_MODE_LEGACY))
                                .setPositiveButton(R.string.OkButtonText) { _, _ -> finish() }
                                .setCancelable(true)
                                .create()
                                .show()
                        }
                        // This branch runs only when the state has no intent and no alert flag.
                        it.error != null -> {
                            AlertDialog.Builder(this@CredentialManagerActivity)
                                .setTitle(getString(R.string.AlertDialogCommonErrorTitle))
                                .setMessage(getString(R.string.TextCommonUnknownError))
                                .setPositiveButton(R.string.OkButtonText) { _, _ -> finish() }
                                .create()
                                .show()
                        }
                    }
                }
            }
        }
    }

    fun handleIntent(intent: Intent) {
        // Both requests are read before branching, but a missing database key is checked first and
        // wins over either request.
        val getRequest = PendingIntentHandler.retrieveProviderGetCredentialRequest(intent)
        val createRequest = PendingIntentHandler.retrieveProviderCreateCredentialRequest(intent)
        val credentialId = intent.getStringExtra("arg_credential_id")
        when {
            // Both a null key and an empty key send the user through sign-in or app launch.
            MemoryStore.INSTANCE.DATABASE_KEY.isNullOrEmpty() -> {
                // The if/else yields one Intent. The !! covers both arms, so a null launch intent
                // from the package manager throws a NullPointerException here.
                if (DatabaseHelperNonSecure.hasAccounts(this)) {
                    Intent(this, SignInActivity::class.java)
                        .apply {
                            putExtra("EXTRA_ALLOW_PIN_OR_FINGERPRINT", true)
                            putExtra("EXTRA_CREDENTIAL_MANAGER_LOGIN", true)
                        }
                } else {
                    Toast.makeText(this, R.string.AutoFillCreateAccountFirst, Toast.LENGTH_LONG).show()
                    packageManager.getLaunchIntentForPackage(packageName)
                }!!.apply {
                    activityLauncher.launch(this)
                }
            }

            getRequest != null -> {
                // Without the credential id extra, the activity finishes with no result set.
                if (credentialId != null) {
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        // The version check returns from the coroutine early, leaving the UI state
                        // unchanged.
                        if (Build.VERSION.SDK_INT < 34) return@launch
                        viewModel.repository.getCredential(getRequest, credentialId)
                            .onSuccess { resultIntent ->
                                viewModel.mutableUiState.update { state -> state.copy(intent = resultIntent) }
                            }
                            .onFailure { error ->
                                logError(error)
                                // The copy keeps any intent already in the state, so the
                                // collector's first branch would be taken before this error is
                                // seen.
                                viewModel.mutableUiState.update { state -> state.copy(error = error) }
                            }
                    }
                } else {
                    finish()
                }
            }

            createRequest != null -> {
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    if (Build.VERSION.SDK_INT < 34) return@launch
                    viewModel.repository.createCredential(createRequest)
                        .onSuccess { resultIntent ->
                            viewModel.mutableUiState.update { state ->
                                // Set for public key requests whose relying party matches none of these names
                                val showSafetyNetAlert = if (createRequest.callingRequest !is CreatePublicKeyCredentialRequest) {
                                    false
                                } else {
                                    val publicKeyRequest = createRequest.callingRequest as CreatePublicKeyCredentialRequest
                                    // The relying party id is parsed from the request JSON. For
                                    // example, "login.paypal.com" contains "paypal", so the flag
                                    // is false and the activity finishes at once. "example.org"
                                    // matches none of the names, so the alert is shown.
                                    val rpId = PublicKeyCredentialCreationOptions(publicKeyRequest.requestJson).rp.id
                                    !listOf("amazon", "paypal", "twitter", "ebay", "uber", "kayak")
                                        .any { rpId.contains(it, ignoreCase = true) }
                                }
                                // Setting the intent and the flag in one update means the
                                // collector sees them together, never the intent without its flag.
                                state.copy(intent = resultIntent, showSafetyNetAlert = showSafetyNetAlert)
                            }
                        }
                        .onFailure { error ->
                            logError(error)
                            viewModel.mutableUiState.update { state -> state.copy(error = error) }
                        }
                }
            }

            else -> finish()
        }
    }
}
