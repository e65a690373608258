/*
 * Binds the seven views of SecureItemAddressFragment from the root view and makes the country view
 * clickable through a FragmentClickListener. Every lookup is required: a missing id or a view of
 * the wrong class makes the ButterKnife Utils call throw, naming the field in its message. Fields
 * are assigned in alphabetical order. Since the lookups are independent, that order only decides
 * which failure is reported first.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppCountryView;
import com.dalmetix.android.widget.AppStateView;

import unnamed.FragmentClickListener;

public class SecureItemAddressFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemAddressFragment_ViewBinding(SecureItemAddressFragment secureItemAddressFragment, View view) {
        super();
        // address1View uses the one-step typed lookup, while the rest find the view and then cast
        // it, which ends in the same checks.
        secureItemAddressFragment.address1View = Utils.findRequiredViewAsType(view, R.id.fr_siad_address1, "field 'address1View'", EditText.class);
        secureItemAddressFragment.address2View = Utils.castView(Utils.findRequiredView(view, R.id.fr_siad_address2, "field " +
                "'address2View'"), R.id.fr_siad_address2, "field 'address2View'", EditText.class);
        secureItemAddressFragment.cityView = Utils.castView(Utils.findRequiredView(view, R.id.fr_siad_city, "field " +
                "'cityView'"), R.id.fr_siad_city, "field 'cityView'", EditText.class);
        // The country view is found once and used both as the countryView field and as the click
        // target, so the field and the listener refer to the same object.
        View clickView = Utils.findRequiredView(view, R.id.fr_si_country, "field 'countryView' and method " +
                "'onClickCountry'");
        secureItemAddressFragment.countryView = Utils.castView(clickView, R.id.fr_si_country, "field" +
                " " +
                "'countryView'", AppCountryView.class);
        clickView.setOnClickListener(new FragmentClickListener(secureItemAddressFragment, 10));
        secureItemAddressFragment.nameView = Utils.castView(Utils.findRequiredView(view, R.id.fr_si_name, "field " +
                "'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        // stateView must be an AppStateView, since applyCountry and saveItem use its clickToEdit
        // and state fields.
        secureItemAddressFragment.stateView = Utils.castView(Utils.findRequiredView(view, R.id.fr_si_state, "field " +
                "'stateView'"), R.id.fr_si_state, "field 'stateView'", AppStateView.class);
        secureItemAddressFragment.zipPostalView = Utils.castView(Utils.findRequiredView(view, R.id.fr_siad_zip_postal, "field 'zipPostalView'"), R.id.fr_siad_zip_postal, "field 'zipPostalView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
