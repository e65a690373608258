/*
 * Stands in for eu.inmite android-form-validations' SimpleErrorPopupCallback (not served by Maven
 * Central): clears the error of each passed text view and shows the first failure's message as the
 * error of its text view (a toast for any other view), focusing it if asked.
 */
package eu.inmite.android.lib.validations.form.callback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.iface.IValidationCallback;

import java.util.List;

public class SimpleErrorPopupCallback implements IValidationCallback {
    private final Context context;
    private final boolean focusFirstFail;

    public SimpleErrorPopupCallback(Context context, boolean focusFirstFail) {
        this.context = context;
        this.focusFirstFail = focusFirstFail;
    }

    @Override
    public void validationComplete(boolean result, List<FormValidator.ValidationFail> failedValidations,
                                   List<View> passedValidations) {
        for (View view : passedValidations) {
            if (view instanceof TextView) {
                ((TextView) view).setError(null);
            }
        }
        if (failedValidations.isEmpty()) {
            return;
        }
        FormValidator.ValidationFail fail = failedValidations.get(0);
        if (focusFirstFail) {
            fail.view.requestFocus();
        }
        if (fail.view instanceof TextView) {
            ((TextView) fail.view).setError(fail.message);
        } else {
            Toast.makeText(context, fail.message, Toast.LENGTH_SHORT).show();
        }
    }
}
