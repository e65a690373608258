/*
 * Connects the dialog fragment's etDays field to the EditText with id drb_et_days in the inflated
 * dialog view, and nulls it on unbind. A second unbind throws.
 */
package com.dalmetix.android.ui.settings.recycle;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class RecycleBinSettingDialogFragment_ViewBinding implements Unbinder {
  public RecycleBinSettingDialogFragment target;

  @UiThread
  public RecycleBinSettingDialogFragment_ViewBinding(RecycleBinSettingDialogFragment target,
      View source) {
    this.target = target;

    target.etDays = ViewFinder.findRequiredViewAsType(source, R.id.drb_et_days, "field 'etDays'", EditText.class);
  }

  @Override
  public void unbind() {
    RecycleBinSettingDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDays = null;
  }
}
