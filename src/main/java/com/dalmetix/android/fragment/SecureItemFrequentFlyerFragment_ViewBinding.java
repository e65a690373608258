/*
 * Assigns the five EditText fields of SecureItemFrequentFlyerFragment by resource id from the
 * supplied view, on the UI thread. unbind does nothing.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemFrequentFlyerFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemFrequentFlyerFragment_ViewBinding(SecureItemFrequentFlyerFragment secureItemFrequentFlyerFragment, View view) {
        // The ids mix fr_siff_ ids with the shared fr_si_name and fr_si_status_level ids. The
        // layout must contain all five, because each is looked up here.
        secureItemFrequentFlyerFragment.airlinePhoneView = (EditText) ViewFinder.findRequiredViewAsType(view, R.id.fr_siff_airline_phone, "field 'airlinePhoneView'", EditText.class);
        secureItemFrequentFlyerFragment.airlineView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siff_airline, view, "field 'airlineView'"), R.id.fr_siff_airline, "field 'airlineView'", EditText.class);
        // After the first field, each lookup is split into find and cast, and the same id and
        // field label go to both calls.
        secureItemFrequentFlyerFragment.nameView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, view, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        secureItemFrequentFlyerFragment.numberView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siff_number, view, "field 'numberView'"), R.id.fr_siff_number, "field 'numberView'", EditText.class);
        secureItemFrequentFlyerFragment.statusLevelView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_status_level, view, "field 'statusLevelView'"), R.id.fr_si_status_level, "field 'statusLevelView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
