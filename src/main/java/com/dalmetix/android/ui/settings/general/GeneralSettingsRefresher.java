/*
 * Fills the general settings screen from the fragment's stored configuration when the task
 * completes. It shows the night mode row with its label, asks the fragment to refresh the browser,
 * auto-lock and country rows, sets the language label and sets the remember-email switch. Steps
 * that read fragment.userSettings are skipped while it is null, leaving those views unchanged.
 */
package com.dalmetix.android.ui.settings.general;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.dalmetix.android.database.beans.Configuration;
import com.dalmetix.android.store.MemoryStore;

import java.util.Locale;

import unnamed.BaseTask;
import unnamed.CallbackHandler;

public final class GeneralSettingsRefresher extends BaseTask {
    /**
     * Target whose views, userSettings and callbackHandler onComplete reads and writes.
     */
    public final GeneralSettingsFragment fragment;

    public GeneralSettingsRefresher(GeneralSettingsFragment generalSettingsFragment, Context context) {
        super(context);
        this.fragment = generalSettingsFragment;
    }

    @Override
    public final void onComplete() {
        GeneralSettingsFragment generalSettingsFragment = this.fragment;
        boolean rememberEmail = false;
        // The row is made visible only on SDK 28 and lower with settings loaded, and is not
        // touched otherwise. A missing night_mode entry still yields a label, because
        // NightMode.from falls back to the system mode.
        if (Build.VERSION.SDK_INT <= 28 && generalSettingsFragment.userSettings != null) {
            generalSettingsFragment.nightModeView.setVisibility(View.VISIBLE);
            generalSettingsFragment.nightModeValue.setText(
                    generalSettingsFragment.getString(NightMode.from(generalSettingsFragment.userSettings.findConfiguration(
                            MemoryStore.INSTANCE.EMAIL, "night_mode")).getNameRes()));
        }
        generalSettingsFragment.updateDefaultBrowserView();
        generalSettingsFragment.updateAutoLockTimeView();
        if (generalSettingsFragment.userSettings != null) {
            generalSettingsFragment.languageView.setText(Locale.getDefault().getDisplayName());
        }
        generalSettingsFragment.updateCountryView();
        if (generalSettingsFragment.userSettings != null) {
            Configuration findConfiguration = generalSettingsFragment.userSettings.findConfiguration(MemoryStore.INSTANCE.EMAIL, "remember_email");
            // The switch is on only when the entry exists and its value equals "1"; a missing
            // entry or a value such as "0" or "true" leaves it off.
            if (findConfiguration != null && findConfiguration.valueEquals("1")) {
                rememberEmail = true;
            }
            CallbackHandler callbackHandler = generalSettingsFragment.callbackHandler;
            // Detach the listener so setting the initial state does not trigger it
            generalSettingsFragment.rememberEmailAfterLogoutView.setOnCheckedChangeListener(null);
            generalSettingsFragment.rememberEmailAfterLogoutView.setChecked(rememberEmail);
            generalSettingsFragment.rememberEmailAfterLogoutView.setOnCheckedChangeListener(callbackHandler);
            // Skips the switch's toggle animation, so the restored state shows at once.
            generalSettingsFragment.rememberEmailAfterLogoutView.jumpDrawablesToCurrentState();
        }
    }
}
