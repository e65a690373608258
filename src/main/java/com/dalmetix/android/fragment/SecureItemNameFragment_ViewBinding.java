/*
 * Assigns the first, last and middle name EditText views of the name layout to a
 * SecureItemNameFragment by resource id. The middle name uses its own fr_sinm id, while first and
 * last share fr_si ids. unbind clears nothing.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemNameFragment_ViewBinding implements Unbinder {

    @UiThread
    public SecureItemNameFragment_ViewBinding(SecureItemNameFragment target, View source) {
        target.firstNameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_si_first_name, "field 'firstNameView'", EditText.class);
        target.lastNameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_last_name, source, "field 'lastNameView'"), R.id.fr_si_last_name, "field 'lastNameView'", EditText.class);
        target.middleNameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sinm_middle_name, source, "field 'middleNameView'"), R.id.fr_sinm_middle_name, "field 'middleNameView'", EditText.class);
    }

    /**
     * Nothing is released here, so the target keeps its views.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
