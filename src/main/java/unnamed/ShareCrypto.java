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

/**
 * The hybrid encryption of share payloads: a fresh random key encrypts the payload (Cryptor,
 * AES-CBC with a key derived from it), and RSA with PKCS#1 v1.5 padding encrypts that key for the
 * receiver. Keys are X.509 (public) and PKCS#8 (private) encodings, as bytes or as Base64 text.
 */
public final class ShareCrypto {

    private static final String RSA = "RSA/ECB/PKCS1Padding";

    private ShareCrypto() {}

    public static String generateAesKey() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    public static String encryptAes(String text, String key) {
        return new Cryptor(key, 1).encrypt(false, text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decryptAes(String encrypted, String key) {
        return new String(new Cryptor(key, 1).decrypt(encrypted, false), StandardCharsets.UTF_8);
    }

    /** The key encrypted for the public key, as Base64 without line breaks. */
    public static String encryptWithPublicKey(String key, byte[] publicKey) throws GeneralSecurityException {
        PublicKey rsaKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der(publicKey)));
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.ENCRYPT_MODE, rsaKey);
        return Base64.encodeToString(cipher.doFinal(key.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** The DER bytes of a key given as DER, as Base64 text of it, or PEM-armoured. */
    private static byte[] der(byte[] key) {
        String text = new String(key, StandardCharsets.UTF_8).trim();
        if (text.startsWith("-----BEGIN")) {
            return Base64.decode(text.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", ""), Base64.DEFAULT);
        }
        if (text.matches("[A-Za-z0-9+/=\\s]+")) {
            return Base64.decode(text, Base64.DEFAULT);
        }
        return key;
    }

    public static String decryptWithPrivateKey(String encryptedKey, byte[] privateKey) throws GeneralSecurityException {
        PrivateKey rsaKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der(privateKey)));
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.DECRYPT_MODE, rsaKey);
        return new String(cipher.doFinal(Base64.decode(encryptedKey, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
