/*
 * Binds the four EditText fields of SecureItemApplicationFragment from the root view and wires no
 * clicks. Every view is required: a missing id or a view of another class makes the ButterKnife
 * Utils call throw, naming the field.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;

public class SecureItemApplicationFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemApplicationFragment_ViewBinding(SecureItemApplicationFragment secureItemApplicationFragment,
                                                     View view) {
        super();
        // The id is spelled exactly as in the layout resources, and a change on one side alone
        // would make this lookup fail at bind time.
        secureItemApplicationFragment.applicationView = Utils.findRequiredViewAsType(view, R.id.fr_si_applicaiton, "field " +
                "'applicationView'", EditText.class);
        secureItemApplicationFragment.nameView = Utils.castView(Utils.findRequiredView(view, R.id.fr_si_name, "field " +
                "'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        secureItemApplicationFragment.typeView = Utils.castView(Utils.findRequiredView(view, R.id.fr_si_type, "field " +
                "'typeView'"), R.id.fr_si_type, "field 'typeView'", EditText.class);
        secureItemApplicationFragment.usernameView = Utils.castView(Utils.findRequiredView(view, R.id.fr_si_username, "field 'usernameView'"), R.id.fr_si_username, "field 'usernameView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
