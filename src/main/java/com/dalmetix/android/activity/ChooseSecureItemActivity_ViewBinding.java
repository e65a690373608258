/*
 * Binds the chooser's floating action button from the inflated view into the activity's fab field;
 * the lookup throws when the layout has no view with that id or it has another type.
 */
package com.dalmetix.android.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmetix.android.R;

public class ChooseSecureItemActivity_ViewBinding implements Unbinder {
    @UiThread
    public ChooseSecureItemActivity_ViewBinding(ChooseSecureItemActivity target, View source) {
        target.fab = (FloatingActionButton) Utils.findRequiredViewAsType(source, R.id.ac_fr_button_new, "field 'fab'", FloatingActionButton.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
