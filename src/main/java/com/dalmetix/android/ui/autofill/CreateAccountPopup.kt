/*
 * Collects a name, username and password in a dialog and saves them as a website item, prefilled
 * with the label and icon of the requesting app or site. show packs the package name, URL and
 * assist structure into the fragment arguments, and onCreateView copies them into fields.
 * onViewCreated fills the name and icon and wires the buttons. Submit validates the fields, saves
 * on an IO coroutine and then either reports autofill success for the assist structure or
 * dismisses. View access is only valid between onCreateView and onDestroyView, and a failed save
 * returns the dialog to an editable state.
 */
package com.dalmetix.android.ui.autofill

import android.app.assist.AssistStructure
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.withResumed
import com.dalmetix.android.R
import com.dalmetix.android.app.App
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.ui.autofill.core.AutofillDataRepository
import com.dalmetix.android.ui.dialog.ActivityDialogFragment
import com.dalmetix.android.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.AppNameResolver
import unnamed.CreateAccountPopupBinding
import unnamed.DatabaseHelper
import com.dalmetix.android.database.bll.DigitalAssetLinks
import com.dalmetix.android.database.bll.SecureItemBll
import unnamed.UserPrefsDataStore

class CreateAccountPopup : ActivityDialogFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView.
     */
    private var binding: CreateAccountPopupBinding? = null

    @Inject
    lateinit var userPrefsDataStore: UserPrefsDataStore

    @Inject
    lateinit var autofillDataRepository: AutofillDataRepository
    /**
     * Filled from the fragment arguments in onCreateView; url is also overwritten during a save
     * when it was empty.
     */
    private var packageName: String? = null
    private var url: String? = null
    private var assistStructure: AssistStructure? = null

    /**
     * Returns null when there is no package name or the package manager cannot supply an icon, for
     * instance for a package that is not installed; the caller then keeps the layout's default
     * image.
     */
    private fun getAppIcon(): Drawable? {
        return if (!packageName.isNullOrEmpty()) {
            try {
                val packageManager = requireContext().packageManager
                packageManager.getApplicationIcon(packageName!!)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Without a URL, the label comes from the package manager and falls back to the bare package
     * name on failure. With a URL, the domain is looked up through AppNameResolver over the
     * non-secure database, and a failure there yields null.
     */
    private fun getAppLabel(): String? {
        return if (url.isNullOrEmpty()) {
            try {
                val packageManager = requireContext().packageManager
                val applicationInfo = packageManager.getApplicationInfo(packageName!!, 0)
                requireContext().packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: Exception) {
                AppLogger.logWithContext(e, packageName!!)
                packageName
            }
        } else {
            try {
                val resolver = AppNameResolver(DatabaseHelperNonSecure.getHelper(requireContext()))
                val domain = Utils.extractDomain(url)
                // Without a domain the raw URL serves as the label
                if (domain != null) resolver.resolve(domain) else url
            } catch (e: Exception) {
                AppLogger.logWithContext(e, url!!)
                null
            }
        }
    }

    /**
     * Returns true when the field is empty, meaning submission must stop; the error text and focus
     * go to that field.
     */
    private fun checkRequiredField(editText: EditText): Boolean {
        val text = editText.text.toString()
        return if (text.isEmpty()) {
            editText.error = resources.getString(R.string.RequiredField)
            editText.requestFocus()
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated and the submit handler reach the
        // injected fields.
        App.getComponent().inject(this)
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are read again each time the view is created, so the fields always match the
        // bundle given to show.
        packageName = safeArguments.getString(ARG_PACKAGE_NAME)
        url = safeArguments.getString(ARG_URL)
        assistStructure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            safeArguments.getParcelable(ARG_ASSIST_STRUCTURE, AssistStructure::class.java)
        } else {
            safeArguments.getParcelable<Parcelable>(ARG_ASSIST_STRUCTURE) as? AssistStructure
        }
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = CreateAccountPopupBinding.inflate(inflater, container, false)
        return requireBinding().root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references; from here until the next onCreateView,
        // requireBinding throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Label and icon are looked up synchronously on the main thread before the buttons are
        // wired.
        requireBinding().dgCaEtName.setText(getAppLabel())
        getAppIcon()?.let { requireBinding().appIcon.setImageDrawable(it) }

        requireBinding().cancel.setOnClickListener(::onCancelClicked)
        requireBinding().submit.setOnClickListener(::onSubmitClicked)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        // Checks run in the order name, username, password, so only the first empty field is
        // flagged; all three must be filled for the save to proceed.
        if (checkRequiredField(requireBinding().dgCaEtName)) return
        if (checkRequiredField(requireBinding().dgCaEtUsername)) return
        if (checkRequiredField(requireBinding().passwordLayout.passwordField)) return

        // Hiding submit while progress is visible keeps a second tap from starting another save.
        requireBinding().progress.visibility = View.VISIBLE
        requireBinding().submit.visibility = View.INVISIBLE
        // The fields are read here, on the main thread, so the save does not need the view.
        val name = requireBinding().dgCaEtName.text.toString()
        val username = requireBinding().dgCaEtUsername.text.toString()
        val password = requireBinding().passwordLayout.passwordField.text.toString()
        // The save runs on the IO dispatcher, and each later view change goes through withResumed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val databaseHelper = DatabaseHelper.getHelper()
                // Without a URL, use a stored domain for the package or resolve one
                if (url.isNullOrEmpty()) {
                    // The first stored domain wins; for a null or empty list, the digital asset
                    // links lookup is tried. Because the result is written back to the url field,
                    // a retry after a failed save skips this lookup.
                    val domains = userPrefsDataStore.getSiteAppMatching(packageName!!)
                    url = if (!domains.isNullOrEmpty()) {
                        domains[0]
                    } else {
                        DigitalAssetLinks(databaseHelper).findWebDomain(packageName!!)
                    }
                }

                SecureItemBll(databaseHelper).createWebsiteItem(
                    name,
                    url,
                    username,
                    password,
                    packageName,
                    null
                )
            } catch (e: Exception) {
                // After a failed save neither autofill completion nor dismissal runs; once the
                // dialog is resumed the error shows and submit comes back for another try.
                AppLogger.logException(e)
                // withResumed suspends until the fragment's lifecycle is at least RESUMED, then
                // runs the block on the main thread.
                withResumed {
                    requireBinding().progress.visibility = View.INVISIBLE
                    requireBinding().submit.visibility = View.VISIBLE
                    requireBinding().dgCaEtName.error = resources.getString(R.string.ErrorUnexpectedError)
                    requireBinding().dgCaEtName.requestFocus()
                }
                return@launch
            }
            // With an assist structure, closing is left to the repository's success path instead
            // of dismiss(), which waits on the main thread until the dialog is resumed.
            if (assistStructure != null) {
                // Called straight from the IO coroutine; the progress indicator is left showing.
                autofillDataRepository.autoFillAuthSuccessful(assistStructure!!)
            } else {
                withResumed { dismiss() }
            }
        }
    }

    /**
     * Throws NullPointerException when no view exists.
     */
    private fun requireBinding(): CreateAccountPopupBinding {
        return binding!!
    }

    companion object {

        private const val ARG_PACKAGE_NAME = "ARG_PACKAGE_NAME"
        private const val ARG_URL = "ARG_URL"
        private const val ARG_ASSIST_STRUCTURE = "ARG_ASSIST_STRUCTURE"

        /**
         * Values go into the arguments bundle, which the fragment manager keeps when it recreates
         * the fragment. The class name serves as the transaction tag, and every value may be null.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        fun show(fragmentManager: FragmentManager, packageName: String?, url: String?, assistStructure: AssistStructure?) {
            val fragment = CreateAccountPopup()
            val arguments = Bundle()
            arguments.putString(ARG_PACKAGE_NAME, packageName)
            arguments.putString(ARG_URL, url)
            arguments.putParcelable(ARG_ASSIST_STRUCTURE, assistStructure)
            fragment.arguments = arguments
            fragment.show(fragmentManager, CreateAccountPopup::class.java.name)
        }
    }
}
