/*
 * Reacts to the user toggling the two-step switch, using the same three-way status as
 * SecurityViewRefresher. Under policy control, turning the switch on when the policy allows it
 * starts the setup wizard through an event; any other toggle shows a managed-setting notice. When
 * the feature is not allowed, an upgrade prompt may be shown. In both of these cases the switch is
 * flipped back. Otherwise, turning the switch on is undone and the wizard started, while turning
 * it off runs a background request behind a saving dialog and hides the trusted-device row.
 */
package com.dalmetix.android.ui.settings.security;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Feature;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.event.TwoStepVerificationWizardNextStepEvent;
import com.dalmetix.android.policy.Policies;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;
import com.dalmetix.android.policy.feature.Features;

import unnamed.AlertDialogBuilder;
import unnamed.AndroidSchedulers;
import unnamed.ClickActionListener;
import unnamed.CallableFlowable;
import unnamed.DialogDismissListener;
import unnamed.DialogHelper2;
import unnamed.DialogRequest;
import unnamed.SecureDatabaseHelper;
import unnamed.DispatchingCallback;
import unnamed.LoadingDialog;
import unnamed.Result2;
import unnamed.re1;
import unnamed.SecureItemFragments;
import unnamed.EventBus;
import io.reactivex.schedulers.Schedulers;

public final class TwoStepVerificationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SecuritySettingsFragment fragment;

    public TwoStepVerificationCheckedListener(SecuritySettingsFragment securitySettingsFragment) {
        this.fragment = securitySettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PolicyFeatureStatus policyFeatureStatus;
        Policies policies = Policies.INSTANCE;
        Policy.Identifier identifier = Policy.Identifier.TWO_STEP_VERIFICATION;
        if (policies.isEnabled(identifier)) {
            policyFeatureStatus = PolicyFeatureStatus.CONTROLLED_BY_POLICY;
        } else if (!Features.INSTANCE.isActive(Feature.Identifier.TWO_STEP_AUTHENTICATION)) {
            policyFeatureStatus = PolicyFeatureStatus.FEATURE_NOT_ALLOWED;
        } else {
            policyFeatureStatus = PolicyFeatureStatus.ENABLED;
        }
        SecuritySettingsFragment securitySettingsFragment = this.fragment;
        switch (policyFeatureStatus) {
            case CONTROLLED_BY_POLICY:
                Policy policy = policies.get(identifier);
                // With no policy object, the feature flag decides. The wizard starts only when
                // that allows two-step and the tap turned the switch on.
                if ((policy != null ? Boolean.parseBoolean(policy.getDisplayValue()) : Features.INSTANCE.isActive(Feature.Identifier.TWO_STEP_AUTHENTICATION)) && z) {
                    EventBus.getDefault().post(new TwoStepVerificationWizardNextStepEvent(TwoStepVerificationWizardNextStepEvent.Step.Start, null));
                } else {
                    new DialogHelper2(securitySettingsFragment.getContext(), 4).showErrorDialog(securitySettingsFragment.getString(R.string.ManagedSetting), null);
                }
                // When called from inside its own listener, CompoundButton changes the state
                // without notifying listeners again, so this undoes the tap without re-entering
                // this method.
                securitySettingsFragment.twoStepVerificationView.setChecked(!z);
                return;
            case FEATURE_NOT_ALLOWED:
                Context context = securitySettingsFragment.getContext();
                // Only one upgrade prompt is shown at a time
                if (!SecureItemFragments.upgradeDialogShown) {
                    // The flag is set before the dialog is built, so a second tap while the prompt
                    // is open finds it set and only flips the switch back.
                    SecureItemFragments.upgradeDialogShown = true;
                    AlertDialogBuilder builder = new AlertDialogBuilder(context);
                    builder.title(R.string.UpgradeRequiredHeadline);
                    builder.message(R.string.UpgradeRequiredBody).positiveButton(R.string.UpgradeNow, new ClickActionListener(context, 2))
                            .setOnDismissListener(new DialogDismissListener()).setCancelable(true).show();
                }
                securitySettingsFragment.twoStepVerificationView.setChecked(!z);
                return;
            default:
                if (z) {
                    // The switch stays off here and is set from the stored flag when a refresh
                    // runs.
                    securitySettingsFragment.twoStepVerificationView.setChecked(false);
                    EventBus.getDefault().post(new TwoStepVerificationWizardNextStepEvent(TwoStepVerificationWizardNextStepEvent.Step.Start, null));
                } else {
                    if (securitySettingsFragment.currentUser != null) {
                        // Starts from the secure database instance, runs on the io scheduler and
                        // delivers to the main thread. It then goes through a DialogRequest built
                        // with a LoadingDialog and the SavingData text.
                        re1 source = new CallableFlowable<>(SecureDatabaseHelper::getInstance, 0)
                                .b(new DispatchingCallback(this, 17)).runOn(Schedulers.io()).deliverOn(AndroidSchedulers.mainThread());
                        Result2 result2 = new DialogRequest(7, new LoadingDialog(securitySettingsFragment), securitySettingsFragment.getText(R.string.SavingData)).apply(source);
                        TwoStepVerificationErrorSubscriber twoStepVerificationErrorSubscriber = new TwoStepVerificationErrorSubscriber(this, securitySettingsFragment.getContext());
                        result2.subscribe(twoStepVerificationErrorSubscriber);
                        // Registered with the fragment so it can be disposed of along with the
                        // fragment's other subscriptions.
                        securitySettingsFragment.addDisposable(twoStepVerificationErrorSubscriber);
                    }
                    // Hidden at once, before the request finishes, whether or not a user is
                    // loaded.
                    securitySettingsFragment.trustedDeviceView.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
