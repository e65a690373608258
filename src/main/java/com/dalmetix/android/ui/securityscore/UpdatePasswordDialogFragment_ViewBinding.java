/*
 * Binds the dialog's checkbox, found by the dup_hide id and cast to CheckBox, to
 * neverShowAgainCheckBox. UpdatePasswordDialogFragment reads that field when it stops.
 */
package com.dalmetix.android.ui.securityscore;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class UpdatePasswordDialogFragment_ViewBinding implements Unbinder {
    @UiThread
    public UpdatePasswordDialogFragment_ViewBinding(UpdatePasswordDialogFragment updatePasswordDialogFragment, View view) {
        // The lookup is required, so the dialog_update_password layout must contain this id.
        updatePasswordDialogFragment.neverShowAgainCheckBox = (CheckBox) ViewFinder.findRequiredViewAsType(view, R.id.dup_hide, "field 'neverShowAgainCheckBox'", CheckBox.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
