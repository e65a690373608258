/*
 * Supplies the app's icon font as an IconFont: a name-to-character table over every IconFont.Icon
 * constant, and a Typeface loaded from the bundled font asset. Both are kept in static fields and
 * built by the first constructor call. Later instances reuse them. Each instance holds the cached
 * typeface and a fixed prefix. getIcon resolves a key to its constant by upper-casing it with the
 * root locale.
 */
package unnamed;

import java.util.Arrays;

import android.graphics.Typeface;

import com.dalmetix.android.app.App;
import com.dalmetix.android.ui.base.IconFont;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** The app icon font as the iconics registry holds it (IconFont with the name-to-character map built once). */
public final class IconFontRegistry extends IconFont {

    public static IconFontRegistry instance;

    public static Typeface typeface;

    public final Typeface iconTypeface;

    public final String fontPrefix;

    public Map icons;

    /**
     * Shared by all instances and filled only while still null; as a LinkedHashMap it keeps the
     * declaration order of the Icon constants.
     */
    public static LinkedHashMap iconCharacters;

    public IconFontRegistry() {
        if (iconCharacters == null) {
            Iterable entries = Arrays.asList(IconFont.Icon.values());
            // Sizes the map so every constant fits under the default 0.75 load factor without a
            // resize; e.g. 9 constants give 9 * 4 / 3 + 1 = 13, which is raised to the floor of
            // 16.
            int capacity = IconFont.Icon.values().length * 4 / 3 + 1;
            if (capacity < 16) {
                capacity = 16;
            }

            LinkedHashMap characters = new LinkedHashMap<>(capacity);

            for (Object o : entries) {
                IconFont.Icon icon = (IconFont.Icon) o;

                characters.put(icon.name(), icon.getCharacter());
            }

            iconCharacters = characters;
        }

        fontPrefix = "FPB";

        Iterable iconEntries = Arrays.asList(IconFont.Icon.values());

        Iterator iterator = iconEntries.iterator();

        ArrayList names = new ArrayList<>(IconFont.Icon.values().length);

        while (iterator.hasNext()) {
            Object item = iterator.next();

            IconFont.Icon icon = (IconFont.Icon) item;

            names.add(icon.name());
        }

        // Reuses the static typeface when set, so the font asset is loaded only for the first
        // instance.
        Object o = typeface;

        if (o == null) {
            App app = App.instance;
            Typeface font = Typeface.createFromAsset(AppComponentProvider.getContext().getAssets(), "fonts/passboss-icons.ttf");
            typeface = font;
            Intrinsics.checkNotNullExpressionValue(font, "also(...)");
            o = font;
        }

        iconTypeface = (Typeface) o;
    }

    @Override
    public IconFont.Icon getIcon(String key) {
        Intrinsics.checkNotNullParameter(key, "key");

        Locale locale = Locale.ROOT;

        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");

        // Upper-cases with the root locale. valueOf throws IllegalArgumentException when no
        // constant has exactly that name.
        String upperCase = key.toUpperCase(locale);

        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");

        return IconFont.Icon.valueOf(upperCase);
    }

}
