/*
 * Security settings screen with rows for PIN, fingerprint, two-step verification, trusted device
 * and recovery code. onCreate gets its services from the app component. onViewCreated binds the
 * views and subscribes SecurityViewRefresher to a stream built from the secure database instance;
 * the refresher fills the switches and attaches their listeners. Most row taps only post an event
 * to the default EventBus. Sticky PIN and two-step result events come back to the @Subscribe
 * methods, which remove them and then update the switches and stored state.
 */
package com.dalmetix.android.ui.settings.security;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.event.ChangePinEvent;
import com.dalmetix.android.event.GeneratePasswordEvent;
import com.dalmetix.android.event.TwoStepVerificationValueUpdatedEvent;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.changemasterpassword.event.ChangeMasterPasswordEvent;
import com.dalmetix.android.ui.settings.event.PinChangeResultEvent;
import com.dalmetix.android.ui.settings.event.PinCheckResultEvent;

import org.greenrobot.eventbus.ThreadMode;

import com.dalmetix.android.v6.api.api.AccountApi;
import unnamed.AndroidSchedulers;
import unnamed.AppComponentHolder;
import unnamed.AppServiceLocator;
import unnamed.AuthV6Store;
import unnamed.ConfigurationRepository;
import unnamed.CountryRepository;
import unnamed.DaoUpdater;
import unnamed.DialogHelper2;
import unnamed.DispatchingCallback;
import unnamed.GetRecoveryCodeEvent;
import unnamed.PrefStore;
import unnamed.PrefsRepository;
import unnamed.Result2;
import unnamed.SecureDatabaseHelper;
import unnamed.Store;
import unnamed.ToolbarFragment;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.schedulers.Schedulers;

public class SecuritySettingsFragment extends ToolbarFragment {
    public Store dataStore;
    /**
     * The refresher, the two-step listener and the update-event handler all check this for null.
     * While it is null, the PIN, two-step and trusted-device rows are not filled.
     */
    public ConfigurationRepository currentUser;
    public PrefStore preferences;
    public AccountApi securityManager;
    public DaoUpdater twoStepVerificationManager;
    public AuthV6Store recoveryCodeManager;
    public CountryRepository trustedDeviceManager;
    /**
     * These listeners are fields so the same instances can be attached again after a switch's
     * listener is removed for a programmatic change. Mode 0 serves the fingerprint switch and mode
     * 1 serves the PIN switch.
     */
    public final TwoStepVerificationCheckedListener twoStepVerificationListener = new TwoStepVerificationCheckedListener(this);
    public final SecuritySwitchListener fingerprintSwitchListener = new SecuritySwitchListener(this, 0);
    public final SecuritySwitchListener pinSwitchListener = new SecuritySwitchListener(this, 1);
    @BindView(R.id.fr_sts_change_pin)
    View changePinView;
    @BindView(R.id.fr_sts_get_recovery_code)
    TextView getRecoveryCodeView;
    @BindView(R.id.fr_sts_enable_pin)
    SwitchCompat enablePinSwitch;
    @BindView(R.id.fr_sts_trusted_device)
    SwitchCompat trustedDeviceSwitch;
    @BindView(R.id.fr_sts_two_step_verification)
    SwitchCompat twoStepVerificationView;
    @BindView(R.id.fr_sts_enable_fingerprint)
    SwitchCompat fingerprintSwitch;
    @BindView(R.id.fr_sts_fingerprint_parent)
    View fingerprintView;
    @BindView(R.id.fr_sts_trusted_device_parent)
    View trustedDeviceView;

    @OnClick
    public void onClickChangeMasterPassword() {
        EventBus.getDefault().post(new ChangeMasterPasswordEvent());
    }

    @OnClick
    public void onClickChangePin() {
        EventBus.getDefault().post(new ChangePinEvent());
    }

    @OnClick
    public void onClickGetRecoveryCode() {
        EventBus.getDefault().post(new GetRecoveryCodeEvent());
    }

    @OnClick
    public void onClickPasswordGenerator() {
        EventBus.getDefault().post(new GeneratePasswordEvent());
    }

