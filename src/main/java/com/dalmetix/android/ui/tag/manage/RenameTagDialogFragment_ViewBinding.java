/*
 * Binds RenameTagDialogFragment's name field and wires its rename and cancel buttons. Each button
 * gets a RenameDialogClickListener for the dialog, with 0 on rename and 1 on cancel. unbind does
 * nothing, so the field and both listeners stay set after it.
 */
package com.dalmetix.android.ui.tag.manage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;
import unnamed.RenameDialogClickListener;

public class RenameTagDialogFragment_ViewBinding implements Unbinder {
  @UiThread
  public RenameTagDialogFragment_ViewBinding(final RenameTagDialogFragment target, View source) {
    target.etName = (AppCompatEditText) ViewFinder.findRequiredViewAsType(source, R.id.fr_rt_et_tag, "field 'etName'", AppCompatEditText.class);
    View view;
    // The binding fails if the layout lacks this button, because findRequiredView is used rather
    // than an optional lookup.
    view = ViewFinder.findRequiredView(R.id.fr_rt_btn_rename, source, "method 'onRenameClick'");
    view.setOnClickListener(new RenameDialogClickListener(target, 0));
    view = ViewFinder.findRequiredView(R.id.fr_rt_btn_cancel, source, "method 'onCancelClick'");
    view.setOnClickListener(new RenameDialogClickListener(target, 1));
  }

  @Override
  public void unbind() {
  }
}
