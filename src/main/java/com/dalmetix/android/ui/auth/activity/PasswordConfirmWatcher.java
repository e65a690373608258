package com.dalmetix.android.ui.auth.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the changes made to the master password input
 * in the "Confirm the master password" of the sign up process
 * and shows the match indicator when it equals the password passed in the intent.
 */
public final class PasswordConfirmWatcher implements TextWatcher {
  public final SignUpPasswordConfirmActivity confirmActivity;

  public PasswordConfirmWatcher(SignUpPasswordConfirmActivity confirmActivity) {
    this.confirmActivity = confirmActivity;
  }

  public final void afterTextChanged(Editable editable) {
    SignUpPasswordConfirmActivity activity = confirmActivity;
    // If the "keyPassword" extra is missing, equals(null) is false and the indicator stays hidden.
    boolean shouldBeVisible =
        editable.toString().equals(activity.getIntent().getStringExtra("keyPassword"));
    // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not shift while
    // typing.
    activity.mPasswordMatchView.setVisibility(shouldBeVisible ? View.VISIBLE : View.INVISIBLE);
  }

  public final void beforeTextChanged(CharSequence charSequence, int i, int count, int after) {}

  public final void onTextChanged(CharSequence charSequence, int i, int before, int count) {}
}
