/*
 * Runtime-visible annotation naming a Class, with nullSafe defaulting to true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassAdapter {
  Class value();

  boolean nullSafe() default true;
}
