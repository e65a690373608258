/*
 * Updates MasterPasswordView as the user types, based on the view's current step. On steps 2 and 3
 * a shared evaluator scores the trimmed text and each of its five flags is copied to the
 * properties view. On step 4 the trimmed text is compared with the view's stored new password. Any
 * other step leaves the view unchanged.
 */
package com.dalmetix.android.ui.changemasterpassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import unnamed.PasswordStrengthEvaluator;

public final class MasterPasswordTextWatcher implements TextWatcher {

    public final MasterPasswordView view;
    /**
     * One evaluator is made per watcher and reused for every edit, so its flags are only
     * meaningful right after evaluate runs.
     */
    public final PasswordStrengthEvaluator strengthChecker;

    public MasterPasswordTextWatcher(MasterPasswordView view) {
        this.view = view;
        this.strengthChecker = new PasswordStrengthEvaluator();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        final int step = this.view.step;
        // On steps 2 and 3, each strength indicator is recomputed from the trimmed text on every
        // change.
        if (step == 2 || step == 3) {
            final String password = s.toString().trim();

            strengthChecker.evaluate(password);
            this.view.propertiesView.setIsLettersUsed(strengthChecker.hasLowercase);
            this.view.propertiesView.setIsCapitalsUsed(strengthChecker.hasUppercase);
            this.view.propertiesView.setHasMinLength(strengthChecker.isLongEnough);
            this.view.propertiesView.setIsNumbersUsed(strengthChecker.hasDigits);
            this.view.propertiesView.setIsSymbolsUsed(strengthChecker.hasSymbols);
        } else if (step == 4) {
            String confirmedPassword = s.toString().trim();
            // String.equals makes this exact and case-sensitive. For example, a stored "Abc1!"
            // matches a typed " Abc1! " after trimming, but not "abc1!".
            this.view.confirmImage.setVisibility(
                    this.view.newPassword.equals(confirmedPassword)
                            ? View.VISIBLE
                            : View.GONE);

            // The error label is hidden on every step-4 edit, whether or not the texts match.
            this.view.errorLabel.setVisibility(View.GONE);
        }
    }
}
