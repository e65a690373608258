/*
 * Wraps an Android SharedPreferences so stored values are kept encrypted, in one of two schemes
 * picked by the constructor. Mode 0 leaves keys readable and encrypts each value with
 * PBEWithMD5AndDES, salted with the device's android_id, and caches ciphertext-to-plaintext pairs.
 * Mode 1 stores every key as a Base64 SHA-256 hash, hands values to a Cryptor, and caches
 * plaintext-to-ciphertext pairs in a bidirectional map so that both directions are lookups. Typed
 * getters read the stored string, decrypt it and parse it; edit returns an EncryptingEditor bound
 * to this instance for writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import com.google.common.collect.HashBiMap;
import com.dalmetix.android.app.App;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class EncryptedSharedPreferences2 implements SharedPreferences {
    /**
     * Password for every mode-0 key derivation; changing it leaves previously stored mode-0 values
     * undecryptable.
     */
    public static final char[] passwordChars = {'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'};
    public final SharedPreferences delegate;
    /**
     * An App in mode 0, read for its content resolver to fetch android_id, and a Cryptor in mode
     * 1; methods cast it by mode, so the wrong type would throw ClassCastException.
     */
    public final Object host;
    /**
     * Memo of crypto results: a HashMap from Base64 ciphertext to plaintext in mode 0, a HashBiMap
     * from plaintext to ciphertext in mode 1. Nothing in this class removes entries, so it grows
     * with each distinct value seen.
     */
    public final AbstractMap cache;
    public final int mode; // 0 = plain keys with PBE-encrypted values, 1 = hashed keys with values encrypted by the cryptor

    public EncryptedSharedPreferences2(App app, SharedPreferences sharedPreferences) {
        this.mode = 0;
        this.cache = new HashMap();
        this.delegate = sharedPreferences;
        this.host = app;
    }

    public EncryptedSharedPreferences2(Context context, String str, Cryptor cryptor) {
        this.mode = 1;
        // The bidirectional map lets decryptValue find a ciphertext through inverse() while
        // encryptValue looks up by plaintext.
        this.cache = HashBiMap.create();
        this.host = cryptor;
        // Opens the named preferences file with mode 0, MODE_PRIVATE.
        this.delegate = context.getSharedPreferences(str, 0);
    }

    public final boolean contains(String str) {
        switch (this.mode) {
            case 0:
                return this.delegate.contains(str);
            default:
                // Keys exist on disk only as hashes, so the caller's key must be hashed the same
                // way before the lookup.
                String hashKey = hashKey(str);
                return this.delegate.contains(hashKey);
        }
    }

    public final SharedPreferences.Editor edit() {
        // The two EncryptingEditor constructor overloads give the editor the scheme that matches
        // this instance's mode.
        switch (this.mode) {
            case 0:
                return new EncryptingEditor(this);
            default:
                return new EncryptingEditor(this, (byte) 0);
        }
    }

    /**
     * Both modes throw; in mode 1 the stored names are one-way hashes, so the original keys could
     * not be returned anyway.
     */
    public final Map getAll() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException("Operation Not Supported!");
        }
    }

    /**
     * Typed values are stored as encrypted strings; a missing key or a mode-0 decryption failure
     * returns the default. Boolean.parseBoolean yields false for any text other than "true" in any
     * case, so it never throws.
     */
    public final boolean getBoolean(String str, boolean z) {
        switch (this.mode) {
            case 0:
                String string = this.delegate.getString(str, null);
                if (string != null) {
                    String decryptKey = decryptKey(string);
                    if (decryptKey != null) {
                        return Boolean.parseBoolean(decryptKey);
                    }
                }
                return z;
            default:
                // Mode 1 goes through getString so key hashing and the PINv2 flag are handled in
                // one place.
                String string2 = getString(str, null);
                return string2 != null ? Boolean.parseBoolean(string2) : z;
        }
    }

    /**
     * Float.parseFloat throws NumberFormatException when the decrypted text is not a number,
     * rather than returning the default.
     */
    public final float getFloat(String str, float f) {
        switch (this.mode) {
            case 0:
                String string = this.delegate.getString(str, null);
                if (string != null) {
                    String decryptKey = decryptKey(string);
                    if (decryptKey != null) {
                        return Float.parseFloat(decryptKey);
                    }
                }
                return f;
            default:
                String string2 = getString(str, null);
                return string2 != null ? Float.parseFloat(string2) : f;
        }
    }

    /**
     * Decrypted text must be a plain integer: "12" gives 12, while "12.0" or an out-of-range value
     * throws NumberFormatException.
     */
    public final int getInt(String str, int i) {
        switch (this.mode) {
            case 0:
                String string = this.delegate.getString(str, null);
                if (string != null) {
                    String decryptKey = decryptKey(string);
                    if (decryptKey != null) {
                        return Integer.parseInt(decryptKey);
                    }
                }
                return i;
            default:
                String string2 = getString(str, null);
                return string2 != null ? Integer.parseInt(string2) : i;
        }
    }

    /**
     * Same flow as getInt, parsed with Long.parseLong, which throws on non-numeric text.
     */
    public final long getLong(String str, long j) {
        switch (this.mode) {
            case 0:
                String string = this.delegate.getString(str, null);
                if (string != null) {
                    String decryptKey = decryptKey(string);
                    if (decryptKey != null) {
                        return Long.parseLong(decryptKey);
                    }
                }
                return j;
            default:
                String string2 = getString(str, null);
                return string2 != null ? Long.parseLong(string2) : j;
        }
    }

    public final String getString(String str, String str2) {
        switch (this.mode) {
            case 0:
                String string = this.delegate.getString(str, null);
                // A value that fails to decrypt gives null here and therefore the default, the
                // same as a missing key.
                String decrypted = string != null ? decryptKey(string) : null;
                return decrypted != null ? decrypted : str2;
            default:
                String hashKey = hashKey(str);
                String string2 = this.delegate.getString(hashKey, null);
                // Only the key named PINv2 passes true to the Cryptor; every other key passes
                // false.
                return string2 != null ? decryptValue(string2, "PINv2".equals(str)) : str2;
        }
    }

    /**
     * In mode 0 each element is decrypted on its own; an element that fails adds null to the
     * returned set.
     */
    public final Set getStringSet(String str, Set set) {
        switch (this.mode) {
            case 0:
                Set stringSet = this.delegate.getStringSet(str, null);
                if (stringSet == null) {
                    return set;
                }
                HashSet hashSet = new HashSet();
                Iterator it = stringSet.iterator();
                while (it.hasNext()) {
                    hashSet.add(decryptKey((String) it.next()));
                }
                return hashSet;
            default:
                String hashKey = hashKey(str);
                Set stringSet2 = this.delegate.getStringSet(hashKey, null);
                // An absent key returns the caller's default untouched; otherwise a new HashSet
                // replaces the local reference, so the caller's set is never modified.
                if (stringSet2 != null) {
                    HashSet hashSet2 = new HashSet();
                    set = hashSet2;
                    Iterator it2 = stringSet2.iterator();
                    while (it2.hasNext()) {
                        hashSet2.add(decryptValue((String) it2.next(), "PINv2".equals(str)));
                    }
                }
                return set;
        }
    }

    /**
     * Listeners receive the stored key names, which in mode 1 are hashes rather than the names
     * given to the editor.
     */
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        switch (this.mode) {
            case 0:
                this.delegate.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                return;
            default:
                this.delegate.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                return;
        }
    }

    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        switch (this.mode) {
            case 0:
                this.delegate.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                return;
            default:
                this.delegate.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
                return;
        }
    }

    /**
     * Decrypts a mode-0 Base64 value, answering from the cache when this ciphertext was seen
     * before. Otherwise it derives the key from passwordChars, uses the UTF-8 bytes of android_id
     * as salt with 20 iterations, decrypts, and caches ciphertext to plaintext. Any exception,
     * such as bad Base64 or a padding error, is logged and returns null, which callers treat as
     * absent.
     */
    public String decryptKey(String str) {
        if (str == null) {
            return null;
        }
        HashMap map = (HashMap) this.cache;
        try {
            if (map.containsKey(str)) {
                return (String) map.get(str);
            }
            byte[] decode = Base64.decode(str, 0);
            // BouncyCastle is passed only to the key factory; Cipher.getInstance picks from the
            // installed providers.
            SecretKey generateSecret = SecretKeyFactory.getInstance("PBEWithMD5AndDES", new BouncyCastleProvider()).generateSecret(new PBEKeySpec(passwordChars));
            Cipher instance = Cipher.getInstance("PBEWithMD5AndDES");
            // Mode 2 is Cipher.DECRYPT_MODE; salt and iteration count must match encryptKey or
            // decryption fails.
            instance.init(2, generateSecret, new PBEParameterSpec(Settings.Secure.getString(((App) this.host).getContentResolver(), "android_id").getBytes(StandardCharsets.UTF_8), 20));
            String str2 = new String(instance.doFinal(decode), StandardCharsets.UTF_8);
            map.put(str, str2);
            return str2;
        } catch (Exception e) {
            Logger2.logError(e);
            return null;
        }
    }

    /**
     * Decrypts a mode-1 value through the Cryptor, first checking the cache's inverse view for
     * this ciphertext, then records plaintext to ciphertext. Only the encoding exception is
     * caught, so Cryptor failures reach the caller.
     */
    public String decryptValue(String str, boolean z) {
        String str2;
        if (str == null) {
            return null;
        }
        HashBiMap map = (HashBiMap) this.cache;
        try {
            if (map.containsValue(str)) {
                str2 = (String) map.inverse().get(str);
            } else {
                System.currentTimeMillis();
                byte[] decrypt = ((Cryptor) this.host).decrypt(str, z);
                str2 = new String(decrypt, "UTF-8");
                // If this plaintext was already cached with another ciphertext, put replaces that
                // pair, keeping the map one-to-one.
                map.put(str2, str);
            }
            return str2;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Encrypts a mode-0 value to no-wrap Base64. The cache is keyed by ciphertext, so a repeated
     * plaintext is found by scanning entries for a matching value, linear in cache size. A new
     * plaintext is encrypted with the same password, android_id salt and 20 iterations as
     * decryptKey and cached; with a fixed salt, equal plaintexts give equal ciphertexts.
     * Exceptions are logged and give null.
     */
    public static String encryptKey(EncryptedSharedPreferences2 prefs, String str) {
        String str2 = null;
        if (str == null) {
            return null;
        }
        HashMap map = (HashMap) prefs.cache;
        try {
            if (map.containsValue(str)) {
                for (Object obj : map.keySet()) {
                    if (str.equals(map.get(obj))) {
                        return (String) obj;
                    }
                }
            } else {
                byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
                SecretKey generateSecret = SecretKeyFactory.getInstance("PBEWithMD5AndDES", new BouncyCastleProvider()).generateSecret(new PBEKeySpec(passwordChars));
                Cipher instance = Cipher.getInstance("PBEWithMD5AndDES");
                instance.init(1, generateSecret, new PBEParameterSpec(Settings.Secure.getString(((App) prefs.host).getContentResolver(), "android_id").getBytes(StandardCharsets.UTF_8), 20));
                // Flag 2 is Base64.NO_WRAP, so the stored string has no line breaks; mode 1 is
                // Cipher.ENCRYPT_MODE.
                String str3 = new String(Base64.encode(instance.doFinal(bytes), 2), StandardCharsets.UTF_8);
                map.put(str3, str);
                return str3;
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return str2;
    }

    /**
     * Encrypts a mode-1 value through the Cryptor. For ordinary keys a cached ciphertext is reused
     * and new ones are cached; when z is true, as for PINv2, the cache is neither read nor
     * written, so each call asks the Cryptor again.
     */
    public static String encryptValue(EncryptedSharedPreferences2 prefs, String str, boolean z) {
        String str2;
        if (str == null) {
            return null;
        }
        HashBiMap map = (HashBiMap) prefs.cache;
        try {
            if (!z && map.containsKey(str)) {
                str2 = (String) map.get(str);
            } else {
                System.currentTimeMillis();
                byte[] bytes = str.getBytes("UTF-8");
                str2 = ((Cryptor) prefs.host).encrypt(z, bytes);
                if (!z) {
                    map.put(str, str2);
                }
            }
            return str2;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Turns a preference name into its mode-1 storage key: SHA-256 of the UTF-8 bytes, Base64
     * without wrapping. The 32-byte digest always encodes to 44 characters ending in one '='. A
     * null name throws NullPointerException.
     */
    public static String hashKey(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(str.getBytes("UTF-8"));
            return new String(Base64.encode(digest, 2), "UTF-8");
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }
}
