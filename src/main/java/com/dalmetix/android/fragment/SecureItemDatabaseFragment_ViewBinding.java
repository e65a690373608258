/*
 * Assigns the database form's five EditText fields from the bound layout, finding each id in the
 * source view and casting the result. No listeners are set.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemDatabaseFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemDatabaseFragment_ViewBinding(SecureItemDatabaseFragment target, View source) {
        // The first field uses the combined lookup. The rest find the view and then cast it in two
        // steps, passing the same id and field description to both calls.
        target.databaseView = ViewFinder.findRequiredViewAsType(source, R.id.fr_sidb_database, "field 'databaseView'", EditText.class);
        target.nameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, source, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        target.portView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_port, source, "field 'portView'"), R.id.fr_si_port, "field 'portView'", EditText.class);
        target.serverAddressView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_server_address, source, "field 'serverAddressView'"), R.id.fr_si_server_address, "field 'serverAddressView'", EditText.class);
        target.usernameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_username, source, "field 'usernameView'"), R.id.fr_si_username, "field 'usernameView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
