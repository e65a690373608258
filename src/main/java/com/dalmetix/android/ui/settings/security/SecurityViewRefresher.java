/*
 * Fills the security screen from the current state; the fragment subscribes it to a stream that
 * delivers on the main thread. When a user is loaded, it sets the PIN switch from stored data,
 * works out the two-step switch from policy, feature and account flags, and reads the
 * trusted-device flag. It attaches each switch's listener only after setting that switch. The
 * fingerprint and recovery-code rows are filled whether or not a user is loaded.
 */
package com.dalmetix.android.ui.settings.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Feature;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.policy.Policies;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;
import com.dalmetix.android.policy.feature.Features;

import unnamed.AppUtils;
import unnamed.AuthV6Store2;
import unnamed.BaseDelegate;
import unnamed.BaseTask;
import unnamed.DaoUpdater;
import unnamed.DispatchingCheckedListener;
import unnamed.Logger2;
import unnamed.PrefsRepository;

public final class SecurityViewRefresher extends BaseTask {
    public final SecuritySettingsFragment fragment;

    public SecurityViewRefresher(SecuritySettingsFragment securitySettingsFragment, Context context) {
        super(context);
        this.fragment = securitySettingsFragment;
    }

    @Override
    public final void refresh() {
        boolean z;
        SecuritySettingsFragment securitySettingsFragment = this.fragment;
        if (securitySettingsFragment.currentUser != null) {
            securitySettingsFragment.enablePinSwitch.setChecked(((PrefsRepository) securitySettingsFragment.preferences).hasStoredData());
            // jumpDrawablesToCurrentState skips the toggle animation so the restored value appears
            // at once. The same is done for the other switches below.
            securitySettingsFragment.enablePinSwitch.jumpDrawablesToCurrentState();
            securitySettingsFragment.enablePinSwitch.setOnCheckedChangeListener(securitySettingsFragment.pinSwitchListener);
            // The value is read back from the switch that was just set, so the change-PIN row
            // matches whether a PIN is stored.
            securitySettingsFragment.changePinView.setVisibility(securitySettingsFragment.enablePinSwitch.isChecked() ? View.VISIBLE : View.GONE);
            SwitchCompat switchCompat = securitySettingsFragment.twoStepVerificationView;
            DaoUpdater daoUpdater = securitySettingsFragment.twoStepVerificationManager;
            Policies policies = Policies.INSTANCE;
            Policy.Identifier identifier = Policy.Identifier.TWO_STEP_VERIFICATION;
            // A failed read of the account's two-step flag is logged and shows the switch off.
            boolean twoStepEnabled;
            try {
                twoStepEnabled = daoUpdater.isTwoStepVerificationEnabled();
            } catch (DataException e) {
                Logger2.logError(e);
                twoStepEnabled = false;
            }
            // The status is CONTROLLED_BY_POLICY when the two-step policy is enabled, otherwise
            // FEATURE_NOT_ALLOWED when the feature is inactive, otherwise ENABLED. Only under
            // policy control is the account flag ANDed with the policy's display value parsed as a
            // boolean, or with the feature flag when there is no policy object. For example, a
            // policy value of "false" shows the switch off even when the account has two-step on.
            if ((policies.isEnabled(identifier) ? PolicyFeatureStatus.CONTROLLED_BY_POLICY : !Features.INSTANCE.isActive(Feature.Identifier.TWO_STEP_AUTHENTICATION) ? PolicyFeatureStatus.FEATURE_NOT_ALLOWED : PolicyFeatureStatus.ENABLED) == PolicyFeatureStatus.CONTROLLED_BY_POLICY) {
                Policy policy = policies.get(identifier);
                z = (policy != null ? Boolean.parseBoolean(policy.getDisplayValue()) : Features.INSTANCE.isActive(Feature.Identifier.TWO_STEP_AUTHENTICATION)) && twoStepEnabled;
            } else {
                z = twoStepEnabled;
            }
            switchCompat.setChecked(z);
            securitySettingsFragment.twoStepVerificationView.jumpDrawablesToCurrentState();
            securitySettingsFragment.twoStepVerificationView.setOnCheckedChangeListener(securitySettingsFragment.twoStepVerificationListener);
            try {
                // Lets the checked DataException be caught even though the call does not declare it
                if (false) {
                    throw (DataException) null;
                }
                // A failed read is logged and the switch keeps its previous state; the listener
                // below is attached in either case.
                securitySettingsFragment.trustedDeviceSwitch.setChecked(securitySettingsFragment.trustedDeviceManager.isTrustedDevice());
                securitySettingsFragment.trustedDeviceSwitch.jumpDrawablesToCurrentState();
            } catch (DataException e) {
                Logger2.logError(e);
            }
            // A new listener object is made on every refresh.
            securitySettingsFragment.trustedDeviceSwitch.setOnCheckedChangeListener(new DispatchingCheckedListener(securitySettingsFragment, 2));
            // Uses the two-step value set above, so the trusted-device row appears only while
            // two-step shows as on.
            securitySettingsFragment.trustedDeviceView.setVisibility(securitySettingsFragment.twoStepVerificationView.isChecked() ? View.VISIBLE : View.GONE);
        }
        // requireContext throws IllegalStateException if the fragment is not attached.
        boolean isBiometricAvailable = AppUtils.isBiometricAvailable(securitySettingsFragment.requireContext());
        securitySettingsFragment.fingerprintView.setVisibility(isBiometricAvailable ? View.VISIBLE : View.GONE);
        if (isBiometricAvailable) {
            // Defaults to false when USE_FINGERPRINT was never stored. When biometrics are not
            // available, the switch and its listener are left as they are.
            securitySettingsFragment.fingerprintSwitch.setChecked(((SharedPreferences) ((BaseDelegate) securitySettingsFragment.preferences).wrapped).getBoolean("USE_FINGERPRINT", false));
            securitySettingsFragment.fingerprintSwitch.setOnCheckedChangeListener(securitySettingsFragment.fingerprintSwitchListener);
        }
        // The recovery-code row is hidden unless auth is enabled.
        securitySettingsFragment.getRecoveryCodeView.setVisibility(!((AuthV6Store2) securitySettingsFragment.recoveryCodeManager).isAuthEnabled() ? View.GONE : View.VISIBLE);
    }
}
