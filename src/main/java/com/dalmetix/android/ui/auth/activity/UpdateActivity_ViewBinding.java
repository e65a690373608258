/*
 * Looks up the label in the source view as a TextView and stores it in UpdateActivity.labelView.
 * No click listeners are attached, and unbind leaves the field in place.
 */
package com.dalmetix.android.ui.auth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public final class UpdateActivity_ViewBinding implements Unbinder {
  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    target.labelView = ViewFinder.findRequiredViewAsType(source, R.id.ac_up_label, "field 'labelView'", TextView.class);
  }

  public void unbind() {
  }
}
