/*
 * Binds the code entry and the next button of the verification layout into VerificationActivity.
 * codeView is looked up directly as a PinView. The next button's raw view is kept so that an
 * ActivityClickListener built with index 26 can be attached, matching the onClickButtonNext
 * description. unbind does nothing.
 */
package com.dalmetix.android.ui.auth.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.pin.PinView;

import unnamed.ActivityClickListener;
import unnamed.ViewFinder;

public final class VerificationActivity_ViewBinding implements Unbinder {
  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
    target.codeView = ViewFinder.findRequiredViewAsType(source, R.id.ac_vr_code, "field 'codeView'", PinView.class);

    View view;
    view = ViewFinder.findRequiredView(R.id.ac_vr_button_next, source, "field 'buttonNext' and method 'onClickButtonNext'");
    target.buttonNext = ViewFinder.castView(view, R.id.ac_vr_button_next, "field 'buttonNext'", Button.class);
    view.setOnClickListener(new ActivityClickListener(target, 26));
  }

  public void unbind() {
  }
}
