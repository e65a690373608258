/*
 * Implements SharedPreferences.Editor over an editor taken from the delegate of an
 * EncryptedSharedPreferences2, and transforms each write before staging it there. The final mode
 * field fixes one of two schemes for the object's whole life. Mode 0, set by the byte-marker
 * constructor, stores entries under EncryptedSharedPreferences2.hashKey of the key and runs values
 * through encryptValue. Mode 1, set by the single-argument constructor, keeps the key as given and
 * runs values through encryptKey. Numeric and boolean puts turn the value into its text first, so
 * every entry lands as a string or a string set, and nothing is stored until apply or commit runs
 * on the delegate editor.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class EncryptingEditor implements SharedPreferences.Editor {
    /**
     * Set in the constructor and never changed. Only 0 selects the hashed-key branches; any other
     * value falls into the default branches.
     */
    public final int mode;
    /**
     * All staged edits go to this editor, so this wrapper holds no pending state of its own.
     */
    public final SharedPreferences.Editor editor;
    /**
     * Held as the general SharedPreferences type, but each put casts it back to
     * EncryptedSharedPreferences2. Both constructors store only that type, so the cast holds.
     */
    public final SharedPreferences prefs;

    public EncryptingEditor(EncryptedSharedPreferences2 encryptedSharedPreferences2) {
        this.mode = 1;
        this.prefs = encryptedSharedPreferences2;
        this.editor = encryptedSharedPreferences2.delegate.edit();
    }

    @Override
    public final void apply() {
        // Both branches forward unchanged. The mode only matters for puts and remove.
        switch (this.mode) {
            case 0:
                this.editor.apply();
                return;
            default:
                this.editor.apply();
                return;
        }
    }

    @Override
    public final SharedPreferences.Editor clear() {
        // Clearing needs no key transform, so it wipes every delegate entry in either mode.
        switch (this.mode) {
            case 0:
                this.editor.clear();
                return this;
            default:
                this.editor.clear();
                return this;
        }
    }

    @Override
    public final boolean commit() {
        switch (this.mode) {
            case 0:
                return this.editor.commit();
            default:
                return this.editor.commit();
        }
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String str, boolean z) {
        switch (this.mode) {
            case 0:
                EncryptedSharedPreferences2 encryptedSharedPreferences2 = (EncryptedSharedPreferences2) this.prefs;
                // The last argument is true only when the plain key, not its hash, is exactly
                // "PINv2". For example, putBoolean("PINv2", true) stores the encrypted text of
                // "true" under hashKey("PINv2") with that flag set.
                this.editor.putString(EncryptedSharedPreferences2.hashKey(str), EncryptedSharedPreferences2.encryptValue(encryptedSharedPreferences2, Boolean.toString(z), "PINv2".equals(str)));
                return this;
            default:
                // Mode 1 leaves the key readable and transforms only the value.
                this.editor.putString(str, EncryptedSharedPreferences2.encryptKey((EncryptedSharedPreferences2) this.prefs, Boolean.toString(z)));
                return this;
        }
    }

    @Override
    public final SharedPreferences.Editor putFloat(String str, float value) {
        switch (this.mode) {
            case 0:
                EncryptedSharedPreferences2 encryptedSharedPreferences2 = (EncryptedSharedPreferences2) this.prefs;
                // Float.toString gives the shortest decimal text, so 1.5f is stored as the
                // transformed "1.5".
                this.editor.putString(EncryptedSharedPreferences2.hashKey(str), EncryptedSharedPreferences2.encryptValue(encryptedSharedPreferences2, Float.toString(value), "PINv2".equals(str)));
                return this;
            default:
                this.editor.putString(str, EncryptedSharedPreferences2.encryptKey((EncryptedSharedPreferences2) this.prefs, Float.toString(value)));
                return this;
        }
    }

    @Override
    public final SharedPreferences.Editor putInt(String str, int value) {
        switch (this.mode) {
            case 0:
                EncryptedSharedPreferences2 encryptedSharedPreferences2 = (EncryptedSharedPreferences2) this.prefs;
                // A reader must parse the stored text back. putInt("n", 42) stores the transformed
                // "42" under hashKey("n").
                this.editor.putString(EncryptedSharedPreferences2.hashKey(str), EncryptedSharedPreferences2.encryptValue(encryptedSharedPreferences2, Integer.toString(value), "PINv2".equals(str)));
                return this;
            default:
                this.editor.putString(str, EncryptedSharedPreferences2.encryptKey((EncryptedSharedPreferences2) this.prefs, Integer.toString(value)));
                return this;
        }
    }

    @Override
    public final SharedPreferences.Editor putLong(String str, long value) {
        switch (this.mode) {
            case 0:
                EncryptedSharedPreferences2 encryptedSharedPreferences2 = (EncryptedSharedPreferences2) this.prefs;
                this.editor.putString(EncryptedSharedPreferences2.hashKey(str), EncryptedSharedPreferences2.encryptValue(encryptedSharedPreferences2, Long.toString(value), "PINv2".equals(str)));
                return this;
            default:
                this.editor.putString(str, EncryptedSharedPreferences2.encryptKey((EncryptedSharedPreferences2) this.prefs, Long.toString(value)));
                return this;
        }
    }

    @Override
    public final SharedPreferences.Editor putString(String str, String str2) {
        switch (this.mode) {
            case 0:
                EncryptedSharedPreferences2 encryptedSharedPreferences2 = (EncryptedSharedPreferences2) this.prefs;
                // Unlike the numeric puts, the value is encrypted as given, with no text
                // conversion first.
                this.editor.putString(EncryptedSharedPreferences2.hashKey(str), EncryptedSharedPreferences2.encryptValue(encryptedSharedPreferences2, str2, "PINv2".equals(str)));
                return this;
            default:
                this.editor.putString(str, EncryptedSharedPreferences2.encryptKey((EncryptedSharedPreferences2) this.prefs, str2));
                return this;
        }
    }

    @Override
    public final SharedPreferences.Editor putStringSet(String str, Set set) {
        switch (this.mode) {
            case 0:
                EncryptedSharedPreferences2 encryptedSharedPreferences2 = (EncryptedSharedPreferences2) this.prefs;
                // The key is hashed once for the whole set, while each element is encrypted on its
                // own.
                String hashKey = EncryptedSharedPreferences2.hashKey(str);
                // A fresh set is built, so the caller's set is only read. An empty input stores an
                // empty set, and elements whose encrypted text is equal collapse into one entry.
                HashSet<String> hashSet = new HashSet<>();
                // Elements must be Strings. Any other element makes this loop throw
                // ClassCastException.
                for (String value : (Set<String>) set) {
                    hashSet.add(EncryptedSharedPreferences2.encryptValue(encryptedSharedPreferences2, value, "PINv2".equals(str)));
                }
                this.editor.putStringSet(hashKey, hashSet);
                return this;
            default:
                HashSet<String> hashSet2 = new HashSet<>();
                for (String value : (Set<String>) set) {
                    hashSet2.add(EncryptedSharedPreferences2.encryptKey((EncryptedSharedPreferences2) this.prefs, value));
                }
                this.editor.putStringSet(str, hashSet2);
                return this;
        }
    }

    @Override
    public final SharedPreferences.Editor remove(String str) {
        switch (this.mode) {
            case 0:
                // The key must be hashed the same way the mode 0 puts hash it, or the removal
                // would miss the stored entry.
                this.editor.remove(EncryptedSharedPreferences2.hashKey(str));
                return this;
            default:
                this.editor.remove(str);
                return this;
        }
    }

    // The byte parameter only selects the hashed-key mode.
    public EncryptingEditor(EncryptedSharedPreferences2 encryptedSharedPreferences2, byte marker) {
        this.mode = 0;
        this.prefs = encryptedSharedPreferences2;
        this.editor = encryptedSharedPreferences2.delegate.edit();
    }
}
