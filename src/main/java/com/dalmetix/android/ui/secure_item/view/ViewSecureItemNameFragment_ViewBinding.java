/*
 * Binds ViewSecureItemNameFragment to its inflated layout. It finds the first, middle and last
 * name text views by id under the given root and assigns them to the fragment's fields.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ViewSecureItemNameFragment_ViewBinding implements Unbinder {

    @UiThread
    public ViewSecureItemNameFragment_ViewBinding(ViewSecureItemNameFragment target, View source) {
        target.firstNameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_first_name, "field 'firstNameView'",
                TextView.class);
        target.middleNameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_middle_name, source,
                "field 'middleNameView'"), R.id.fr_vwim_middle_name, "field 'middleNameView'", TextView.class);
        target.lastNameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_last_name, source,
                "field 'lastNameView'"), R.id.fr_vwim_last_name, "field 'lastNameView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
