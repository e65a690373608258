/*
 * Assigns the two EditText fields of SecureItemEmailFragment by resource id from the given view,
 * on the UI thread. unbind does nothing.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemEmailFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemEmailFragment_ViewBinding(SecureItemEmailFragment secureItemEmailFragment, View view) {
        secureItemEmailFragment.emailView = (EditText) ViewFinder.findRequiredViewAsType(view, R.id.fr_siem_email, "field 'emailView'", EditText.class);
        // Lookup and cast are separate calls here, each given the same id and field label.
        secureItemEmailFragment.nameView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, view, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
