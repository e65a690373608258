package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.es4;

/**
 * Binds four fields by id. The resource id fr_si_applicaiton is spelled that way in the resources,
 * so any reference has to use it as it stands.
 */
public class SecureItemApplicationFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemApplicationFragment_ViewBinding(SecureItemApplicationFragment secureItemApplicationFragment,
                                                     View view) {
        super();
        secureItemApplicationFragment.applicationView = es4.d(view, R.id.fr_si_applicaiton, "field " +
                "'applicationView'", EditText.class);
        secureItemApplicationFragment.nameView = es4.b(es4.c(R.id.fr_si_name, view, "field " +
                "'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        secureItemApplicationFragment.typeView = es4.b(es4.c(R.id.fr_si_type, view, "field " +
                "'typeView'"), R.id.fr_si_type, "field 'typeView'", EditText.class);
        secureItemApplicationFragment.usernameView = es4.b(es4.c(R.id.fr_si_username, view, "field 'usernameView'"), R.id.fr_si_username, "field 'usernameView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
