/*
 * Binds the phone layout to a SecureItemPhoneFragment: the country-code label as a TextView, the
 * country picker as an AppCountryView that also gets a click listener, the name as an EditText and
 * the number as a PhoneInputField. unbind clears none of them.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppCountryView;
import com.dalmetix.android.widget.PhoneInputField;

import unnamed.FieldClickListener;
import unnamed.ViewFinder;

public class SecureItemPhoneFragment_ViewBinding implements Unbinder {

    @UiThread
    public SecureItemPhoneFragment_ViewBinding(SecureItemPhoneFragment secureItemPhoneFragment, View source) {
        secureItemPhoneFragment.countryCodeView = ViewFinder.findRequiredViewAsType(source, R.id.fr_siph_country_code, "field 'countryCodeView'", TextView.class);
        // The country view is fetched once so the same instance can be cast into countryView and
        // receive the FieldClickListener. Its description also names onClickCountry.
        View country = ViewFinder.findRequiredView(R.id.fr_si_country, source, "field 'countryView' and method 'onClickCountry'");
        secureItemPhoneFragment.countryView = ViewFinder.castView(country, R.id.fr_si_country, "field 'countryView'", AppCountryView.class);
        country.setOnClickListener(new FieldClickListener(secureItemPhoneFragment, 14));
        secureItemPhoneFragment.nameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, source, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        secureItemPhoneFragment.phoneView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siph_phone, source, "field 'phoneView'"), R.id.fr_siph_phone, "field 'phoneView'", PhoneInputField.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
