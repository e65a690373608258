/*
 * Makes RSA sharing key pairs and copies files. Each key is wrapped in EncodedKey, which turns it
 * into Base64 text only when encoded is called.
 */
package unnamed;

import android.util.Base64;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPairGenerator;

/** Key and file helpers of the v5 sync. */
public final class CommonUtils {

    private CommonUtils() {}

    /** A fresh 2048-bit RSA sharing key pair. */
    public static SharingKeyPair generateKeyPair() throws GeneralSecurityException {
        // Throws GeneralSecurityException, as NoSuchAlgorithmException, if no provider offers RSA.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        java.security.KeyPair pair = generator.generateKeyPair();
        // The public and private halves are wrapped separately so each can be encoded on its own.
        return new SharingKeyPair(new EncodedKey(pair.getPublic()), new EncodedKey(pair.getPrivate()));
    }

    public static void copyFile(File from, File to) throws IOException {
        // Guava copies every byte of from into to, replacing what to held.
        Files.copy(from, to);
    }

    public static final class SharingKeyPair {
        public final EncodedKey publicKey;
        public final EncodedKey privateKey;

        SharingKeyPair(EncodedKey publicKey, EncodedKey privateKey) {
            this.publicKey = publicKey;
            this.privateKey = privateKey;
        }

        public EncodedKey getPublicKey() {
            return publicKey;
        }

        public EncodedKey getPrivateKey() {
            return privateKey;
        }
    }

    /** A key as Base64 text of its standard encoding (X.509 for public, PKCS#8 for private keys). */
    public static final class EncodedKey {
        public final Key key;

        EncodedKey(Key key) {
            this.key = key;
        }

        public String encoded() {
            // NO_WRAP keeps the text on one line, without the line breaks Base64.DEFAULT inserts.
            return Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
        }
    }
}
