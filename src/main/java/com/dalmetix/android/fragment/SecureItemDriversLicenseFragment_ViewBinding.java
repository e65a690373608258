/*
 * Binds the driver's licence form's seven views to the fragment's fields, casting each to its
 * widget type. It also gives the country view a click listener.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppCountryView;
import com.dalmetix.android.widget.AppStateView;

import unnamed.FragmentClickListener;
import unnamed.ViewFinder;

public class SecureItemDriversLicenseFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemDriversLicenseFragment_ViewBinding(final SecureItemDriversLicenseFragment target, View source) {
        View view;
        // The country view is found once and used for both the field and the listener. Its
        // description names onClickCountry as the click method, which matches the fragment's
        // @OnClick handler.
        view = ViewFinder.findRequiredView(R.id.fr_si_country, source, "field 'countryView' and method 'onClickCountry'");
        target.countryView = ViewFinder.castView(view, R.id.fr_si_country, "field 'countryView'", AppCountryView.class);
        view.setOnClickListener(new FragmentClickListener(target, 12));
        target.expiresView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_expires, source, "field 'expiresView'"), R.id.fr_si_expires, "field 'expiresView'", EditText.class);
        target.firstNameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_first_name, source, "field 'firstNameView'"), R.id.fr_si_first_name, "field 'firstNameView'", EditText.class);
        target.lastNameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_last_name, source, "field 'lastNameView'"), R.id.fr_si_last_name, "field 'lastNameView'", EditText.class);
        target.nameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, source, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        target.numberView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sidl_number, source, "field 'numberView'"), R.id.fr_sidl_number, "field 'numberView'", EditText.class);
        // The state view is bound here without a listener. The fragment attaches or clears one in
        // setCountry, depending on the country code.
        target.stateView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_state, source, "field 'stateView'"), R.id.fr_si_state, "field 'stateView'", AppStateView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
