/*
 * Attaches click listeners to the yes and no buttons of the stay-connected layout without storing
 * either view on the activity. Each listener is built with the activity and index 0 (yes) or 1
 * (no), next to description strings naming onClickButtonYes and onClickButtonNo. unbind does
 * nothing.
 */
package com.dalmetix.android.ui.auth.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.StayConnectedClickListener;
import unnamed.ViewFinder;

public class SignUpStayConnectedActivity_ViewBinding implements Unbinder {
  @UiThread
  public SignUpStayConnectedActivity_ViewBinding(final SignUpStayConnectedActivity target,
      View source) {
    View view;
    view = ViewFinder.findRequiredView(R.id.ac_sc_button_yes, source, "method 'onClickButtonYes'");
    view.setOnClickListener(new StayConnectedClickListener(target, 0));
    view = ViewFinder.findRequiredView(R.id.ac_sc_button_no, source, "method 'onClickButtonNo'");
    view.setOnClickListener(new StayConnectedClickListener(target, 1));
  }

  @Override
  public void unbind() {
  }
}
