/*
 * Stands in for eu.inmite android-form-validations' @RegExp (not served by Maven Central):
 * FormValidator fails the annotated text view unless its whole text matches the expression.
 */
package eu.inmite.android.lib.validations.form.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RegExp {
    /** The expression the whole text must match. */
    String value();

    /** String resource of the message shown when the field fails. */
    int messageId();

    /** Failures are reported in ascending order. */
    int order() default 1000;
}
