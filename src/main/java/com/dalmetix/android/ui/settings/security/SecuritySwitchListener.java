/*
 * One change-listener class serves two switches: mode 0 is the fingerprint switch and any other
 * mode is the PIN switch. Turning fingerprint on stores USE_FINGERPRINT as true after a data-store
 * put, shows a notice and turns PIN off. Turning it off just stores false. Turning PIN on shows
 * the change-PIN row and posts SetupPinEvent. Turning PIN off hides that row and, after a
 * successful put, removes the stored "PINv2" preference. A failed put shows the
 * FingerprintTurnedOff error.
 */
package com.dalmetix.android.ui.settings.security;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import com.dalmetix.android.R;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.store.MemoryStore;

import unnamed.BaseDelegate;
import unnamed.DialogHelper2;
import unnamed.PrefsRepository;
import unnamed.SetupPinEvent;
import unnamed.Store;
import unnamed.EventBus;

public final class SecuritySwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the fingerprint branch; every other value selects the PIN branch.
     */
    public final int mode;
    public final SecuritySettingsFragment fragment;

    public SecuritySwitchListener(SecuritySettingsFragment securitySettingsFragment, int i) {
        this.mode = i;
        this.fragment = securitySettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch(this.mode) {
            case 0:
                if (z) {
                    try {
                        // Lets the checked DataException be caught even though the call does not declare it
                        if (false) {
                            throw (DataException) null;
                        }
                        Store dataStore = this.fragment.dataStore;
                        MemoryStore memoryStore = MemoryStore.INSTANCE;
                        dataStore.put(memoryStore.EMAIL, memoryStore.DATABASE_KEY);
                    } catch (DataException unused) {
                        // Returns before USE_FINGERPRINT is stored, so the preference keeps its
                        // previous value.
                        new DialogHelper2(this.fragment.getContext(), 2).showErrorDialog(this.fragment.getText(R.string.FingerprintTurnedOff), null);
                        return;
                    }
                    ((BaseDelegate) this.fragment.preferences).storeBoolean("USE_FINGERPRINT", true);
                    new DialogHelper2(this.fragment.getContext(), 4).showErrorDialog(this.fragment.getText(R.string.EnablePINorTouchIDNotification), null);
                    // Keeps fingerprint and PIN from both being on. Clearing a different switch
                    // from here fires that switch's listener, so if the fragment's pin listener is
                    // attached, this class's PIN branch runs for the unchecked state.
                    if (this.fragment.enablePinSwitch.isChecked()) {
                        this.fragment.enablePinSwitch.setChecked(false);
                        return;
                    }
                    return;
                }
                ((BaseDelegate) this.fragment.preferences).storeBoolean("USE_FINGERPRINT", false);
                return;
            default:
                // The change-PIN row follows the switch. It is updated before the put, so it
                // changes even when the put fails.
                this.fragment.changePinView.setVisibility(z ? View.VISIBLE : View.GONE);
                if (z) {
                    // Turning PIN on stores nothing here; it only posts SetupPinEvent.
                    EventBus.getDefault().post(new SetupPinEvent());
                    return;
                }
                try {
                    // Lets the checked DataException be caught even though the call does not declare it
                    if (false) {
                        throw (DataException) null;
                    }
                    Store dataStore2 = this.fragment.dataStore;
                    MemoryStore memoryStore2 = MemoryStore.INSTANCE;
                    dataStore2.put(memoryStore2.EMAIL, memoryStore2.DATABASE_KEY);
                    // The listener is removed around setChecked and the stored PIN is removed
                    // before the fragment's pin listener is attached again, so no listener runs
                    // during the reset.
                    this.fragment.enablePinSwitch.setOnCheckedChangeListener(null);
                    this.fragment.enablePinSwitch.setChecked(false);
                    ((SharedPreferences) ((PrefsRepository) this.fragment.preferences).wrapped).edit().remove("PINv2").apply();
                    this.fragment.enablePinSwitch.setOnCheckedChangeListener(this.fragment.pinSwitchListener);
                    return;
                } catch (DataException unused2) {
                    new DialogHelper2(this.fragment.getContext(), 2).showErrorDialog(this.fragment.getText(R.string.FingerprintTurnedOff), null);
                    return;
                }
        }
    }
}
