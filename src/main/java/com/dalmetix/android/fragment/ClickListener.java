/*
 * Click listener shared by secure item fragments, chosen by kind. Kinds 0 and 1 post a
 * SelectSettingEvent of type 5 through the default EventDispatcher, carrying the current state
 * text of an address or driver's license form. Any other kind triggers the fragment's save.
 */
package com.dalmetix.android.fragment;

import android.text.Editable;
import android.view.View;


import com.dalmetix.android.ui.settings.event.SelectSettingEvent;

import java.util.Objects;

import unnamed.EventDispatcher;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final SecureItemBaseFragment fragment;

    public ClickListener(SecureItemBaseFragment secureItemBaseFragment, int i) {
        this.kind = i;
        this.fragment = secureItemBaseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The cast requires this listener to have been built with an address fragment when
                // kind is 0.
                SecureItemAddressFragment secureItemAddressFragment = (SecureItemAddressFragment) this.fragment;
                EventDispatcher eventDispatcher = EventDispatcher.getDefault();
                Editable text = secureItemAddressFragment.stateView.getText();
                // If the EditText has no Editable, this throws NullPointerException instead of
                // posting an event with a null value.
                Objects.requireNonNull(text);
                String obj = text.toString();
                eventDispatcher.post(new SelectSettingEvent(5, obj));
                return;
            }
            case 1: {
                // Same steps as kind 0, but the fragment must be a driver's license form.
                SecureItemDriversLicenseFragment secureItemDriversLicenseFragment = (SecureItemDriversLicenseFragment) this.fragment;
                EventDispatcher eventDispatcher = EventDispatcher.getDefault();
                Editable text = secureItemDriversLicenseFragment.stateView.getText();
                Objects.requireNonNull(text);
                String obj = text.toString();
                eventDispatcher.post(new SelectSettingEvent(5, obj));
                return;
            }
            default: {
                // Every kind besides 0 and 1 saves, so no kind value is rejected.
                this.fragment.onClickButtonSave();
                return;
            }
        }
    }
}
