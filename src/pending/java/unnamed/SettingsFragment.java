/*
 * Builds and runs the settings screen: it inflates the layout, gathers its child views into a
 * SettingsBinding, sets icons and click listeners, and fills in the account and subscription
 * details. The binding is created in onCreateView and cleared in onDestroyView, and every other
 * method reads it and checks it is non-null, so they only work while the view exists. On view
 * creation the icons are set, then setupListeners runs, which calls loadSubscriptionInfo, which
 * calls updateAutofillToggle. onResume refreshes both auto-login toggles from system state, and
 * EventBus subscribers reload the listeners or subscription data after a password change or sync,
 * or pass a backup request on as a new event.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.autofill.AutofillManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import butterknife.ButterKnife;

import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SubscriptionType;
import com.dalmetix.android.database.beans.UserSubscription;
import com.dalmetix.android.event.ShowCloudBackupSettingEvent;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.accessibility.PBAccessibilityService;
import com.dalmetix.android.ui.changemasterpassword.event.MasterPasswordChangedEvent;
import com.dalmetix.android.ui.settings.event.BackupSettingsEvent;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Days;

@StabilityInferred(parameters = 0)
public final class SettingsFragment extends ToolbarFragment {
    /**
     * Holds the views found in onCreateView; it is null before that and again after onDestroyView,
     * which is why each use checks it first.
     */
    public SettingsBinding binding;
    /**
     * Kept as fields so the same listener instances can be removed and then attached again around
     * the programmatic setChecked calls in the update methods.
     */
    public final SettingsToggleListener accessibilityToggleListener = new SettingsToggleListener(this, 0);
    public final SettingsToggleListener autofillToggleListener = new SettingsToggleListener(this, 1);

    /**
     * Wires every clickable settings row to its handler and loads the subscription data shown at
     * the top of the screen; it is called from onViewCreated and again after a master password
     * change, so it must tolerate being run more than once on the same views.
     */
    public final void setupListeners() {
        SettingsBinding binding;
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            FabHelper.setup(binding.apiMarker);
        }
        // Called here so subscription rows, the autofill toggle and the email text are filled in
        // as part of the same setup pass.
        loadSubscriptionInfo();
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.subscriptionButton.setOnClickListener(new ActionClickListener(7));
        }
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.subscriptionType.setOnClickListener(new ActionClickListener(9));
        }
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.general.setOnClickListener(new ActionClickListener(10));
        }
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.security.setOnClickListener(new ActionClickListener(11));
        }
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.backup.setOnClickListener(new ActionClickListener(12));
        }
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.recycleBin.setOnClickListener(new ActionClickListener(13));
        }
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.legal.setOnClickListener(new ActionClickListener(14));
        }
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.developerTools.setOnClickListener(new ActionClickListener(15));
        }
        {
            // The developer tools row is given a listener above but is then set to GONE (8), so it
            // takes no taps while hidden.
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.developerTools.setVisibility(8);
        }
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.version.setOnClickListener(new MultiTapClickListener(this, 1));
        }
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.rootProfileCompleteStatus.setOnClickListener(new ActionClickListener(8));
        }
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.supportCenter.setOnClickListener(new SettingsClickListener(this, 0));
        }
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.feedback.setOnClickListener(new SettingsClickListener(this, 1));
        }
        {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.sendLogs.setOnClickListener(new SettingsClickListener(this, 2));
        }
    }

    /**
     * Shows the accessibility auto-login switch on every API level except 26 and syncs its checked
     * state with PBAccessibilityService.isRunning; when hidden, the switch and its layout are left
     * otherwise untouched.
     */
    public final void updateAccessibilityToggle() {
        // The accessibility toggle is hidden on API level 26.
        boolean accessibilityAvailable = Build.VERSION.SDK_INT != 26;
        SettingsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // 0 is View.VISIBLE and 8 is View.GONE, so on API 26 the switch takes no space in the
        // layout.
        binding.accessibilityAutoLogin.setVisibility(accessibilityAvailable ? 0 : 8);
        if (accessibilityAvailable) {
            {
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.autoLoginLayout.setVisibility(0);
            }
            {
                // The listener is detached before setChecked so that matching the switch to the
                // service state does not fire the toggle handler as if the user had flipped it; it
                // is attached again right after.
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.accessibilityAutoLogin.setOnCheckedChangeListener(null);
            }
            {
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.accessibilityAutoLogin.setChecked(PBAccessibilityService.isRunning);
            }
            {
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.accessibilityAutoLogin.setOnCheckedChangeListener(this.accessibilityToggleListener);
            }
        }
    }

    /**
     * Hides the autofill switch, then shows it only on API 26 or higher when the system
     * AutofillManager exists and reports autofill as supported, checked if autofill services are
     * enabled.
     */
    public final void updateAutofillToggle() {
        {
            SettingsBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // Starts hidden so every early exit below leaves the switch invisible.
            binding.autofillAutoLogin.setVisibility(8);
        }
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        Context context = requireContext();
        Object systemService = context.getSystemService(AutofillManager.class);
        // getSystemService may return null, so the instanceof test turns any missing service into
        // null and the switch stays hidden.
        AutofillManager autofillManager = systemService instanceof AutofillManager ? (AutofillManager) systemService : null;
        if (autofillManager != null && autofillManager.isAutofillSupported()) {
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.autofillAutoLogin.setOnCheckedChangeListener(null);
            }
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                boolean hasEnabledAutofillServices;
                // If hasEnabledAutofillServices throws, the error is logged and the switch is
                // shown unchecked rather than leaving the screen half set up.
                try {
                    hasEnabledAutofillServices = autofillManager.hasEnabledAutofillServices();
                } catch (Exception e) {
                    Logger2.logError((Throwable) e);
                    hasEnabledAutofillServices = false;
                }
                binding.autofillAutoLogin.setChecked(hasEnabledAutofillServices);
            }
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.autofillAutoLogin.setOnCheckedChangeListener(this.autofillToggleListener);
            }
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.autofillAutoLogin.setVisibility(0);
            }
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.autoLoginLayout.setVisibility(0);
            }
        }
    }

    /**
     * Reads the current user's subscription row, fills in the validity and type rows, and starts
     * background streams that update more of the screen when they deliver results. It also
     * refreshes the autofill toggle, the email text and the API marker, whether or not a
     * subscription was found.
     */
    public final void loadSubscriptionInfo() {
        UserSubscription userSubscription = null;
        try {
            // Opens the database helper with the in-memory database key and takes the first
            // UserSubscription row whose email column equals the stored email.
            OrmLiteSqliteOpenHelper helper = SecureDatabaseHelper.openInstance(getActivity(), MemoryStore.INSTANCE.DATABASE_KEY);
            Intrinsics.checkNotNullExpressionValue(helper, "getHelper(...)");
            userSubscription = (UserSubscription) helper.getDao(UserSubscription.class)
                    .queryBuilder().where().eq("email", MemoryStore.INSTANCE.EMAIL).queryForFirst();
        } catch (Exception e) {
            // Any failure opening or querying the database is only logged; userSubscription stays
            // null and the subscription block below is skipped.
            Logger2.logWarning((Throwable) e);
        }
        // With no subscription row, the validity and type rows keep whatever they showed before
        // and no subscription streams are started.
        if (userSubscription != null) {

            // Business subscriptions hide both validity rows; all other types show them with
            // either a date or a status string.
            if (SubscriptionType.isBusiness(userSubscription)) {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.validThroughTitle.setVisibility(8);
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.validThrough.setVisibility(8);
            } else {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.validThroughTitle.setVisibility(0);
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.validThrough.setVisibility(0);

                // Both dates are cut to the start of their day before counting, so times of day do
                // not matter: if today is the 10th and the subscription ends on the 10th at 18:00,
                // the count is 0 and "expired" is shown; if it ends on the 11th, the count is 1
                // and the formatted date appears.
                DateTime expirationDate = new DateTime(userSubscription.a());
                DateTime now = new DateTime().withTimeAtStartOfDay();
                DateTime expirationDateWithoutTime = expirationDate.withTimeAtStartOfDay();
                int isExpired = Days.daysBetween(now, expirationDateWithoutTime).getDays();

                String validThroughText;
                // Zero or a negative day count selects the expired string; a positive count shows
                // the expiry date with the year.
                if (isExpired <= 0) {
                    validThroughText = getResources().getString(R.string.State_expired);
                } else {
                    validThroughText = DateUtils.formatDateTime(getContext(), new DateTime(userSubscription.a()).getMillis(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
                }
                // A lifetime subscription replaces either result with the no-expiration text,
                // whatever the stored date says.
                if (userSubscription.c() == SubscriptionType.PREMIUM_LIFETIME) {
                    validThroughText = getString(R.string.NoExpiration);
                }
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.validThrough.setText(validThroughText);
            }

            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.subscriptionType.setText(userSubscription.e(getContext()));
            }
            // The work runs on the IO scheduler and the result is delivered on the main thread, so
            // SubscriptionCallback can touch views; it gets the subscription row and a context to
            // work with.
            Result2 subscriptionStream = new CallableResult(new SupplierTask(0), 0)
                    .flatMap(new DispatchingCallback(new FunctionSwitch(0), 24))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            SubscriptionCallback subscriptionCallback = new SubscriptionCallback(this, userSubscription, getContext());
            subscriptionStream.subscribe(subscriptionCallback);
            addDisposable(subscriptionCallback);
            // Unlike the first chain, no subscribeOn or observeOn is set on this one, so its
            // threads are those used by its sources and by subscribe.
            Result2 secondStream = new CallableResult(new SupplierTask(5), 0)
                    .flatMap(new DispatchingCallback(new FunctionSwitch(1), 25));
            ResultConsumer secondConsumer = new ResultConsumer(this, getContext(), 0);
            secondStream.subscribe(secondConsumer);
            addDisposable(secondConsumer);
        }
        // Called even when no subscription row was found, so the autofill switch is always brought
        // up to date on each load.
        updateAutofillToggle();
        // Runs on the IO scheduler with the result delivered on the main thread to a
        // ResultConsumer built with mode 1, the same consumer class as the second subscription
        // stream.
        Result2 repositoryStream = CountryRepository.load()
                .flatMap(new DispatchingCallback(new MappingFunction(28), 22))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ResultConsumer repositoryConsumer = new ResultConsumer(this, getContext(), 1);
        repositoryStream.subscribe(repositoryConsumer);
        addDisposable(repositoryConsumer);
        {
            SettingsBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.email.setText(MemoryStore.INSTANCE.EMAIL);
        }
        {
            SettingsBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // The API marker is hidden at the end of every load, after setupListeners has already
            // passed it to FabHelper.
            binding.apiMarker.setVisibility(8);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, before any view is created, so the listener
        // setup and the data loads that follow see injected state.
        AppComponentHolder.inject();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        int missingId;
        // Looks up every required child view; the first missing one is reported below.
        bind:
        {
            // missingId is set before each lookup, so when a lookup fails and the block breaks
            // out, it still holds the ID that was not found.
            missingId = R.id.fr_st_api_marker;
            TextView apiMarker = ViewBindings.findChildViewById(view, missingId);
            if (apiMarker == null) {
                break bind;
            }
            missingId = R.id.fr_st_auto_login;
            LinearLayout autoLoginLayout = ViewBindings.findChildViewById(view, missingId);
            if (autoLoginLayout == null) {
                break bind;
            }
            missingId = R.id.fr_st_backup;
            TextView backup = ViewBindings.findChildViewById(view, missingId);
            if (backup == null) {
                break bind;
            }
            missingId = R.id.fr_st_button_subscription;
            Button subscriptionButton = ViewBindings.findChildViewById(view, missingId);
            if (subscriptionButton == null) {
                break bind;
            }
            missingId = R.id.fr_st_developer_tools;
            TextView developerTools = ViewBindings.findChildViewById(view, missingId);
            if (developerTools == null) {
                break bind;
            }
            missingId = R.id.fr_st_email;
            TextView email = ViewBindings.findChildViewById(view, missingId);
            if (email == null) {
                break bind;
            }
            missingId = R.id.fr_st_enable_accessibility_auto_login;
            SwitchCompat accessibilityAutoLogin = ViewBindings.findChildViewById(view, missingId);
            if (accessibilityAutoLogin == null) {
                break bind;
            }
            missingId = R.id.fr_st_enable_autofill_auto_login;
            SwitchCompat autofillAutoLogin = ViewBindings.findChildViewById(view, missingId);
            if (autofillAutoLogin == null) {
                break bind;
            }
            missingId = R.id.fr_st_feedback;
            TextView feedback = ViewBindings.findChildViewById(view, missingId);
            if (feedback == null) {
                break bind;
            }
            missingId = R.id.fr_st_general;
            TextView general = ViewBindings.findChildViewById(view, missingId);
            if (general == null) {
                break bind;
            }
            missingId = R.id.fr_st_iv_profile_complete_status;
            ImageView profileCompleteStatusIcon = ViewBindings.findChildViewById(view, missingId);
            if (profileCompleteStatusIcon == null) {
                break bind;
            }
            missingId = R.id.fr_st_legal;
            TextView legal = ViewBindings.findChildViewById(view, missingId);
            if (legal == null) {
                break bind;
            }
            missingId = R.id.fr_st_recycle_bin;
            TextView recycleBin = ViewBindings.findChildViewById(view, missingId);
            if (recycleBin == null) {
                break bind;
            }
            missingId = R.id.fr_st_root_profile_complete_status;
            LinearLayout rootProfileCompleteStatus = ViewBindings.findChildViewById(view, missingId);
            if (rootProfileCompleteStatus == null) {
                break bind;
            }
            // The layout root is cast to NestedScrollView; a layout whose root is another type
            // throws ClassCastException here instead of the missing-view error.
            NestedScrollView rootView = (NestedScrollView) view;
            missingId = R.id.fr_st_security;
            TextView security = ViewBindings.findChildViewById(view, missingId);
            if (security == null) {
                break bind;
            }
            missingId = R.id.fr_st_send_logs;
            TextView sendLogs = ViewBindings.findChildViewById(view, missingId);
            if (sendLogs == null) {
                break bind;
            }
            missingId = R.id.fr_st_subscription_type;
            TextView subscriptionType = ViewBindings.findChildViewById(view, missingId);
            if (subscriptionType == null) {
                break bind;
            }
            missingId = R.id.fr_st_support_center;
            TextView supportCenter = ViewBindings.findChildViewById(view, missingId);
            if (supportCenter == null) {
                break bind;
            }
            missingId = R.id.fr_st_valid_trough;
            TextView validThrough = ViewBindings.findChildViewById(view, missingId);
            if (validThrough == null) {
                break bind;
            }
            missingId = R.id.fr_st_valid_trough_title;
            TextView validThroughTitle = ViewBindings.findChildViewById(view, missingId);
            if (validThroughTitle == null) {
                break bind;
            }
            missingId = R.id.fr_st_version;
            TextView version = ViewBindings.findChildViewById(view, missingId);
            if (version == null) {
                break bind;
            }
            // The binding is only assigned once every lookup has succeeded, so this.binding never
            // holds a partly filled set of views.
            binding = new SettingsBinding(rootView, apiMarker, autoLoginLayout, backup, subscriptionButton,
                    developerTools, email, accessibilityAutoLogin, autofillAutoLogin, feedback, general,
                    profileCompleteStatusIcon, legal, recycleBin, rootProfileCompleteStatus, security, sendLogs,
                    subscriptionType, supportCenter, validThrough, validThroughTitle, version);
            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
            return rootView;
        }
        // Only reached by a break; the resource name of the missing ID goes into the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; any later call that reads it fails
        // its null check until onCreateView runs again.
        binding = null;
    }

    /**
     * Priority 100 makes this run before lower-priority subscribers of the same event; the sticky
     * event is removed first so that registering again does not redeliver the same change.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(MasterPasswordChangedEvent masterPasswordChangedEvent) {
        EventBus.getDefault().removeStickyEvent(masterPasswordChangedEvent);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        try {
            // setupListeners reloads listeners and subscription data; the finally block dismisses
            // the loading dialog even if that setup throws.
            setupListeners();
        } finally {
            loadingDialog.dismiss();
        }
    }

    /**
     * The sticky sync event is not removed here, so a later registration of this subscriber
     * receives the last one again and reloads the subscription info.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(SyncFinishedEvent syncFinishedEvent) {
        loadSubscriptionInfo();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEventSaveCloudBackupSettingResult(ShowCloudBackupSettingEvent showCloudBackupSettingEvent) {
        // The sticky event is consumed, then a plain BackupSettingsEvent is posted for other
        // subscribers to handle.
        EventBus.getDefault().removeStickyEvent(showCloudBackupSettingEvent);
        EventBus.getDefault().post(new BackupSettingsEvent());
    }

    @Override
    public final void onResume() {
        // Both switches mirror system settings that can change while the fragment is paused, so
        // they are read again on each resume.
        super.onResume();
        updateAccessibilityToggle();
        updateAutofillToggle();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Drawable drawable;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife binds its annotated targets on this fragment to the view before the binding
        // fields are used below.
        ButterKnife.bind(this, view);
        Context context = getContext();
        // Icons are only set when a context is available; setupListeners below runs either way.
        if (context != null) {
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_content_paste_gray_24dp);
                // Each icon is placed at the start of its row at its own intrinsic size.
                binding.legal.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_settings_gray_24dp);
                binding.general.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_lock_outline_gray_24dp);
                binding.security.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_backup_gray_24dp);
                binding.backup.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_delete_gray_24dp);
                binding.recycleBin.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_help_outline_gray_24dp);
                binding.supportCenter.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_question_answer_gray_24dp);
                binding.feedback.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_bug_report_24);
                binding.sendLogs.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            {
                SettingsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_developer_tools_24dp);
                binding.developerTools.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
        // Runs last, after the icons, so the listeners and data loads act on fully prepared views.
        setupListeners();
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        // reset clears whatever earlier screens set on the shared toolbar before the settings
        // title is applied.
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        toolbar.reset();
        setTitleRes(R.string.Settings);
    }
}
