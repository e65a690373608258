/*
 * Stores each value encrypted with AES-GCM under a key-store key that is created on first use. The
 * stored form is the IV followed by the ciphertext, as Base64 text under "secure_" plus the key.
 * put writes this form and get reverses it. Both wrap any crypto or decoding failure in an
 * IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Secrets (the master password of each account) kept in the app's preferences, encrypted with an
 * AES key of the Android key store. The store used where encrypted shared preferences can't be
 * opened, and the one older versions saved the password in.
 */
public final class KeyStoreSecureStore implements Store {
    /**
     * One key under this alias serves every entry; secretKey creates it only when the key store
     * does not already hold it.
     */
    private static final String KEY_ALIAS = "secure_store";
    private static final String PREFIX = "secure_";
    /**
     * GCM's 12-byte IV leads every stored value, and get splits the bytes at this offset.
     */
    private static final int IV_LENGTH = 12;

    public final Context context;
    public final PreferenceStore preferences;

    public KeyStoreSecureStore(Context context, PreferenceStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void put(String key, String value) {
        // A null value counts as a removal rather than being encrypted.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is given here, so the cipher produces a new one for each encryption, which is
            // read back below with getIV.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey());
            // The output includes a 16-byte tag. For example, "abc" gives 3 + 16 = 19 bytes, which
            // makes 31 bytes once the IV is added and 44 Base64 characters.
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] stored = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(cipher.getIV(), 0, stored, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, stored, IV_LENGTH, encrypted.length);
            // NO_WRAP keeps the text on a single line; get decodes it with the same flag.
            preferences.putString(PREFIX + key, Base64.encodeToString(stored, Base64.NO_WRAP));
        } catch (Exception e) {
            throw new IllegalStateException("secure store write failed", e);
        }
    }

    @Override
    public String get(String key) {
        String stored = preferences.getSharedPreferences().getString(PREFIX + key, null);
        if (stored == null) {
            // A key that was never written reads as null, without touching the key store.
            return null;
        }
        try {
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The tag length of 128 bits and the IV taken from the first 12 bytes must match what
            // put wrote; a different key or altered bytes make doFinal fail.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, bytes, 0, IV_LENGTH));
            return new String(cipher.doFinal(bytes, IV_LENGTH, bytes.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("secure store read failed", e);
        }
    }

    /** The password an older version saved for the account. */
    public String readPassword(String email) {
        // The email is used directly as the key, so this reads "secure_" plus the email.
        return get(email);
    }

    @Override
    public void remove(String key) {
        preferences.putString(PREFIX + key, null);
    }

    private static SecretKey secretKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android key store must be loaded, with a null parameter, before its aliases can be
        // queried.
        keyStore.load(null);
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // The key is limited to GCM with no padding, the same transformation that put and get
        // request.
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
