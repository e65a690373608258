/*
 * On click, hides the keyboard, reads the code from the activity's binding and clears any previous
 * error on the field. An empty code gets the EnterCode error; otherwise the activity is put into
 * its loading state and the code is passed to verify.
 */
package com.dalmetix.android.ui.auth.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;


import com.dalmetix.android.R;

import unnamed.SignInTwoStepVerificationBinding;

/**
 * Checks that a verification code was entered and starts the two-step verification.
 */
public final class VerificationClickListener implements View.OnClickListener {
  public final SignInTwoStepVerificationActivity activity;

  public VerificationClickListener(SignInTwoStepVerificationActivity signInTwoStepVerificationActivity) {
    this.activity = signInTwoStepVerificationActivity;
  }

  @Override
  public final void onClick(View view) {
    SignInTwoStepVerificationActivity activity = this.activity;
    InputMethodManager inputMethodManager = activity.inputMethodManager;
    SignInTwoStepVerificationBinding binding = activity.binding;
    // Uses the code field's window token to close the keyboard; flag 0 asks for no special hide
    // behaviour.
    inputMethodManager.hideSoftInputFromWindow(((EditText) binding.codeEditText).getWindowToken(), 0);
    String code = ((EditText) activity.binding.codeEditText).getText().toString();
    ((EditText) activity.binding.codeEditText).setError(null);
    // Only an empty string is rejected, so input of a single space has length 1 and still goes on
    // to verify.
    if (code.length() == 0) {
      SignInTwoStepVerificationBinding errorBinding = activity.binding;
      String error = activity.getString(R.string.EnterCode);
      ((EditText) errorBinding.codeEditText).setError(error);
    } else {
      // Loading is switched on before verify is called, so it shows while the check runs.
      activity.setLoading(true);
      activity.verify(code);
    }
  }
}
