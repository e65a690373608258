/*
 * Assigns the description text and the five checkboxes of a PasswordPropertiesView from children
 * of source, looked up by resource id through ViewFinder. Check 2 of MasterPasswordView.validate
 * reads all five checkboxes, so this binding must run before that validation.
 */
package com.dalmetix.android.ui.changemasterpassword;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class PasswordPropertiesView_ViewBinding implements Unbinder {

    @UiThread
    public PasswordPropertiesView_ViewBinding(PasswordPropertiesView target, View source) {
        // The id constant keeps the spelling used in the resources; renaming it only here would
        // not compile.
        target.textDescription = ViewFinder.findRequiredViewAsType(source, R.id.cv_psprop_text_decription, "field 'textDescription'", TextView.class);
        target.isLettersUsed = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cv_psprop_letters, source, "field 'isLettersUsed'"), R.id.cv_psprop_letters, "field 'isLettersUsed'", CheckBox.class);
        target.isNumbersUsed = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cv_psprop_numbers, source, "field 'isNumbersUsed'"), R.id.cv_psprop_numbers, "field 'isNumbersUsed'", CheckBox.class);
        target.isCapitalsUsed = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cv_psprop_capitals, source, "field 'isCapitalsUsed'"), R.id.cv_psprop_capitals, "field 'isCapitalsUsed'", CheckBox.class);
        target.isSymbolsUsed = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cv_psprop_symbols, source, "field 'isSymbolsUsed'"), R.id.cv_psprop_symbols, "field 'isSymbolsUsed'", CheckBox.class);
        target.hasMinLength = ViewFinder.castView(ViewFinder.findRequiredView(R.id.cv_psprop_min_length, source, "field 'hasMinLength'"), R.id.cv_psprop_min_length, "field 'hasMinLength'", CheckBox.class);
    }

    /**
     * Empty, so the target keeps its checkbox references after unbind.
     */
    @Override
    public void unbind() {
    }
}
