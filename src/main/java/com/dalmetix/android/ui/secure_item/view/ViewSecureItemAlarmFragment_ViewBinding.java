package com.dalmetix.android.ui.secure_item.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

/**
 * Binds only the password view; the other fields are filled by id through setFieldText.
 */
public class ViewSecureItemAlarmFragment_ViewBinding implements Unbinder {
    @UiThread
    public ViewSecureItemAlarmFragment_ViewBinding(ViewSecureItemAlarmFragment fragment, View source) {
        fragment.passwordView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_password, "field 'passwordView'", ReadOnlyPasswordView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
