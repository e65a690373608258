/*
 * Assigns the five EditText fields of SecureItemEmailAccountFragment from an inflated view tree,
 * finding each by its resource id and casting it to EditText. All the work happens in the
 * constructor, which runs on the UI thread and needs the passed view to already hold every listed
 * id. unbind holds nothing and does nothing.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemEmailAccountFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemEmailAccountFragment_ViewBinding(SecureItemEmailAccountFragment secureItemEmailAccountFragment, View view) {
        // Each assignment stands alone, so their order, sorted by field name, has no effect.
        secureItemEmailAccountFragment.nameView = (EditText) ViewFinder.findRequiredViewAsType(view, R.id.fr_si_name, "field 'nameView'", EditText.class);
        // The other fields use a two-step form: find the view by id, then cast it. The same id and
        // field label go to both calls, matching the single-call form above.
        secureItemEmailAccountFragment.portView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_port, view, "field 'portView'"), R.id.fr_si_port, "field 'portView'", EditText.class);
        secureItemEmailAccountFragment.smptServerView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_siea_smpt_server, view, "field 'smptServerView'"), R.id.fr_siea_smpt_server, "field 'smptServerView'", EditText.class);
        secureItemEmailAccountFragment.typeView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_type, view, "field 'typeView'"), R.id.fr_si_type, "field 'typeView'", EditText.class);
        secureItemEmailAccountFragment.usernameView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_username, view, "field 'usernameView'"), R.id.fr_si_username, "field 'usernameView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
