package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppCountryView;
import com.dalmetix.android.widget.AppStateView;

import unnamed.es4;
import unnamed.FragmentClickListener;

/**
 * Binds the address form's seven views by id. nameView, stateView and countryView use the shared
 * fr_si_ ids; the others use fr_siad_ ids.
 */
public class SecureItemAddressFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemAddressFragment_ViewBinding(SecureItemAddressFragment secureItemAddressFragment, View view) {
        super();
        secureItemAddressFragment.address1View = es4.d(view, R.id.fr_siad_address1, "field 'address1View'", EditText.class);
        secureItemAddressFragment.address2View = es4.b(es4.c(R.id.fr_siad_address2, view, "field " +
                "'address2View'"), R.id.fr_siad_address2, "field 'address2View'", EditText.class);
        secureItemAddressFragment.cityView = es4.b(es4.c(R.id.fr_siad_city, view, "field " +
                "'cityView'"), R.id.fr_siad_city, "field 'cityView'", EditText.class);
        // The country view is looked up once and reused for both the field and the click listener.
        // The description ties it to onClickCountry.
        View clickView = es4.c(R.id.fr_si_country, view, "field 'countryView' and method " +
                "'onClickCountry'");
        secureItemAddressFragment.countryView = es4.b(clickView, R.id.fr_si_country, "field" +
                " " +
                "'countryView'", AppCountryView.class);
        clickView.setOnClickListener(new FragmentClickListener(secureItemAddressFragment, 10));
        secureItemAddressFragment.nameView = es4.b(es4.c(R.id.fr_si_name, view, "field " +
                "'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        // This view has to be an AppStateView, because the fragment reads and writes its state and
        // clickToEdit fields.
        secureItemAddressFragment.stateView = es4.b(es4.c(R.id.fr_si_state, view, "field " +
                "'stateView'"), R.id.fr_si_state, "field 'stateView'", AppStateView.class);
        secureItemAddressFragment.zipPostalView = es4.b(es4.c(R.id.fr_siad_zip_postal, view, "field 'zipPostalView'"), R.id.fr_siad_zip_postal, "field 'zipPostalView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
