/*
 * Stands in for eu.inmite android-form-validations' FormValidator (not served by Maven Central):
 * reads the @NotEmpty and @RegExp fields of the target and its superclasses by reflection, checks
 * the text of each visible text view they hold (a field's annotations in their order, stopping at
 * its first failure) and tells the callback the failures in ascending order and the passed views.
 */
package eu.inmite.android.lib.validations.form;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;
import eu.inmite.android.lib.validations.form.iface.IValidationCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public final class FormValidator {

    public static final class ValidationFail {
        public final View view;
        public final String message;
        public final int order;

        public ValidationFail(View view, String message, int order) {
            this.view = view;
            this.message = message;
            this.order = order;
        }
    }

    private FormValidator() {
    }

    public static boolean validate(Fragment fragment, IValidationCallback callback) {
        Context context = fragment.requireContext();
        List<ValidationFail> fails = new ArrayList<>();
        List<View> passed = new ArrayList<>();
        for (Class<?> type = fragment.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                NotEmpty notEmpty = field.getAnnotation(NotEmpty.class);
                RegExp regExp = field.getAnnotation(RegExp.class);
                if (notEmpty == null && regExp == null) {
                    continue;
                }
                TextView view = textView(fragment, field);
                if (view == null || view.getVisibility() != View.VISIBLE) {
                    continue;
                }
                String text = view.getText().toString();
                // A field reports only its first failing annotation by order.
                ValidationFail fail = null;
                if (notEmpty != null && text.isEmpty()) {
                    fail = new ValidationFail(view, context.getString(notEmpty.messageId()), notEmpty.order());
                }
                if (regExp != null && !Pattern.matches(regExp.value(), text) && (fail == null || regExp.order() < fail.order)) {
                    fail = new ValidationFail(view, context.getString(regExp.messageId()), regExp.order());
                }
                if (fail == null) {
                    passed.add(view);
                } else {
                    fails.add(fail);
                }
            }
        }
        fails.sort(Comparator.comparingInt(fail -> fail.order));
        boolean result = fails.isEmpty();
        if (callback != null) {
            callback.validationComplete(result, fails, passed);
        }
        return result;
    }

    private static TextView textView(Object target, Field field) {
        try {
            field.setAccessible(true);
            Object value = field.get(target);
            return value instanceof TextView ? (TextView) value : null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
