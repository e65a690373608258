package unnamed;

import java.util.Locale;

/** The locale the app shows its texts in (the language chosen in the general settings). */
public final class LocaleSupport {
    public static Locale currentLocale = Locale.getDefault();

    private LocaleSupport() {
    }
}
