/*
 * Wires the PIN sign-up layout into SignUpPinActivity: each required view is looked up in the
 * source view, cast to its expected type and stored on the activity's field. The delete, skip and
 * set-PIN buttons also get a PinClickListener built with the activity and a distinct index (0, 1,
 * 2). The description strings name onClickButtonDelete, onClickButtonSkip and onClickButtonSetPin
 * for those buttons.
 */
package com.dalmetix.android.ui.auth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppPinKeyboardView;

import unnamed.PinClickListener;
import unnamed.ViewFinder;

public class SignUpPinActivity_ViewBinding implements Unbinder {
  @UiThread
  public SignUpPinActivity_ViewBinding(final SignUpPinActivity target, View source) {
    // Reused for the three buttons, so the raw view is still at hand to receive its click listener
    // once the cast field is assigned.
    View view;
    view = ViewFinder.findRequiredView(R.id.ac_supn_button_delete, source, "field 'deleteButton' and method 'onClickButtonDelete'");
    target.deleteButton = ViewFinder.castView(view, R.id.ac_supn_button_delete, "field 'deleteButton'", Button.class);
    view.setOnClickListener(new PinClickListener(target, 0));
    view = ViewFinder.findRequiredView(R.id.ac_supn_button_skip, source, "field 'skipButton' and method 'onClickButtonSkip'");
    target.skipButton = ViewFinder.castView(view, R.id.ac_supn_button_skip, "field 'skipButton'", Button.class);
    view.setOnClickListener(new PinClickListener(target, 1));
    // The four PIN digit views and the keyboard get no click listener, so each is looked up and
    // cast in a single expression.
    target.pin01View = ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_supn_pin_01, source, "field 'pin01View'"), R.id.ac_supn_pin_01, "field 'pin01View'", TextView.class);
    target.pin02View = ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_supn_pin_02, source, "field 'pin02View'"), R.id.ac_supn_pin_02, "field 'pin02View'", TextView.class);
    target.pin03View = ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_supn_pin_03, source, "field 'pin03View'"), R.id.ac_supn_pin_03, "field 'pin03View'", TextView.class);
    target.pin04View = ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_supn_pin_04, source, "field 'pin04View'"), R.id.ac_supn_pin_04, "field 'pin04View'", TextView.class);
    target.pinKeyboardView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.ac_supn_keyboard, source, "field 'pinKeyboardView'"), R.id.ac_supn_keyboard, "field 'pinKeyboardView'", AppPinKeyboardView.class);
    view = ViewFinder.findRequiredView(R.id.ac_supn_button_set_pin, source, "field 'setPinButton' and method 'onClickButtonSetPin'");
    target.setPinButton = ViewFinder.castView(view, R.id.ac_supn_button_set_pin, "field 'setPinButton'", Button.class);
    view.setOnClickListener(new PinClickListener(target, 2));
  }

  /**
   * Empty, so nothing is cleared: the activity keeps its view fields and the buttons keep their
   * listeners after unbinding.
   */
  @Override
  public void unbind() {
  }
}
