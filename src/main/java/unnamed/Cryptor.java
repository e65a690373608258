/*
 * Encrypts bytes into, and decrypts them from, a text token of three Base64 parts joined by dots:
 * salt, IV and AES-CBC ciphertext with PKCS5 padding. The AES key comes from the stored password
 * and the token's own salt through PBKDF2 with HMAC-SHA256, giving 128 bits. The mode field picks
 * the derivation: 0 uses the V1 path, where a boolean argument chooses 3000 or 1000 iterations,
 * and any other mode uses 30000. A token decrypts only with the same password, mode and, for mode
 * 0, the same boolean that produced it. Every call shares one Cipher and locks it around each init
 * and doFinal pair.
 */
package unnamed;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

public final class Cryptor {

    /**
     * Fixed at construction. encrypt and decrypt branch on it on every call, so both ends must be
     * built with the same value.
     */
    public final int mode;
    public final String password;
    /**
     * Shared by all threads that use this object. Every use sits inside synchronized(cipher)
     * because init and doFinal change its state and must run as one unit.
     */
    public final Cipher cipher;

    public Cryptor(String password, int mode) {
        this.mode = mode;
        this.password = password;
        try {
            this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // The checked lookup failures become an unchecked exception, so a failed lookup throws
            // instead of leaving cipher unset.
            throw new IllegalStateException("Unable to initialize cipher, mode might not be supported");
        }
    }

    /**
     * Only the mode 0 path uses force, where it selects the iteration count. Other modes ignore
     * it.
     */
    public final byte[] decrypt(String string, boolean force) {
        if (mode == 0) {
            return decryptV1(string, force);
        }

        // The Base64 alphabet has no dot, so a well-formed token splits into exactly three parts.
        // Any other count is rejected before any decoding.
        String[] split = string.split("\\.");
        if (split.length != 3) {
            throw new IllegalArgumentException("Malformed data string");
        }

        byte[] salt = Base64.decode(split[0], Base64.NO_WRAP);
        byte[] iv = Base64.decode(split[1], Base64.NO_WRAP);
        byte[] data = Base64.decode(split[2], Base64.NO_WRAP);

        // Key derivation runs outside the lock, so concurrent calls wait for each other only
        // during the cipher step.
        byte[] key = deriveStrongKey(salt);
        synchronized (cipher) {
            try {
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                return cipher.doFinal(data);
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                // A wrong password, mode or flag usually surfaces here as a padding failure, which
                // is passed on only by its message.
                throw new IllegalStateException(e.getMessage());
            }
        }
    }

    /**
     * Same parsing and decryption as decrypt. The only difference is that the key comes from
     * deriveKey, with the flag setting the iteration count.
     */
    private final byte[] decryptV1(String string, boolean password) {
        String[] split = string.split("\\.");
        if (split.length != 3) {
            throw new IllegalArgumentException("Malformed data string");
        }

        byte[] salt = Base64.decode(split[0], Base64.NO_WRAP);
        byte[] iv = Base64.decode(split[1], Base64.NO_WRAP);
        byte[] data = Base64.decode(split[2], Base64.NO_WRAP);

        byte[] key = deriveKey(password, salt);
        synchronized (cipher) {
            try {
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                return cipher.doFinal(data);
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                throw new IllegalStateException(e.getMessage());
            }
        }
    }

    public final String encrypt(boolean password, byte[] data) {
        if (mode == 0) {
            return encryptV1(password, data);
        }

        // A fresh random IV and salt are made for each call, so encrypting the same data twice
        // gives different tokens. Both are stored in the token in the clear so that decrypt can
        // rebuild the key.
        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[16];
        random.nextBytes(iv);

        byte[] salt = new byte[32];
        random.nextBytes(salt);

        byte[] key = deriveStrongKey(salt);
        synchronized (cipher) {
            try {
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                byte[] encrypted = cipher.doFinal(data);
                // The order salt, IV, ciphertext must match the indexes 0, 1 and 2 that decrypt
                // reads.
                return Base64.encodeToString(salt, Base64.NO_WRAP) + "." + Base64.encodeToString(iv, Base64.NO_WRAP) + "." + Base64.encodeToString(encrypted, Base64.NO_WRAP);
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                throw new IllegalStateException(e.getMessage());
            }
        }
    }

    private final String encryptV1(boolean password, byte[] data) {
        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[16];
        random.nextBytes(iv);

        byte[] salt = new byte[32];
        random.nextBytes(salt);

        byte[] key = deriveKey(password, salt);
        synchronized (cipher) {
            try {
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                byte[] encrypted = cipher.doFinal(data);
                return Base64.encodeToString(salt, Base64.NO_WRAP) + "." + Base64.encodeToString(iv, Base64.NO_WRAP) + "." + Base64.encodeToString(encrypted, Base64.NO_WRAP);
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                throw new IllegalStateException(e.getMessage());
            }
        }
    }

    public byte[] deriveStrongKey(byte[] salt) {
        byte[] passwordBytes = PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(password.toCharArray());
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA256Digest());
        // 30000 rounds over the password's UTF-8 bytes. The same salt and password always give the
        // same key.
        generator.init(passwordBytes, salt, 30000);
        // 128 is in bits, so the key is 16 bytes, which selects AES-128.
        return ((KeyParameter) generator.generateDerivedParameters(128)).getKey();
    }

    public byte[] deriveKey(boolean password, byte[] data) {
        byte[] passwordBytes = PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(this.password.toCharArray());
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA256Digest());
        // true gives 3000 rounds and false gives 1000. Decrypting with the other value derives a
        // different key.
        generator.init(passwordBytes, data, password ? 3000 : 1000);
        return ((KeyParameter) generator.generateDerivedParameters(128)).getKey();
    }
}
