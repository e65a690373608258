/*
 * Fills the five EditText fields of a SecureItemSocialSecurityFragment from an inflated view tree
 * by layout id, all inside the constructor.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemSocialSecurityFragment_ViewBinding implements Unbinder {

    @UiThread
    public SecureItemSocialSecurityFragment_ViewBinding(SecureItemSocialSecurityFragment target, View source) {
        target.dateOfBirthView = ViewFinder.findRequiredViewAsType(source, R.id.fr_si_date_of_birth, "field 'dateOfBirthView'", EditText.class);
        target.firstNameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_first_name, source, "field 'firstNameView'"), R.id.fr_si_first_name, "field 'firstNameView'", EditText.class);
        target.lastNameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_last_name, source, "field 'lastNameView'"), R.id.fr_si_last_name, "field 'lastNameView'", EditText.class);
        target.nameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, source, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        target.numberView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_number, source, "field 'numberView'"), R.id.fr_si_number, "field 'numberView'", EditText.class);
    }

    @Override
    public void unbind() {}
}
