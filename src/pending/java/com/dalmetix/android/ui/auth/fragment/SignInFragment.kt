/*
 * Runs the sign-in screen. It checks the email and password typed into the form and posts a
 * SignInEvent on the event bus. Progress, credential-error and sync-progress events then switch a
 * progress indicator on or off and hide or show the form to match. The "forgot password" path
 * opens a popup menu when the fingerprint preference is on. From that menu the user can either
 * pass a biometric prompt, which loads the database key and starts the master-password change, or
 * open a URL read from the non-secure configuration database. The view binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.dalmetix.android.ui.auth.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dalmetix.android.R
import com.dalmetix.android.app.App
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.database.beans.Configuration
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.sync.event.error.CredentialsErrorEvent
import com.dalmetix.android.sync.event.sync.SyncProgressEvent
import com.dalmetix.android.ui.auth.activity.SignUpEmailActivity
import com.dalmetix.android.ui.auth.event.SignInEvent
import com.dalmetix.android.ui.auth.event.SignInProgressEvent
import com.dalmetix.android.ui.auth.event.UseFingerprintEvent
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordActivity
import com.dalmetix.android.utils.Utils
import java.sql.SQLException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppLogger
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.ConfigurationQuery
import unnamed.EventBusWrapper
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import unnamed.FragmentSignInBinding
import unnamed.KeyEventHelper
import unnamed.SecureDataStore
import unnamed.TextHelper
import unnamed.UserPrefsDataStore

class SignInFragment : BaseFragment() {
    private var binding: FragmentSignInBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView has cleared the binding, so posted
     * runnables and event handlers must only run while the view exists.
     */
    private val requireBinding get() = binding!!

    @Inject
    lateinit var eventBus: EventBusWrapper

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    @Inject
    lateinit var androidSecureDataStore: SecureDataStore

    @Inject
    lateinit var userPrefsDataStore: UserPrefsDataStore

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated and the click handlers use any of the
        // lateinit fields; reading one earlier throws.
        App.getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignInBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; any later requireBinding
        // access throws instead of touching stale views.
        binding = null
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SignInProgressEvent) {
        showProgress(event.isShowing())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves whether the progress indicator was showing so that onViewCreated can reapply the
        // hidden-form state after recreation.
        val showing = requireBinding.progress.visibility == View.VISIBLE
        outState.putBoolean(ARG_SHOW_PROGRESS, showing)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so this hides any progress state restored there; only
        // a later event can show it again.
        showProgress(false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh creation prefills the email from the arguments, while a recreation only restores
        // the progress state and leaves the fields alone.
        if (savedInstanceState == null) {
            fillEmailFromArguments()
        } else {
            val showing = savedInstanceState.getBoolean(ARG_SHOW_PROGRESS, false)
            showProgress(showing)
        }
        updateFingerprintButton()
        requireBinding.scrollView.apply {
            // Posting waits until layout has run so that fullScroll sees the measured content; the
            // isAdded check skips the work if the fragment was detached before the runnable ran.
            post {
                if (!isAdded) return@post
                fullScroll(ScrollView.FOCUS_DOWN)
                clearFocus()
            }
        }
        requireBinding.passwordField.setOnEditorActionListener { v, actionId, event ->
            onPasswordEditorAction(v, actionId, event)
        }
        requireBinding.signInButton.setOnClickListener(::onSignInClick)
        requireBinding.signUpButton.setOnClickListener(::onSignUpClick)
        requireBinding.fingerprintButton.setOnClickListener(::onFingerprintClick)
        requireBinding.forgotPasswordButton.setOnClickListener(::onRecoverClick)

        // The query runs on the IO dispatcher, and the coroutine is tied to the view lifecycle, so
        // it is cancelled before requireBinding could be read after the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            val emails = withContext(Dispatchers.IO) {
                ConfigurationQuery(DatabaseHelperNonSecure.getInstance(requireContext())).getEmails()
            }
            if (!emails.isNullOrEmpty()) {
                requireBinding.emailField.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, emails))
                requireBinding.emailField.setThreshold(0)
            }
        }
    }

    /**
     * The button is shown only when ARG_FINGERPRINT is true and the caller passes VISIBLE. For
     * example, setFormHidden(true) passes INVISIBLE, which gives GONE even when fingerprint is
     * enabled.
     */
    private fun updateFingerprintButton(visibility: Int = View.VISIBLE) {
        var fingerprintVisibility = View.GONE
        val arguments = safeArguments
        val showFingerprint = arguments.getBoolean(ARG_FINGERPRINT, false)
        if (showFingerprint && visibility == View.VISIBLE) {
            fingerprintVisibility = View.VISIBLE
        }
        requireBinding.fingerprintButton.visibility = fingerprintVisibility
    }

    private fun setProgressVisible(visible: Boolean) {
        // Called from a runnable posted by showProgress, so the fragment may already be detached
        // when it runs.
        if (isAdded) {
            setFormHidden(visible)
        }
    }

    private fun showFingerprintMenu(email: String) {
        // If the stored USE_FINGERPRINT preference is false, no menu is shown and the recovery URL
        // opens directly.
        val fingerprint = userPrefsDataStore.getBoolean("USE_FINGERPRINT", false)
        if (fingerprint) {
            val popupMenu = PopupMenu(requireActivity(), requireBinding.forgotPasswordButton)
            popupMenu.menuInflater.inflate(R.menu.fragment_sign_in, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { onMenuItemClick(email, it) }
            popupMenu.show()
        } else {
            openForgotPasswordUrl()
        }
    }

    /**
     * Here, visible means the progress is visible, so a true value hides the form. INVISIBLE keeps
     * the layout space so the screen does not jump. The keyboard is hidden only on a change from
     * shown to hidden, which is detected by the sign-in button still being VISIBLE before this
     * call updates it.
     */
    private fun setFormHidden(visible: Boolean) {
        val visibility = requireBinding.signInButton.visibility
        val viewsVisibility = if (visible) View.INVISIBLE else View.VISIBLE
        requireBinding.emailLabel.visibility = viewsVisibility
        requireBinding.emailField.visibility = viewsVisibility
        requireBinding.passwordLabel.visibility = viewsVisibility
        requireBinding.passwordField.visibility = viewsVisibility
        requireBinding.forgotPasswordButton.visibility = viewsVisibility
        requireBinding.signInButton.visibility = viewsVisibility
        requireBinding.signUpButton.visibility = viewsVisibility
        if (visible && visibility == View.VISIBLE) {
            val windowToken = requireBinding.passwordField.windowToken
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }
        updateFingerprintButton(viewsVisibility)
    }

    private fun promptFingerprint(email: String) {
        val executor = ContextCompat.getMainExecutor(requireContext())
        // The callback captures the email typed when recovery started, and the database key is
        // looked up for that email.
        val prompt = BiometricPrompt(this, executor, AuthCallback(email, this))
        val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.UnlockDalmeTix))
            .setNegativeButtonText(getString(R.string.Cancel))
            .build()
        prompt.authenticate(promptInfo)
    }

    private fun openForgotPasswordUrl() {
        // The method returns quietly without opening anything if the configuration row is missing,
        // the query throws SQLException, the value is empty, or the fragment has no context.
        var key: String? = null
        try {
            val helper = DatabaseHelperNonSecure.getInstance(context)
            val configuration: Configuration = ConfigurationQuery(helper)
                .getConfiguration("defaults@local.install", "forgot_password_url") ?: return
            key = configuration.value
        } catch (e: SQLException) {
            AppLogger.error(e)
        }
        if (TextHelper.isEmpty(key)) return
        if (context == null) return

        Utils.openLinkChooser(requireContext(), key)
    }

    private fun fillEmailFromArguments() {
        val arguments = safeArguments
        val rawEmail = arguments.getString(ARG_EMAIL)
        if (!TextHelper.isEmpty(rawEmail)) {
            requireBinding.emailField.setText(rawEmail)
            // Puts the cursor after the prefilled text and moves focus to the password field,
            // since the email is already filled.
            requireBinding.emailField.setSelection(rawEmail!!.length)
            requireBinding.passwordField.requestFocus()
        }
    }

    private fun onPasswordEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Handles both the keyboard's GO action and a hardware Enter key by clicking the sign-in
        // button, so both take the same validation path.
        if (actionId == EditorInfo.IME_ACTION_GO || KeyEventHelper(event).isEnter()) {
            requireBinding.signInButton.callOnClick()
            return true
        }
        return false
    }

    private fun onSignInClick(v: View) {
        val rawEmail = requireBinding.emailField.text.toString()
        val email = rawEmail.lowercase(Locale.ROOT).trim()
        if (email.isEmpty()) {
            requireBinding.emailField.error = getString(R.string.RequiredField)
            requireBinding.emailField.requestFocus()
            return
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            requireBinding.emailField.error = getString(R.string.ValidEmailAddress)
            requireBinding.emailField.requestFocus()
            return
        }
        val password = requireBinding.passwordField.text.toString()
        if (password.isEmpty()) {
            requireBinding.passwordField.error = getString(R.string.RequiredField)
            requireBinding.passwordField.requestFocus()
            return
        }

        // The form is hidden before the request is posted. It comes back only through a
        // SignInProgressEvent, a CredentialsErrorEvent or a completed SyncProgressEvent.
        showProgress(true)
        eventBus.post(SignInEvent(email, password))
    }

    private fun onSignUpClick(v: View) {
        analytics.logEvent("Sign In", "Sign up")
        SignUpEmailActivity.start(activity, requireBinding.emailField.text.toString())
    }

    private fun onFingerprintClick(v: View) {
        eventBus.post(UseFingerprintEvent())
    }

    private fun onRecoverClick(v: View) {
        // Uses the same normalization as sign-in, but only emptiness is checked; the email format
        // is not validated before recovery.
        val email = requireBinding.emailField.text.toString().lowercase(Locale.ROOT).trim()
        if (email.isEmpty()) {
            requireBinding.emailField.error = getString(R.string.RequiredField)
            requireBinding.emailField.requestFocus()
            return
        }
        showFingerprintMenu(email)
    }

    @EventSubscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CredentialsErrorEvent?) {
        showProgress(false)
        // The error is set in a posted runnable that is queued after the one showProgress(false)
        // posts, so the password field is visible again before it takes focus.
        requireBinding.passwordField.post(::showEmailNotMatch)
    }

    private fun showEmailNotMatch() {
        requireBinding.passwordField.requestFocus()
        requireBinding.passwordField.error = getString(R.string.EmailNotMatchPassword)
    }

    @EventSubscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SyncProgressEvent) {
        // Progress stays visible while the sync has not finished yet
        if (!event.isComplete && event.progress != 100) {
            // For example, progress 40 that is not complete shows the indicator; progress 120 that
            // is not complete returns without changing anything; progress exactly 100 or a
            // complete event hides it.
            if (event.progress < 100) {
                showProgress(true)
            }
            return
        }
        showProgress(false)
    }

    private fun showProgress(showing: Boolean) {
        // The indicator changes at once, while the form's visibility follows in a posted runnable.
        requireBinding.progress.visibility = if (showing) View.VISIBLE else View.GONE
        requireBinding.progress.post { setProgressVisible(showing) }
    }

    companion object {
        private const val ARG_EMAIL = "ARG_EMAIL"
        private const val ARG_FINGERPRINT = "ARG_FINGERPRINT"
        private const val ARG_SHOW_PROGRESS = "ARG_SHOW_PROGRESS"

        /**
         * A null or empty email means nothing is prefilled, and the fingerprint flag controls only
         * the fingerprint button.
         */
        fun newInstance(email: String?, fingerprint: Boolean): SignInFragment {
            val bundle = Bundle()
            val fragment = SignInFragment()
            bundle.putString(ARG_EMAIL, email)
            bundle.putBoolean(ARG_FINGERPRINT, fingerprint)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Authentication errors are only logged. On success, the email and the database key for it are
     * stored in MemoryStore, and then the master-password change starts in the flow that skips
     * confirmation.
     */
    class AuthCallback(val email: String, val fragment: SignInFragment) : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            AppLogger.info("errorCode: %s, errString: %s", errorCode, errString)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            MemoryStore.EMAIL = email
            MemoryStore.DATABASE_KEY = fragment.androidSecureDataStore.getDatabaseKey(email)
            ChangeMasterPasswordActivity.start(
                fragment.context,
                ChangeMasterPasswordActivity.Flow.CHANGE_MASTER_PASSWORD_NO_MP_CONFIRMATION
            )
        }
    }

    /**
     * Returns true for every item, so the click is consumed even for an id that matches neither
     * case.
     */
    private fun onMenuItemClick(email: String, menuItem: MenuItem): Boolean {
        val restore = R.id.menu_fr_si_recover_with_fingerprint
        val view = R.id.menu_fr_si_view_documentation
        when (menuItem.itemId) {
            restore -> promptFingerprint(email)
            view -> openForgotPasswordUrl()
        }
        return true
    }
}
