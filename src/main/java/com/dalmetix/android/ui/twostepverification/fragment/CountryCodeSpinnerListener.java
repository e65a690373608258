/*
 * Fills the backup phone screen's country code field from a spinner: each selection reads the
 * chosen Country's dialing code and writes it to the fragment's code view with a leading plus
 * sign.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.dalmetix.android.database.beans.Country;

public final class CountryCodeSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final TwoStepVerificationBackupPhoneFragment fragment;

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Country object = (Country) parent.getItemAtPosition(position);
        String code = object.getDialingCode();
        // A null dialing code becomes an empty string, so the field then shows just "+" instead of
        // failing.
        if (code == null) {
            code = "";
        }
        if (!code.startsWith("+")) {
            code = "+".concat(code);
        }
        fragment.mCountryCodeView.setText(code);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    public CountryCodeSpinnerListener(TwoStepVerificationBackupPhoneFragment fragment) {
        this.fragment = fragment;
    }
}
