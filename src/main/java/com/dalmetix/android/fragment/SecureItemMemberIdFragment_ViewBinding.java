/*
 * Attaches the four EditText views of the member-ID layout to the matching fields of a
 * SecureItemMemberIdFragment, looking each up by resource id in source. unbind is empty, so
 * nothing is cleared.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemMemberIdFragment_ViewBinding implements Unbinder {

    @UiThread
    public SecureItemMemberIdFragment_ViewBinding(SecureItemMemberIdFragment target, View source) {
        // Only firstNameView uses the combined find-and-cast call. The rest look the view up first
        // and cast it separately, passing the same id and field description to both steps.
        target.firstNameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_si_first_name, "field 'firstNameView'", EditText.class);
        target.lastNameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_last_name, source, "field 'lastNameView'"), R.id.fr_si_last_name, "field 'lastNameView'", EditText.class);
        target.memberIdView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_member_id, source, "field 'memberIdView'"), R.id.fr_si_member_id, "field 'memberIdView'", EditText.class);
        target.nameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, source, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
