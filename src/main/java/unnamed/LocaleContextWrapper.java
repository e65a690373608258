/*
 * Abstract ContextWrapper built without a base context; it records the default Locale once, when
 * the class loads.
 */
package unnamed;

import android.content.ContextWrapper;

import java.util.Locale;

public abstract class LocaleContextWrapper extends ContextWrapper {
   public static Locale defaultLocale = Locale.getDefault();

   protected LocaleContextWrapper() {
      super(null);
   }
}
