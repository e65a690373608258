/*
 * Stores one string per email address in an encrypted SharedPreferences file named
 * encrypted_prefs, with a master key kept in the Android keystore. Entry names use deterministic
 * AES256-SIV encryption, so the same email always maps to the same stored name, and values use
 * AES256-GCM.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class EncryptedPreferenceStore implements Store {
    public final SharedPreferences preferences;

    /**
     * Throws IOException or GeneralSecurityException when the master key or the encrypted file
     * cannot be set up, so no instance exists without working encryption.
     */
    public EncryptedPreferenceStore(Context context) throws IOException, GeneralSecurityException {
        MasterKey masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
        SharedPreferences create = EncryptedSharedPreferences.create(context, "encrypted_prefs", masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.preferences = create;
    }

    @Override
    public void remove(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // Writing null removes the entry; apply updates memory at once and writes to disk
        // asynchronously.
        preferences.edit().putString(email, null).apply();
    }

    @Override
    public void put(String email, String key) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(key, "key");
        preferences.edit().putString(email, key).apply();
    }

    @Override
    public String get(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // Returns null when nothing is stored for this email.
        return preferences.getString(email, null);
    }
}