    @OnClick
    public void onClickTrustedDeviceInfo() {
        // Uses the error-dialog helper to show the trusted-device tooltip text.
        new DialogHelper2(getContext(), 4).showErrorDialog(getText(R.string.AccountSettingTrustedDeviceTooltipText), null);
    }

    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App app = App.instance;
        AppServiceLocator locator = AppComponentHolder.component();
        this.dataStore = (Store) locator.storeProvider.get();
        this.preferences = (PrefStore) locator.prefStoreProvider.get();
        this.securityManager = (AccountApi) locator.accountApiProvider.get();
        this.recoveryCodeManager = (AuthV6Store) locator.authV6StoreProvider.get();
    }

    @Override public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_settings_security, viewGroup, false);
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        toolbar.reset();
        // A modal screen shows a close icon; otherwise it shows a back arrow.
        if (!isModal()) {
            toolbar.showBackIcon();
        } else {
            toolbar.showCloseIcon();
        }
        setTitleRes(R.string.Security);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventCheckPinFinished(PinCheckResultEvent pinCheckResultEvent) {
        // The sticky event is removed first so that registering again later does not deliver the
        // same result a second time.
        EventBus.getDefault().removeStickyEvent(pinCheckResultEvent);
        boolean z = pinCheckResultEvent.checked;
        // The listener is removed for the whole handler so the setChecked calls below do not call
        // SecuritySwitchListener. Every path attaches it again, including the early return after a
        // failed put.
        this.enablePinSwitch.setOnCheckedChangeListener(null);
        if (z) {
            this.enablePinSwitch.setChecked(false);
            ((SharedPreferences) ((PrefsRepository) this.preferences).wrapped).edit().remove("PINv2").apply();
            this.dataStore.remove(MemoryStore.INSTANCE.EMAIL);
        } else {
            try {
                // Lets the checked DataException be caught even though the call does not declare it
                if (false) {
                    throw (DataException) null;
                }
                Store dataStore2 = this.dataStore;
                MemoryStore memoryStore = MemoryStore.INSTANCE;
                // If the put fails, the switch keeps its current state, an error dialog is shown,
                // and the listener is attached again before returning.
                dataStore2.put(memoryStore.EMAIL, memoryStore.DATABASE_KEY);
            } catch (DataException unused2) {
                new DialogHelper2(getContext(), 2).showErrorDialog(getText(R.string.FingerprintTurnedOff), null);
                this.enablePinSwitch.setOnCheckedChangeListener(this.pinSwitchListener);
                return;
            }
            this.enablePinSwitch.setChecked(true);
            // Turning PIN on clears the fingerprint switch. Through the fingerprint listener, that
            // stores USE_FINGERPRINT as false, so PIN and fingerprint are never both on.
            if (this.fingerprintSwitch.isChecked()) {
                this.fingerprintSwitch.setChecked(false);
            }
        }
        this.enablePinSwitch.setOnCheckedChangeListener(this.pinSwitchListener);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventForceChangePinFinished(PinChangeResultEvent pinChangeResultEvent) {
        EventBus.getDefault().removeStickyEvent(pinChangeResultEvent);
        // When the change did not happen, the PIN switch is turned off while its listener is still
        // attached. SecuritySwitchListener's PIN branch then hides the change-PIN row and removes
        // the stored PIN.
        if (pinChangeResultEvent.changed) {
            try {
                // Lets the checked DataException be caught even though the call does not declare it
                if (false) {
                    throw (DataException) null;
                }
                Store dataStore2 = this.dataStore;
                MemoryStore memoryStore = MemoryStore.INSTANCE;
                dataStore2.put(memoryStore.EMAIL, memoryStore.DATABASE_KEY);
            } catch (DataException unused) {
                new DialogHelper2(getContext(), 2).showErrorDialog(getText(R.string.FingerprintTurnedOff), null);
                return;
            }
            // Same rule as the check handler: after a successful put, fingerprint is cleared so it
            // cannot stay on together with PIN.
            if (this.fingerprintSwitch.isChecked()) {
                this.fingerprintSwitch.setChecked(false);
                return;
            }
            return;
        }
        this.enablePinSwitch.setChecked(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventTwoStepVerificationValueUpdated(TwoStepVerificationValueUpdatedEvent twoStepVerificationValueUpdatedEvent) {
        EventBus.getDefault().removeStickyEvent(twoStepVerificationValueUpdatedEvent);
        // Skipped when no user is loaded or the view is gone. Posting to the view runs the refresh
        // on the main thread after the current work.
        if (this.currentUser != null && getView() != null) {
            getView().post(new SecurityRefreshRunnable(this));
        }
    }

    @Override public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Views must be bound before the subscription, because the refresher reads the bound
        // switches.
        ButterKnife.bind(this, view);
        // The stream runs on the io scheduler and delivers results to the main thread, where
        // SecurityViewRefresher changes the views.
        Result2 stream = Result2.from(SecureDatabaseHelper.observeInstance().map(new DispatchingCallback(this, 16)).toFlowable())
                .runOn(Schedulers.io()).deliverOn(AndroidSchedulers.mainThread());
        SecurityViewRefresher refresher = new SecurityViewRefresher(this, getContext());
        stream.subscribe(refresher);
        // Registered through addDisposable so the fragment can dispose of it along with its other
        // subscriptions.
        addDisposable(refresher);
    }
}
