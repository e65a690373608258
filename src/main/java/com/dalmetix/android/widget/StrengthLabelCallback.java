/*
 * Async loader callback that shows a password's strength on an AppPasswordStrengthView. onResult
 * receives an Optional of SecureItemStats. It uses the stored strength when one exists. Otherwise
 * it evaluates the password held by this callback with the view's strengthChecker. Either way it
 * shows the progress bar, sets its strength, and sets the label text from the strength's string
 * id.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.view.View;

import com.google.common.base.Optional;
import com.dalmetix.android.database.beans.SecureItemStats;
import com.dalmetix.android.helper.PasswordScanner;

import unnamed.AsyncLoader;
import unnamed.PasswordStrengthEvaluator;

public final class StrengthLabelCallback extends AsyncLoader {

    public final AppPasswordStrengthView passwordStrengthView;
    /**
     * Only used when no strength is stored for the item.
     */
    public final String password;

    public StrengthLabelCallback(AppPasswordStrengthView passwordStrengthView, Context context, String password) {
        super(context, 0);
        this.passwordStrengthView = passwordStrengthView;
        this.password = password;
    }

    @Override
    public final void onResult(Object data) {
        Optional maybeItemStats = (Optional) data;
        // Without stored stats the strength is evaluated from the password itself
        if (!maybeItemStats.isPresent() || ((SecureItemStats) maybeItemStats.get()).getStrength() == null) {
            int flags = AppPasswordStrengthView.$stable;
            PasswordStrengthEvaluator strengthChecker = passwordStrengthView.strengthChecker;
            // evaluate must run before the strength field is read, because that field is where the
            // result is left.
            strengthChecker.evaluate(password);
            PasswordScanner.Strength strength = strengthChecker.strength;
            passwordStrengthView.progressBar.setVisibility(View.VISIBLE);
            passwordStrengthView.progressBar.setStrength(strength);
            passwordStrengthView.strengthView.setText(strength.getStringId());
            return;
        }
        // Stored strength wins, so the password is not evaluated again.
        PasswordScanner.Strength strength = ((SecureItemStats) maybeItemStats.get()).getStrength();
        passwordStrengthView.progressBar.setVisibility(View.VISIBLE);
        passwordStrengthView.progressBar.setStrength(strength);
        passwordStrengthView.strengthView.setText(strength.getStringId());
    }
}
