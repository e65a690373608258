/*
 * Builds the settings screen: it inflates a view binding, sets row icons and click handlers, and
 * fills rows from background loads of settings, subscription, configuration and setup progress.
 * Most rows only post a navigation event on the event bus, which other code handles. refreshViews
 * is the main refresh path and is called from setupListeners and after each sync; it updates
 * subscription views, which then load the upgrade-button configuration and the profile progress.
 * The binding exists only between onCreateView and onDestroyView, and the accessibility and
 * autofill switches are re-read from system state on resume and after every toggle.
 */
package com.dalmetix.android.ui.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import android.widget.CompoundButton
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources

import butterknife.ButterKnife

import com.google.common.base.Optional
import com.dalmetix.android.R
import com.dalmetix.android.app.App
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.Configuration
import com.dalmetix.android.database.beans.Settings
import com.dalmetix.android.database.beans.SubscriptionType
import com.dalmetix.android.database.beans.UserSubscription
import com.dalmetix.android.event.RecycleBinEvent
import com.dalmetix.android.event.SetupProgressEvent
import com.dalmetix.android.event.ShowCloudBackupSettingEvent
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent
import com.dalmetix.android.toolbar.AppToolbar
import com.dalmetix.android.ui.accessibility.PBAccessibilityService
import com.dalmetix.android.ui.accessibility.SetupAccessibilityActivity
import com.dalmetix.android.ui.changemasterpassword.event.MasterPasswordChangedEvent
import com.dalmetix.android.ui.profile.Profiles
import com.dalmetix.android.ui.securebrowser.SecureBrowserActivity
import com.dalmetix.android.ui.settings.event.BackupSettingsEvent
import com.dalmetix.android.ui.settings.event.DeveloperToolsEvent
import com.dalmetix.android.ui.settings.event.GeneralSettingsEvent
import com.dalmetix.android.ui.settings.event.LegalSettingsEvent
import com.dalmetix.android.ui.settings.event.SecuritySettingsEvent
import com.dalmetix.android.ui.setupprogress.model.ProfileCompleteProgress

import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

import unnamed.AlertDialogBuilder
import unnamed.AppLogger
import unnamed.BaseFragment2
import unnamed.BuildUtils
import unnamed.ConfigurationBll
import unnamed.ContextListObserver
import unnamed.SecureDatabaseHelper
import unnamed.DateUtils
import unnamed.ErrorDialogHelper
import unnamed.EventBusWrapper
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import unnamed.FragmentRef
import com.dalmetix.android.database.bll.KeyValueStore as KeyValueBll
import unnamed.ResultFactory
import unnamed.SafeClickListener
import unnamed.SchedulerTransformer
import unnamed.SettingsBinding
import com.dalmetix.android.database.bll.SettingsBll
import com.dalmetix.android.ui.setupprogress.model.SetupProgress
import unnamed.SubscriptionBll
import unnamed.TextHelper
import unnamed.UpgradeEvent

/**
 * Dependencies are injected in onCreate and views are wired in onViewCreated, so every method that
 * touches safeBinding relies on the view already being inflated.
 */
class SettingsFragment : BaseFragment2() {
    /*
     * Views
     */
    var binding: SettingsBinding? = null
    /**
     * Throws a NullPointerException whenever binding is null, which is before onCreateView and
     * after onDestroyView.
     */
    val safeBinding: SettingsBinding
        get() = binding!!

