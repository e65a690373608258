package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemCompanyFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemCompanyFragment_ViewBinding(SecureItemCompanyFragment target, View source) {
        // fr_si_name is the same name id that the Database, Drivers License and Credit Card
        // layouts bind.
        target.nameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_si_name, "field 'nameView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
