/*
 * Shows one saved website login read-only. onCreateView builds the view by hand from the layout,
 * and bindSecureItem fills it from the item and its properties: the URL, name, username, password,
 * a linked Android app, custom fields and a two-factor code that keeps changing. Each clickable
 * view gets a ViewItemClickListener, and the public methods launchApp, copyTwoFaCode and
 * openWebsite do the actions, on their main paths posting a close event and marking the item used.
 * The binding exists only between onCreateView and onDestroyView, so every method that touches it
 * must run inside that window. startTotpTimer arms the two-factor timer, onStop cancels it, and
 * onStart arms it again while the two-factor row is visible.
 */
package com.dalmetix.android.ui.secure_item.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import com.j256.ormlite.dao.Dao
import com.dalmetix.android.R
import com.dalmetix.android.beans.SecureItemProperties
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.Settings
import com.dalmetix.android.ui.base.icon.CopyActionIcon
import com.dalmetix.android.ui.base.icon.LoginIconView
import com.dalmetix.android.ui.profile.ProfileIconView
import com.dalmetix.android.ui.securebrowser.SecureBrowserActivity
import com.dalmetix.android.ui.tag.view.TagLayout
import com.dalmetix.android.v6.domain.secure_item.UpdateSecureItemUseCase
import com.dalmetix.android.v6.model.CustomField
import com.dalmetix.android.v6.model.CustomFieldType
import com.dalmetix.android.v6.repository.SecureItemRepository
import com.dalmetix.android.widget.AppLabelInputLayout
import com.dalmetix.android.widget.AppSharedByView
import com.dalmetix.android.widget.custom_field.TextCustomFieldView
import com.dalmetix.android.widget.custom_field.ViewPasswordCustomFieldView
import com.dalmetix.android.widget.itemiconview.SecureItemIconView
import unnamed.AppComponentHolder
import unnamed.AppEventBus
import unnamed.AppLog
import unnamed.AuthV6Store
import kotlinx.coroutines.CoroutineDispatcher as BackgroundDispatcher
import unnamed.ClipboardHelper
import unnamed.DispatcherProvider
import unnamed.ItemViewFragment
import unnamed.JsonSerializer
import unnamed.LabeledFieldBinding
import unnamed.NtpClock
import unnamed.SecureDatabaseHelper
import unnamed.SingleChildBinding
import unnamed.TextChecks
import unnamed.TextWithIconBinding
import unnamed.TotpCountDownTimer
import unnamed.PasswordHash
import unnamed.ViewItemClickListener
import unnamed.ViewItemWebsiteBinding
import java.sql.SQLException
import java.util.Date
import org.joda.time.DateTime
import rjsv.circularview.CircleView

/**
 * Uses secureItem and markItemUsed from ItemViewFragment and overrides its bindSecureItem to fill
 * the views built here.
 */