    /*
     * Listeners
     */
    val accessibilityListener =
        CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                // Turning the switch on first shows a disclosure dialog; only Agree opens the
                // system accessibility settings, and Not now closes the dialog without doing
                // anything.
                AlertDialogBuilder(requireContext())
                    .setTitle(R.string.AccessibilityDisclosureTitle)
                    .setMessage(R.string.AccessibilityDisclosureMessage)
                    .setPositiveButton(R.string.Agree) { _, _ ->
                        SetupAccessibilityActivity.openAccessibilitySettings(context)
                    }
                    .setNegativeButton(R.string.NotNowUpperCase) { _, _ -> }
                    .show()
            } else {
                // Turning the switch off skips the dialog and goes straight to the system
                // accessibility settings.
                SetupAccessibilityActivity.openAccessibilitySettings(requireContext())
            }
            // This runs as soon as the dialog is shown or the settings screen is launched, so the
            // switch falls back to PBAccessibilityService.isRunning; the user's real choice is
            // picked up by onResume after they return.
            updateAccessibilityToggle()
    }

    val autofillListener =
        CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // The autofill settings request and AutofillManager only exist from API 26 (O), so
                // older devices ignore the toggle.
                return@OnCheckedChangeListener
            }
            val intent = Intent("android.settings.REQUEST_SET_AUTOFILL_SERVICE")
            // NEW_TASK lets the system settings screen start from this context as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Checked sends this app's package name in the package URI; unchecked sends the
            // literal "android.app.assist" package instead.
            intent.data = Uri.fromParts("package", if (isChecked) requireContext().packageName else "android.app.assist", null)
            try {
                requireContext().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // A device with no handler for this intent gets an error dialog instead of an
                // uncaught exception.
                ErrorDialogHelper(context).showError(e)
            }
            // Resets the switch from the manager's real state, since the user may still cancel the
            // system screen.
            updateAutofillToggle()
        }

    /*
     *
     * Base Methods
     *
     */
    override fun setupToolbar(toolbar: AppToolbar) {
        super.setupToolbar(toolbar)
        setToolbarTitle(R.string.Settings)
    }

    /**
     * Called from onViewCreated and again after a master password change; refreshViews runs first
     * so the rows show current data before handlers are set.
     */
    fun setupListeners() {
        refreshViews()
        safeBinding.upgradeButton.setOnClickListener { EventBusWrapper.instance().post(UpgradeEvent()) }
        safeBinding.upgradeRow.setOnClickListener { EventBusWrapper.instance().post(UpgradeEvent()) }
        safeBinding.generalRow.setOnClickListener { EventBusWrapper.instance().post(GeneralSettingsEvent()) }
        safeBinding.securityRow.setOnClickListener { EventBusWrapper.instance().post(SecuritySettingsEvent()) }
        safeBinding.backupRow.setOnClickListener { EventBusWrapper.instance().post(BackupSettingsEvent()) }
        safeBinding.recycleBinRow.setOnClickListener { EventBusWrapper.instance().post(RecycleBinEvent()) }
        safeBinding.legalRow.setOnClickListener { EventBusWrapper.instance().post(LegalSettingsEvent()) }
        safeBinding.developerToolsRow.setOnClickListener { EventBusWrapper.instance().post(DeveloperToolsEvent()) }
        // The developer tools row is hidden in production builds, so its click handler can only
        // fire in other builds.
        safeBinding.developerToolsRow.visibility =
            if (BuildUtils.isProduction()) View.GONE else View.VISIBLE
        safeBinding.versionText.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick() {
                val toast = Toast.makeText(
                    context, "Sending debug logs. App will crash now.", Toast.LENGTH_SHORT
                )
                toast.show()
                // The one second (1000 ms) delay lets the toast appear before the exception is
                // thrown on the main looper, where it is uncaught and ends the process.
                Handler(Looper.getMainLooper()).postDelayed({ crashForLogs() }, 1000)
            }

            private fun crashForLogs() {
                throw RuntimeException("Getting logs")
            }
        })
        safeBinding.profileProgressRow.setOnClickListener {
            EventBusWrapper.instance().post(SetupProgressEvent())
        }
        safeBinding.supportRow.setOnClickListener {
            // Looks up the "support_url" setting: a missing setting gives an empty result, a
            // DataException gives an error result, and a found setting is passed to
            // OpenSupportUrlCallback, which opens its value.
            val observableResultSingle = SettingsBll.load()
                .flatMap { bll: SettingsBll ->
                    try {
                        val urlSetting = bll.getSettingByKey("support_url")
                        return@flatMap if (urlSetting != null) {
                            ResultFactory.success(
                                urlSetting
                            )
                        } else {
                            ResultFactory.empty()
                        }
                    } catch (e: DataException) {
                        return@flatMap ResultFactory.error(e)
                    }
                }
            observableResultSingle.subscribe(
                OpenSupportUrlCallback(
                    context
                )
            )
        }
        safeBinding.contactFormRow.setOnClickListener {
            SecureBrowserActivity.startWithUrl(
                requireContext(),
                "https://share.hsforms.com/1vuuc_it4TQWPYZk1RSQ2SQ1jete"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes this fragment to the application's component
        App.getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SettingsBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to destroyed views; any later safeBinding access
        // throws until the next onCreateView.
        binding = null
    }

    /**
     * Priority 100 has this handler run before lower-priority subscribers, and removing the sticky
     * event right away means it is handled once instead of being redelivered on each new
     * registration.
     */
    @EventSubscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: MasterPasswordChangedEvent?) {
        EventBusWrapper.instance().removeStickyEvent(event)
        // The fragment is detached and attached again, so its view is built anew for the changed
        // password.
        parentFragmentManager.beginTransaction().detach(this).commitNow()
        parentFragmentManager.beginTransaction().attach(this).commitNow()
        // Rebinds click handlers and refreshes the rows on the binding that the reattach produced.
        setupListeners()
    }

    @EventSubscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventSaveCloudBackupSettingResult(event: ShowCloudBackupSettingEvent?) {
        EventBusWrapper.instance().removeStickyEvent(event)
        EventBusWrapper.instance().post(BackupSettingsEvent())
    }

    @EventSubscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SyncFinishedEvent?) {
        refreshViews()
    }

    /**
     * The user may be coming back from the system accessibility or autofill screens, so both
     * switches are re-read here.
     */
    override fun onResume() {
        super.onResume()
        updateAccessibilityToggle()
        updateAutofillToggle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        applyDrawableIcons()
        setupListeners()
    }

    fun applyDrawableIcons() {
        // Leaves the icons unset if the fragment has no context; AppCompatResources lets vector
        // drawables load on older API levels.
        val context = context ?: return
        // Each row gets only a start (left) icon; the other three drawable slots are cleared with
        // null.
        safeBinding.legalRow.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(context, R.drawable.ic_content_paste_gray_24dp), null, null,
            null
        )
        safeBinding.generalRow.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(context, R.drawable.ic_settings_gray_24dp), null, null, null
        )
        safeBinding.securityRow.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(context, R.drawable.ic_lock_outline_gray_24dp),
            null,
            null,
            null
        )
        safeBinding.backupRow.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(context, R.drawable.ic_backup_gray_24dp), null, null, null
        )
        safeBinding.recycleBinRow.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(context, R.drawable.ic_delete_gray_24dp), null, null, null
        )
        safeBinding.supportRow.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(context, R.drawable.ic_help_outline_gray_24dp),
            null,
            null,
            null
        )
        safeBinding.contactFormRow.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(context, R.drawable.ic_question_answer_gray_24dp),
            null,
            null,
            null
        )
        safeBinding.developerToolsRow.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(context, R.drawable.ic_developer_tools_24dp), null, null, null
        )
    }

    fun refreshViews() {
        updateSubscriptionViews()
        updateAutofillToggle()
        // The version is wrapped in an Optional because the stored value can be null and the
        // result needs a non-null value.
        addDisposable(
            SettingsBll.load()
                .flatMap { bll: SettingsBll -> ResultFactory.success(Optional.fromNullable(bll.version)) }
                .compose(SchedulerTransformer())
                .subscribeWith(object : ContextListObserver<Optional<String>>(context) {
                    override fun onResult(tempObjectVersionOptional: Optional<String>) {
                        val tempObjectVersion =
                            if (tempObjectVersionOptional.isPresent) tempObjectVersionOptional.get() else null
                        // A non-empty stored version is appended after "rel:", for example version
                        // "abc" gives the base text followed by " rel: abc"; an empty or missing
                        // version shows the base text alone.
                        val versionText =
                            if (!TextHelper.isEmpty(tempObjectVersion)) "5.5.9788 v49 rel: $tempObjectVersion" else "5.5.9788 v49"
                        safeBinding.versionText.text = versionText
                    }
                })
        )
        safeBinding.emailText.text = MemoryStore.INSTANCE.EMAIL
        val subText: String? = ""
        if (subText!!.isNotEmpty()) {
            safeBinding.emailSubText.text = subText
            safeBinding.emailSubText.visibility = View.VISIBLE
        } else {
            safeBinding.emailSubText.visibility = View.GONE
        }
    }

    fun updateAccessibilityToggle() {
        // Only API 26 (O) is excluded; there the switch is hidden and the section's visibility is
        // left as it was, possibly set visible by updateAutofillToggle.
        val supported = Build.VERSION.SDK_INT != Build.VERSION_CODES.O
        safeBinding.accessibilitySwitch.visibility = if (supported) View.VISIBLE else View.GONE
        if (supported) {
            safeBinding.accessibilitySection.visibility = View.VISIBLE
            // The listener is detached while isChecked is set, so a programmatic change does not
            // open the dialog or the settings screen; it is reattached right after.
            safeBinding.accessibilitySwitch.setOnCheckedChangeListener(null)
            safeBinding.accessibilitySwitch.isChecked = PBAccessibilityService.isRunning
            safeBinding.accessibilitySwitch.setOnCheckedChangeListener(accessibilityListener)
        }
    }

    fun updateAutofillToggle() {
        // Hidden by default; it becomes visible only when an AutofillManager exists and the device
        // supports autofill.
        safeBinding.autofillSwitch.visibility = View.GONE
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val autofillManager =
            requireContext().getSystemService(AutofillManager::class.java)
        if (autofillManager != null && autofillManager.isAutofillSupported) {
            safeBinding.autofillSwitch.setOnCheckedChangeListener(null)
            safeBinding.autofillSwitch.isChecked = autofillManager.hasEnabledAutofillServices()
            safeBinding.autofillSwitch.setOnCheckedChangeListener(autofillListener)
            safeBinding.autofillSwitch.visibility = View.VISIBLE
            // Also shows the shared section, so on API 26 the section appears for autofill even
            // though the accessibility switch is hidden.
            safeBinding.accessibilitySection.visibility = View.VISIBLE
        }
    }

    fun updateSubscriptionViews() {
        val subscription: UserSubscription?
        subscription = try {
            val helper = SecureDatabaseHelper.getHelper()
            val bll = SubscriptionBll(helper)
            bll.getSubscription(MemoryStore.INSTANCE.EMAIL)
        } catch (e: Exception) {
            AppLogger.logError(e)
            return
        }
        // With no subscription stored, the expiry, upgrade and progress rows keep whatever they
        // showed before.
        if (subscription == null) {
            return
        }
        // Business subscriptions hide the expiry label and text entirely.
        if (SubscriptionType.isBusiness(subscription)) {
            safeBinding.expiryLabel.visibility = View.GONE
            safeBinding.expiryText.visibility = View.GONE
        } else {
            safeBinding.expiryLabel.visibility = View.VISIBLE
            safeBinding.expiryText.visibility = View.VISIBLE
            // An expiry at or before now (compareToNow <= 0) shows the expired string; a later
            // date is shown formatted.
            var expiry: String?
            expiry =
                if (DateUtils.compareToNow(DateTime(subscription.expiryDate)) <= 0) resources.getString(
                    R.string.State_expired
                ) else DateUtils.formatExpiry(
                    context,
                    DateTime(subscription.expiryDate)
                )
            // Lifetime premium overrides the date check, so it reads no expiration whatever the
            // stored expiry date is.
            if (subscription.type == SubscriptionType.PREMIUM_LIFETIME) {
                expiry = getString(R.string.NoExpiration)
            }
            safeBinding.expiryText.text = expiry
        }
        safeBinding.upgradeRow.text = subscription.type.getDisplayName(requireContext())
        // Reads the per-email "show_upgrade_button" configuration; a missing entry yields an empty
        // result instead of a value, so onResult is not handed a configuration.
        addDisposable(
            ConfigurationBll.load()
                .flatMap { bll: ConfigurationBll ->
                    val showUpgradeButtonConf =
                        bll.getConfiguration(MemoryStore.INSTANCE.EMAIL, "show_upgrade_button")
                    if (showUpgradeButtonConf != null) {
                        ResultFactory.success(showUpgradeButtonConf)
                    } else {
                        ResultFactory.empty()
                    }
                }
                .compose(SchedulerTransformer())
                .subscribeWith(object : ContextListObserver<Configuration>(context) {
                    override fun onResult(showUpgradeButtonConf: Configuration) {
                        val profile = Profiles.INSTANCE.organizationProfile
                        val isDefaultProfile = profile == null
                        // The button shows only when no organization profile is set and the value
                        // parses as true; parseBoolean accepts "true" in any case, so "yes" or
                        // null gives false.
                        val upgradeButtonEnabled =
                            isDefaultProfile && java.lang.Boolean.parseBoolean(showUpgradeButtonConf.value)
                        safeBinding.upgradeButton.visibility =
                            if (upgradeButtonEnabled) View.VISIBLE else View.GONE
                        // The upgrade row's clickability follows the same flag as the button.
                        safeBinding.upgradeRow.isClickable = upgradeButtonEnabled
                        if (upgradeButtonEnabled) {
                            safeBinding.upgradeButton.text = getString(R.string.UpgradeNow)
                        }
                    }
                })
        )
        // Reached only when a subscription was loaded, so a failed or empty subscription read also
        // leaves the progress row unchanged.
        updateProfileProgressView()
    }

    fun updateProfileProgressView() {
        addDisposable(
            KeyValueBll.load()
                .flatMap { bll: KeyValueBll ->
                    try {
                        // A DataException from reading setup progress becomes an error result.
                        return@flatMap ResultFactory.success(bll.setupProgress)
                    } catch (e: DataException) {
                        return@flatMap ResultFactory.error(e)
                    }
                }
                .compose(SchedulerTransformer())
                .subscribeWith(object : ContextListObserver<SetupProgress>(context) {
                    override fun onResult(setupProgress: SetupProgress) {
                        // A null level hides the progress row; otherwise the row is shown with the
                        // icon resource given by the level's view.
                        val levelBySetups = ProfileCompleteProgress.getLevelBySetups(setupProgress)
                        if (levelBySetups == null) {
                            safeBinding.profileProgressRow.visibility = View.GONE
                        } else {
                            safeBinding.profileProgressRow.visibility = View.VISIBLE
                            safeBinding.profileProgressIcon.setImageResource(levelBySetups.view)
                        }
                    }
                })
        )
    }

    /**
     * Result observer for the support URL lookup, built with the fragment's context at click time.
     */
    class OpenSupportUrlCallback(context: Context?) :
        ContextListObserver<Settings>(context) {
        override fun onResult(urlSetting: Settings) {
            val context = context
            // Opens the setting's stored value as a URL in the secure browser, using the
            // observer's own context.
            SecureBrowserActivity.startWithUrl(context, urlSetting.value)
        }
    }
}
