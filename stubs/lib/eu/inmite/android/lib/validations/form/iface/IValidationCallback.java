/*
 * Stands in for eu.inmite android-form-validations' IValidationCallback (not served by Maven
 * Central): told the outcome of FormValidator.validate.
 */
package eu.inmite.android.lib.validations.form.iface;

import android.view.View;

import eu.inmite.android.lib.validations.form.FormValidator;

import java.util.List;

public interface IValidationCallback {
    void validationComplete(boolean result, List<FormValidator.ValidationFail> failedValidations,
                            List<View> passedValidations);
}