class ViewSecureItemWebsiteFragment : ItemViewFragment() {
    /**
     * onCreate sets these four dependencies from the app component, so they are ready before any
     * view is made.
     */
    lateinit var secureItemRepository: SecureItemRepository
    lateinit var authV6Store: AuthV6Store
    lateinit var updateSecureItemUseCase: UpdateSecureItemUseCase
    lateinit var backgroundDispatcher: BackgroundDispatcher
    /**
     * Non-null only between onCreateView and onDestroyView. The many binding!! uses throw if a
     * method such as bindSecureItem runs outside that window.
     */
    var binding: ViewItemWebsiteBinding? = null
    /**
     * Package of the linked Android app, taken from the item's properties. It is kept even when
     * that app is not installed, so launchApp can still send the user to the store.
     */
    var packageName: String? = null
    /**
     * Timer for the current two-factor period. It is replaced on every start and cancelled in
     * onStop.
     */
    var totpTimer: CountDownTimer? = null
    /**
     * Two-factor secret read in bindSecureItem; only a non-empty value makes bindSecureItem show
     * the two-factor row.
     */
    var totpSecret: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppComponentHolder.component()
        secureItemRepository = component.createSecureItemRepository()
        authV6Store = component.authV6StoreProvider.get()
        updateSecureItemUseCase = component.createSecureItemSyncUseCase()
        backgroundDispatcher = DispatcherProvider.background()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hasCustomView = true
        val view = inflater.inflate(R.layout.fragment_view_item_website, container, false)
        // Each required child is looked up by id, and a missing one throws NullPointerException
        // naming the resource. A layout change that drops or renames a view therefore fails here,
        // when the view is made, rather than on first use.
        val appRow = ViewBindings.findChildViewById<AppLabelInputLayout>(view, R.id.fr_vwim_app)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fr_vwim_app))
        val appLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.fr_vwim_app_logo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fr_vwim_app_logo))
        val appName = ViewBindings.findChildViewById<TextView>(view, R.id.fr_vwim_app_name)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fr_vwim_app_name))
        val appOpen = ViewBindings.findChildViewById<LoginIconView>(view, R.id.fr_vwim_app_open)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fr_vwim_app_open))
        val twoFaView = ViewBindings.findChildViewById<View>(view, R.id.fr_vwim_layout_2fa)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fr_vwim_layout_2fa))
        val twoFaCopy = ViewBindings.findChildViewById<CopyActionIcon>(twoFaView, R.id.fr_vw_2fa_copy)
            ?: throw NullPointerException("Missing required view with ID: " + twoFaView.resources.getResourceName(R.id.fr_vw_2fa_copy))
        val twoFaCounter = ViewBindings.findChildViewById<CircleView>(twoFaView, R.id.fr_vw_2fa_counter)
            ?: throw NullPointerException("Missing required view with ID: " + twoFaView.resources.getResourceName(R.id.fr_vw_2fa_counter))
        val twoFaText = ViewBindings.findChildViewById<TextView>(twoFaView, R.id.fr_vw_2fa_text)
            ?: throw NullPointerException("Missing required view with ID: " + twoFaView.resources.getResourceName(R.id.fr_vw_2fa_text))
        // The two-factor container is both the parent searched above and the layout passed twice
        // to LabeledFieldBinding. It must be an AppLabelInputLayout or this cast throws
        // ClassCastException.
        val twoFaLayout = twoFaView as AppLabelInputLayout
        val twoFa = LabeledFieldBinding(twoFaLayout, twoFaCopy, twoFaCounter, twoFaText, twoFaLayout, 1)
        val customFields = ViewBindings.findChildViewById<LinearLayout>(view, R.id.fr_vwim_layout_custom_fields)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fr_vwim_layout_custom_fields))
        val header = ViewBindings.findChildViewById<View>(view, R.id.fr_vwim_layout_header)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fr_vwim_layout_header))
        // The header children are only checked for presence and the results are discarded;
        // onViewCreated reaches the icon again through findViewById.
        ViewBindings.findChildViewById<SecureItemIconView>(header, R.id.fr_vwim_icon)
            ?: throw NullPointerException("Missing required view with ID: " + header.resources.getResourceName(R.id.fr_vwim_icon))
        ViewBindings.findChildViewById<ProfileIconView>(header, R.id.fr_vwim_profile_icon)
            ?: throw NullPointerException("Missing required view with ID: " + header.resources.getResourceName(R.id.fr_vwim_profile_icon))
        ViewBindings.findChildViewById<TextView>(header, R.id.fr_vwim_profile_name)
            ?: throw NullPointerException("Missing required view with ID: " + header.resources.getResourceName(R.id.fr_vwim_profile_name))
        ViewBindings.findChildViewById<AppLabelInputLayout>(header, R.id.fr_vwim_profile_row)
            ?: throw NullPointerException("Missing required view with ID: " + header.resources.getResourceName(R.id.fr_vwim_profile_row))
        ViewBindings.findChildViewById<AppSharedByView>(header, R.id.fr_vwim_shared_by)
            ?: throw NullPointerException("Missing required view with ID: " + header.resources.getResourceName(R.id.fr_vwim_shared_by))
        ViewBindings.findChildViewById<TagLayout>(header, R.id.fr_vwim_tags)
            ?: throw NullPointerException("Missing required view with ID: " + header.resources.getResourceName(R.id.fr_vwim_tags))
        val nameView = ViewBindings.findChildViewById<View>(view, R.id.fr_vwim_layout_name)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fr_vwim_layout_name))
        val nameText = ViewBindings.findChildViewById<TextView>(nameView, R.id.fr_vwim_name)
            ?: throw NullPointerException("Missing required view with ID: " + nameView.resources.getResourceName(R.id.fr_vwim_name))
        val nameRow = SingleChildBinding(nameView as AppLabelInputLayout, nameText, 3)
        val passwordView = ViewBindings.findChildViewById<View>(view, R.id.fr_vwim_layout_password)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fr_vwim_layout_password))
        val passwordText = ViewBindings.findChildViewById<ReadOnlyPasswordView>(passwordView, R.id.fr_vwim_password)
            ?: throw NullPointerException("Missing required view with ID: " + passwordView.resources.getResourceName(R.id.fr_vwim_password))
        // Unlike the other rows, the password row's container is a LinearLayout, and its child is
        // a ReadOnlyPasswordView.
        val passwordRow = SingleChildBinding(passwordView as LinearLayout, passwordText, 4)
        val usernameView = ViewBindings.findChildViewById<View>(view, R.id.fr_vwim_layout_username)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fr_vwim_layout_username))
        val usernameText = ViewBindings.findChildViewById<TextView>(usernameView, R.id.fr_vwim_username)
            ?: throw NullPointerException("Missing required view with ID: " + usernameView.resources.getResourceName(R.id.fr_vwim_username))
        val usernameCopy = ViewBindings.findChildViewById<CopyActionIcon>(usernameView, R.id.fr_vwim_username_copy)
            ?: throw NullPointerException("Missing required view with ID: " + usernameView.resources.getResourceName(R.id.fr_vwim_username_copy))
        val usernameRow = TextWithIconBinding(usernameView as AppLabelInputLayout, usernameText, usernameCopy, 2)
        val url = ViewBindings.findChildViewById<TextView>(view, R.id.fr_vwim_url)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fr_vwim_url))
        val urlCopy = ViewBindings.findChildViewById<CopyActionIcon>(view, R.id.fr_vwim_url_copy)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fr_vwim_url_copy))
        val urlLogin = ViewBindings.findChildViewById<LoginIconView>(view, R.id.fr_vwim_url_login)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fr_vwim_url_login))
        // The root must be a LinearLayout; the same view is both held in the binding and returned.
        val root = view as LinearLayout
        binding = ViewItemWebsiteBinding(
            root, appRow, appLogo, appName, appOpen, twoFa,
            customFields, nameRow, passwordRow, usernameRow, url, urlCopy,
            urlLogin
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be collected while the fragment instance lives
        // on. Later binding!! calls throw until onCreateView runs again.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Re-arms the timer only when bindSecureItem has already shown the two-factor row. Any
        // failure while generating the code hides the row instead of failing the start.
        if ((binding!!.twoFa.layoutView as AppLabelInputLayout).visibility == View.VISIBLE) {
            try {
                startTotpTimer()
            } catch (e: Exception) {
                (binding!!.twoFa.layoutView as AppLabelInputLayout).visibility = View.GONE
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops ticks while the fragment is not visible. The next start regenerates the code from
        // the clock, so the shown code is current again right away.
        totpTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every listener is built from this fragment plus a distinct index, eight in all, from the
        // URL copy icon through the app open icon.
        binding!!.urlCopy.setOnClickListener(ViewItemClickListener(this, 0))
        (binding!!.twoFa.textView as TextView).setOnClickListener(ViewItemClickListener(this, 1))
        (binding!!.twoFa.actionView as CopyActionIcon).setOnClickListener(ViewItemClickListener(this, 2))
        // Opening the item writes nothing to its v6 copy: the v6 model keeps no last-used time (its
        // lastAccessed is the date the item went to the recycle bin, which the mappers act on).
        view.findViewById<View>(R.id.fr_vwim_icon)?.setOnClickListener(ViewItemClickListener(this, 3))
        binding!!.url.setOnClickListener(ViewItemClickListener(this, 4))
        binding!!.urlLogin.setOnClickListener(ViewItemClickListener(this, 5))
        binding!!.appRow.setOnClickListener(ViewItemClickListener(this, 6))
        binding!!.appOpen.setOnClickListener(ViewItemClickListener(this, 7))
    }

    override fun bindSecureItem(item: SecureItem, properties: SecureItemProperties) {
        super.bindSecureItem(item, properties)
        val split = Regex("://").split(item.loginUrl ?: "", 0)
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        binding!!.url.text =
            if (split.size > 1) split[1] else (split.getOrNull(0) ?: "")
        (binding!!.nameRow.child as TextView).text = item.name
        // Copying the username is enabled only when there is a username to copy.
        val string = properties.getString("username")
        (binding!!.usernameRow.textView as TextView).text = string
        (binding!!.usernameRow.iconView as CopyActionIcon).isEnabled = !TextChecks.isEmpty(string)
        // The password view gets the item along with the value, is disabled when the value is
        // empty, and is given the password property's last-modified date for its age display.
        val string2 = properties.getString("password")
        (binding!!.passwordRow.child as ReadOnlyPasswordView).setPassword(item, string2)
        (binding!!.passwordRow.child as ReadOnlyPasswordView).isEnabled = !TextChecks.isEmpty(string2)
        (binding!!.passwordRow.child as ReadOnlyPasswordView).setAge(properties.getLastModifiedDate("password"))
        val string3 = properties.getString("android_package_name")
        packageName = string3
        if (string3 != null) {
            var drawable: Drawable? = null
            var str: String? = null
            // The label and icon come from the package manager. If the package is missing, or its
            // label is not a plain String, the cast or lookup throws, str stays null and the row
            // is skipped.
            try {
                val packageManager = requireContext().packageManager
                val applicationLabel = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(
                        string3,
                        PackageManager.GET_META_DATA
                    )
                )
                str = applicationLabel as String
                drawable = packageManager.getApplicationIcon(string3)
            } catch (e: Exception) {
                // app label or icon not available; the app row stays hidden
            }
            // The row shows whenever a label was found, even if the icon lookup after it failed
            // and drawable stayed null.
            if (!TextChecks.isEmpty(str)) {
                binding!!.appRow.visibility = View.VISIBLE
                binding!!.appName.text = str
                binding!!.appLogo.setImageDrawable(drawable)
            }
        }
        // The custom fields as the editor stores them; a password field shows masked.
        binding!!.customFields.removeAllViews()
        // With no custom_fields_v6 property the container stays empty after the clear above.
        // Otherwise fields are added in array order, and each one is masked only if its type is
        // PASSWORD.
        properties.getString("custom_fields_v6")?.let { json ->
            for (field in JsonSerializer().fromJson(json, Array<CustomField>::class.java)) {
                binding!!.customFields.addView(
                    if (field.type == CustomFieldType.PASSWORD) ViewPasswordCustomFieldView(requireContext()).apply { setNameAndValue(field.name, field.value) }
                    else TextCustomFieldView(requireContext()).apply { setNameAndValue(field.name, field.value) }
                )
            }
        }
        // A non-empty secret shows the row and starts the timer. If generating the code throws,
        // the row is hidden again so no blank code is left on screen.
        totpSecret = properties.getString("totp")
        if (!TextChecks.isEmpty(totpSecret)) {
            try {
                (binding!!.twoFa.layoutView as AppLabelInputLayout).visibility = View.VISIBLE
                startTotpTimer()
            } catch (e: Exception) {
                (binding!!.twoFa.layoutView as AppLabelInputLayout).visibility = View.GONE
            }
        }
    }

    /**
     * Tries three targets in order: the app's launch intent, a market link, then the store's web
     * page. getLaunchIntentForPackage returns null for an app that is not installed, and the !!
     * turns that into an exception the first catch handles like any other launch failure.
     */
    fun launchApp() {
        val appPackage = packageName ?: return
        // A null or empty package does nothing at all, not even the close event.
        if (appPackage.isEmpty()) {
            return
        }
        try {
            startActivity(
                requireContext().packageManager.getLaunchIntentForPackage(appPackage)!!
            )
            AppEventBus.getDefault().post(ViewSecureItemCloseEvent())
            markItemUsed(secureItem)
        } catch (e: Exception) {
            try {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + appPackage)
                    )
                )
                AppEventBus.getDefault().post(ViewSecureItemCloseEvent())
                markItemUsed(secureItem)
            } catch (noAppException: ActivityNotFoundException) {
                // Reached only when nothing handles market links. This path neither closes the
                // view nor marks the item used, and a failure here is not caught.
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Generates a fresh code at click time instead of reading the shown text, so the copy carries
     * no display spaces and matches the current period. Network time is used once NtpClock is
     * ready, otherwise the device clock.
     */
    fun copyTwoFaCode() {
        val secret = totpSecret ?: return
        val context = requireContext()
        val nowAsDate =
            if (NtpClock.isInitialized()) NtpClock.now() else Date()
        val code = PasswordHash.generateTotp(nowAsDate, secret)
        ClipboardHelper(context).copy(code)
        // Android 13 and later show their own notice when the clipboard changes, so the toast
        // appears only up to API 32.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(getContext(), R.string.TwoFACopied, Toast.LENGTH_LONG).show()
        }
        markItemUsed(secureItem)
    }

    /**
     * Closes the item view first, then opens the login URL in the user's chosen external browser
     * or in the built-in SecureBrowserActivity.
     */
    fun openWebsite() {
        AppEventBus.getDefault().post(ViewSecureItemCloseEvent())

        // Any error reading the setting, including a database failure wrapped in DataException, is
        // logged and treated as no preferred browser.
        val defaultBrowser: String? = try {
            val dao: Dao<Settings, *> = SecureDatabaseHelper.getInstance().getDao(Settings::class.java)
            val settings: Settings? = try {
                dao.queryBuilder()
                    .where()
                    .eq("key", "default_android_browser")
                    .and()
                    .eq("active", true)
                    .queryForFirst()
            } catch (e: SQLException) {
                throw DataException(e)
            }
            // A missing row or a row without a value both count as no preferred browser.
            if (settings != null && settings.value != null) settings.value else null
        } catch (e: Exception) {
            AppLog.error(e)
            null
        }

        // Opens externally only when a browser is set, it is not this app itself, and the item has
        // a login URL; otherwise the built-in browser opens.
        if (defaultBrowser != null && defaultBrowser != requireContext().packageName && secureItem.loginUrl != null) {
            val loginUrl = secureItem.loginUrl!!
            val url =
                if (!loginUrl.startsWith("http://") && !loginUrl.startsWith("https://")) "http://" + loginUrl
                else loginUrl
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Restricting the intent to that one package means an uninstalled browser raises
            // ActivityNotFoundException, which falls back to the built-in browser.
            intent.setPackage(defaultBrowser)
            try {
                startActivity(intent)
            } catch (e2: ActivityNotFoundException) {
                SecureBrowserActivity.startWithItem(activity, secureItem)
            }
        } else {
            SecureBrowserActivity.startWithItem(activity, secureItem)
        }
        // Reached after either browser path, so the item is marked used whichever browser opened
        // it.
        markItemUsed(secureItem)
    }

    fun startTotpTimer() {
        // Returns without generating a code or scheduling a tick while the fragment has no view.
        // The item can be bound before the window shows the view, so the view itself is the test;
        // onStop cancels the timer and onStart starts it again.
        if (view == null) {
            return
        }
        // Cancelling first keeps only one live timer, even when bindSecureItem and onStart both
        // start one.
        totpTimer?.cancel()
        val nowAsDate =
            if (NtpClock.isInitialized()) NtpClock.now() else Date()
        getContext()
        // A null secret returns after the cancel, leaving the previously shown code and no timer.
        var code = PasswordHash.generateTotp(nowAsDate, totpSecret ?: return)
        // Groups digits for reading: 123456 becomes 123 456 and 12345678 becomes 123 456 78. After
        // the six-digit grouping the length is seven, so the eight-digit branch is skipped.
        if (code.length == 6) {
            code = code.substring(0, 3) + " " + code.substring(3)
        }
        if (code.length == 8) {
            code = code.substring(0, 3) + " " + code.substring(3, 6) + " " + code.substring(6)
        }
        (binding!!.twoFa.textView as TextView).text = code
        // The seconds come from the same instant used for the code, so the shown code and the
        // countdown agree.
        val second: Int = DateTime(nowAsDate).secondOfMinute
        AppLog.debug("startTotpTimer, now: %s, seconds: %s", nowAsDate, second)
        // codes change at every full and half minute
        val i: Int = if (second >= 30) 60 else 30
        // The delay is in milliseconds. For example, second 42 gives (60 − 42) × 1000 = 18000,
        // second 10 gives 20000, and second 0 or 30 gives the full 30000.
        totpTimer = TotpCountDownTimer(this, (i - second) * 1000L).start()
    }
}
