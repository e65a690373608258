/*
 * Binds the fragment's etDomains field to the EditText with id ded_domains under the given view,
 * and sets it back to null on unbind. Because unbind clears target before the field, a second call
 * throws IllegalStateException rather than unbinding twice.
 */
package com.dalmetix.android.ui.settings.domain;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class EditDomainDialogFragment_ViewBinding implements Unbinder {
  public EditDomainDialogFragment target;

  @UiThread
  public EditDomainDialogFragment_ViewBinding(EditDomainDialogFragment target, View source) {
    this.target = target;

    target.etDomains = ViewFinder.findViewAsType(source, R.id.ded_domains, "field 'etDomains'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDomainDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDomains = null;
  }
}
