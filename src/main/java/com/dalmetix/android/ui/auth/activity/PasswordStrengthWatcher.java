/*
 * Re-evaluates the sign-up password on every edit and mirrors the result onto the activity's five
 * check views. afterTextChanged reads the whole text, runs it through the evaluator this watcher
 * owns, then copies each of the evaluator's flags to its matching view.
 */
package com.dalmetix.android.ui.auth.activity;

import android.text.Editable;
import android.text.TextWatcher;

import unnamed.PasswordStrengthEvaluator;

/**
 * Watches the changes made to the master password input
 * of the sign up process and updates the strength checks.
 */
public final class PasswordStrengthWatcher implements TextWatcher {
  public final SignUpPasswordActivity passwordActivity;
  /**
   * Created once per watcher and reused on every edit, with its flags read straight after each
   * evaluate call.
   */
  public final PasswordStrengthEvaluator strengthChecker;

  public PasswordStrengthWatcher(SignUpPasswordActivity passwordActivity) {
    this.passwordActivity = passwordActivity;
    strengthChecker = new PasswordStrengthEvaluator();
  }

  public final void afterTextChanged(Editable editable) {
    String password = editable.toString();
    // Has to run before the setChecked calls below, because they read the evaluator's flags rather
    // than a returned value.
    strengthChecker.evaluate(password);
    SignUpPasswordActivity activity = passwordActivity;
    activity.mLettersView.setChecked(strengthChecker.hasLowercase);
    activity.mCapitalsView.setChecked(strengthChecker.hasUppercase);
    activity.mMinLengthView.setChecked(strengthChecker.isLongEnough);
    activity.mNumbersView.setChecked(strengthChecker.hasDigits);
    activity.mSymbolsView.setChecked(strengthChecker.hasSymbols);
  }

  public final void beforeTextChanged(CharSequence charSequence, int i, int count, int after) {
  }

  public final void onTextChanged(CharSequence charSequence, int i, int before, int count) { }
}
