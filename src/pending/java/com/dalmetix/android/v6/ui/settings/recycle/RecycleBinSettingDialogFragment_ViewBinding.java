/*
 * Binds the etDays field of a RecycleBinSettingDialogFragment from the dialog's view and clears it
 * on unbind, which is allowed once.
 */
package com.dalmetix.android.v6.ui.settings.recycle;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;

public class RecycleBinSettingDialogFragment_ViewBinding implements Unbinder {
    private RecycleBinSettingDialogFragment target;

    @UiThread
    public RecycleBinSettingDialogFragment_ViewBinding(RecycleBinSettingDialogFragment recycleBinSettingDialogFragment, View view) {
        this.target = recycleBinSettingDialogFragment;
        // Throws if the view lacks drb_et_days or that view is not an EditText.
        recycleBinSettingDialogFragment.etDays = (EditText) Utils.findRequiredViewAsType(view, R.id.drb_et_days, "field 'etDays'", EditText.class);
    }

    @Override
    public void unbind() {
        RecycleBinSettingDialogFragment target = this.target;
        // Reached when unbind is called a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etDays = null;
    }
}
