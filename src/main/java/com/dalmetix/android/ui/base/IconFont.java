/*
 * Supplies the app's icon font to the Iconics library: IconFont answers the ITypeface queries, and
 * Icon lists every glyph with its character code. Iconics matches icon names by the "FPB" mapping
 * prefix, which begins every Icon constant name, and getIcon turns a name back into a constant.
 * The Typeface is read once from a bundled TTF asset and kept in a static field, so all IconFont
 * instances share it. Each Icon returns one lazily created IconFont as its typeface. Metadata such
 * as author, URL and license is left empty.
 */
package com.dalmetix.android.ui.base;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.dalmetix.android.app.App;

import com.dalmetix.android.utils.Utils;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IconFont implements ITypeface {

    /**
     * Shared by every instance; it is null until getRawTypeface first runs and is never released
     * after that.
     */
    public static Typeface typeface;

    @Override
    @NonNull
    public String getMappingPrefix() {
        return "FPB";
    }

    @Override
    @NonNull
    public Typeface getRawTypeface() {
        // The font is loaded on first use through the application's AssetManager, and later calls
        // return the same Typeface object.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/passboss-icons.ttf");
        }

        return typeface;
    }

    /**
     * Unlike getRawTypeface, this never loads the font, so it returns null while getRawTypeface
     * has not yet run.
     */
    public static Typeface getLoadedTypeface() {
        return typeface;
    }

    @Override
    @NonNull
    public IIcon getIcon(@NonNull String name) {
        // The lookup is case-insensitive and takes the full constant name, prefix included:
        // "fpb_lock" becomes "FPB_LOCK" and yields FPB_LOCK. Locale.ROOT keeps the upper-casing
        // the same on any device language. An unknown name makes Enum.valueOf throw
        // IllegalArgumentException instead of returning null.
        return Icon.valueOf(name.toUpperCase(Locale.ROOT));
    }

    /** The font is read from the assets (see getRawTypeface), not from a font resource. */
    @Override
    public int getFontRes() {
        return 0;
    }

    @Override
    @NonNull
    public Map<String, Character> getCharacters() {
        // A new map is built on each call, keyed by constant name. FPB_DOC and FPB_NOTE share a
        // code, as do FPB_GROUP and FPB_SHARE, so two keys can map to the same glyph.
        Map<String, Character> characters = new HashMap<>();
        for (Icon icon : Icon.values()) {
            characters.put(icon.name(), icon.character);
        }
        return characters;
    }

    @Override
    @NonNull
    public String getFontName() {
        return "passboss-icons";
    }

    @Override
    @NonNull
    public String getVersion() {
        return "1";
    }

    @Override
    public int getIconCount() {
        return Icon.values().length;
    }

    @Override
    @NonNull
    public List<String> getIcons() {
        // Names come out in declaration order, the same order as Icon.values().
        List<String> names = new ArrayList<>();
        for (Icon icon : Icon.values()) {
            names.add(icon.name());
        }
        return names;
    }

    @Override
    @NonNull
    public String getAuthor() {
        return "";
    }

    @Override
    @NonNull
    public String getUrl() {
        return "";
    }

    @Override
    @NonNull
    public String getDescription() {
        return "";
    }

    @Override
    @NonNull
    public String getLicense() {
        return "";
    }

    @Override
    @NonNull
    public String getLicenseUrl() {
        return "";
    }

    /**
     * Each constant pairs a markup name with a character code in the font; the code is fixed in
     * the constructor and never changes.
     */
    public enum Icon implements IIcon {
        FPB_ACCOUNT('\ue920'),
        FPB_ACCOUNT_MULTIPLE('\ue922'),
        FPB_ADD('\ue959'),
        FPB_ADDRESS('\ue95d'),
        FPB_ANDROID('\uef1f'),
        FPB_APPLE('\uef1d'),
        FPB_BACKUP('\uec7b'),
        FPB_BANK('\ue967'),
        FPB_BELL('\uea58'),
        FPB_BRUSH('\ue946'),
        FPB_CALL('\ue935'),
        FPB_CHECK_MARK('\ued6f'),
        FPB_COMPANY('\ue962'),
        FPB_COPY('\ue9c7'),
        FPB_CREDIT_CARD('\ue96a'),
        FPB_DELETE('\ue923'),
        FPB_DOC('\ue910'),
        FPB_DOTS_VERTICAL('\uec5c'),
        FPB_EMAIL('\ue934'),
        FPB_EMERGENCY('\uea1b'),
        FPB_ENTER('\ued76'),
        // FPB_EDIT and FPB_HISTORY have no known glyph in the icon font: their codes are unused
        // private-use ones, so they draw whatever the shipped font holds there.
        FPB_EDIT('\ue9ac'),
        FPB_EYE('\uecb2'),
        FPB_EYE_OFF('\uecb3'),
        FPB_FIREWORKS('\ue932'),
        FPB_FOLDER('\ue9db'),
        FPB_FOLDER_UP('\uedcd'),
        FPB_GROUP('\ue91d'),
        FPB_HELP('\ue925'),
        FPB_HISTORY('\ue94d'),
        FPB_IDENTITY('\ue921'),
        FPB_KEY('\ue928'),
        FPB_LOCK('\ue92a'),
        FPB_NAME('\ue961'),
        FPB_NOTE('\ue910'),
        FPB_NOTIFICATION('\ued52'),
        FPB_PASSWORD_GENERATOR('\ue92f'),
        FPB_PHONE('\ue960'),
        FPB_PLUS('\ued5d'),
        FPB_PROFILE('\ue904'),
        FPB_SECURITY_SCORE('\ue977'),
        FPB_SHIELD('\ue958'),
        FPB_SETTINGS('\ueb5f'),
        FPB_STAR('\uece2'),
        FPB_SHARE('\ue91d'),
        FPB_SHARED_FOLDERS('\ueee0'),
        FPB_SPHERE('\uec91'),
        FPB_TAG('\ue91a'),
        FPB_QUESTION('\ued55'),
        FPB_WALLET('\ue91b'),
        FPB_WINDOWS('\uef21'),
        FPB_USER('\ue91c'),
        FPB_UPDATE('\uedaa'),
        FPB_UPGRADE_1('\ue93b'),
        FPB_UPGRADE_2('\ue945'),
        FPB_UPGRADE_3('\ue90e'),
        FPB_UPGRADE_4('\ue909'),
        FPB_UPGRADE_5('\ue944'),
        FPB_UPGRADE_6('\ue93f'),
        FPB_UPGRADE('\ue933');

        public final char character;
        /**
         * One IconFont shared by all constants, created on the first getTypeface call.
         */
        public static ITypeface typeface;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @NonNull
        public String getFormattedName() {
            // Wraps the constant name in braces, so FPB_KEY gives "{FPB_KEY}".
            return "{" + name() + "}";
        }

        @NonNull
        public String getName() {
            return name();
        }

        /** This icon as a drawable in the given color and size resources. */
        @NonNull
        public IconicsDrawable create(@NonNull Context context, int colorRes, int sizeRes) {
            return Utils.createIconDrawable(context, this, colorRes, sizeRes);
        }

        @NonNull
        @Override
        public ITypeface getTypeface() {
            if (typeface == null) {
                typeface = new IconFont();
            }

            return typeface;
        }

    }

}
