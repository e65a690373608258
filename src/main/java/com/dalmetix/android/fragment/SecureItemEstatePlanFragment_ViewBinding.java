/*
 * Assigns the five EditText fields of SecureItemEstatePlanFragment by resource id from the passed
 * view, on the UI thread. unbind releases nothing.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemEstatePlanFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemEstatePlanFragment_ViewBinding(SecureItemEstatePlanFragment secureItemEstatePlanFragment, View view) {
        // Only this first field uses the single-call lookup. The rest find and then cast in two
        // calls, with the same id and label passed to both.
        secureItemEstatePlanFragment.attorneyView = (EditText) ViewFinder.findRequiredViewAsType(view, R.id.fr_siep_attorney, "field 'attorneyView'", EditText.class);
        secureItemEstatePlanFragment.executorView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siep_executor, view, "field 'executorView'"), R.id.fr_siep_executor, "field 'executorView'", EditText.class);
        secureItemEstatePlanFragment.locationView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siep_location, view, "field 'locationView'"), R.id.fr_siep_location, "field 'locationView'", EditText.class);
        // The shared fr_si_name id must also exist in this fragment's layout, because the fragment
        // reads and writes this field in load and save.
        secureItemEstatePlanFragment.nameView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, view, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        secureItemEstatePlanFragment.trusteeView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siep_trustee, view, "field 'trusteeView'"), R.id.fr_siep_trustee, "field 'trusteeView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
