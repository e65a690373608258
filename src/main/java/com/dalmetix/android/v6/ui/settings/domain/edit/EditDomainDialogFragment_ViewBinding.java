/*
 * Binds etDomains for EditDomainDialogFragment. The constructor looks up the required EditText by
 * id and assigns it to the target's field. unbind clears that field and drops the target, so a
 * second unbind throws.
 */
package com.dalmetix.android.v6.ui.settings.domain.edit;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;

public class EditDomainDialogFragment_ViewBinding implements Unbinder {
    private EditDomainDialogFragment target;

    @UiThread
    public EditDomainDialogFragment_ViewBinding(EditDomainDialogFragment target, View view) {
        this.target = target;
        // ButterKnife's required lookup throws if the layout has no such EditText, rather than
        // leaving the field null.
        target.etDomains = (EditText) Utils.findRequiredViewAsType(view, R.id.ded_domains, "field 'etDomains'", EditText.class);
    }

    @Override
    public void unbind() {
        EditDomainDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etDomains = null;
    }
}
