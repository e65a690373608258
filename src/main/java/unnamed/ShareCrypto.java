package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The v5 share envelope's crypto (ShareSyncManager): a fresh AES key per payload encrypts the body
 * (AES-CBC, the IV and ciphertext in Base64 joined by a dot), and the receiver's RSA sharing key
 * wraps that key. Sharing keys are stored as the Base64 text of their X.509 / PKCS#8 encoding
 * (CommonUtils.EncodedKey).
 */
public final class ShareCrypto {

    private ShareCrypto() {
    }

    /** A new 256-bit AES key as Base64 text. */
    public static String generateKey() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    public static String encryptBody(String body, String key) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(body.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(iv, Base64.NO_WRAP) + "." + Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decryptBody(String payload, String key) throws GeneralSecurityException {
        String[] parts = payload.split("\\.");
        if (parts.length != 2) {
            throw new GeneralSecurityException("Malformed share payload");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"),
                new IvParameterSpec(Base64.decode(parts[0], Base64.NO_WRAP)));
        return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /** Unwraps a payload key (Base64 of its RSA/PKCS#1 encryption) with the stored private key text. */
    public static String decryptKey(String encryptedKey, byte[] privateKey) throws GeneralSecurityException {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(decodeKeyText(privateKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.decode(encryptedKey, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    public static PublicKey toPublicKey(byte[] publicKey) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodeKeyText(publicKey)));
    }

    /** The DER bytes of a key stored as Base64 text; PEM armour and line breaks are allowed. */
    private static byte[] decodeKeyText(byte[] text) throws GeneralSecurityException {
        String base64 = new String(text, StandardCharsets.US_ASCII).replaceAll("-----[A-Z ]+-----|\\s", "");
        try {
            return Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Key is not Base64 text", e);
        }
    }
}
