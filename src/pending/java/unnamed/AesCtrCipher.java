/*
 * Encrypts or decrypts a byte range with AES in counter mode, using one Cipher per thread from
 * cipherPool. The constructor checks FIPS compatibility, key size and IV size; process then builds
 * the counter block from the leading ivSize bytes of associatedData, initialises the pooled Cipher
 * and writes output of exactly the input's length.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher implements CipherPrimitive {
    public static final TinkFipsUtil.AlgorithmFipsCompatibility fipsCompatibility = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
    public static final CipherThreadLocal cipherPool = new CipherThreadLocal(0);
    public final int blockSize;
    public final SecretKeySpec keySpec;
    public final int ivSize;

    public AesCtrCipher(byte[] key, int ivSize) throws GeneralSecurityException {
        // Construction fails when the FIPS compatibility check reports the algorithm unusable.
        if (!fipsCompatibility.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
        }
        AesKeyValidator.validateKeySize(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
        // Block size is read from the pooled Cipher; with AES's 16-byte block, ivSize must lie
        // between 12 and 16.
        this.blockSize = ((Cipher) cipherPool.get()).getBlockSize();
        if (ivSize < 12 || ivSize > this.blockSize) {
            throw new GeneralSecurityException("invalid IV size");
        }
        this.ivSize = ivSize;
    }

    /**
     * associatedData must hold at least ivSize bytes or arraycopy throws, and output needs length
     * free bytes from outputOffset.
     */
    public final void process(byte[] plaintext, int offset, int length, byte[] output, int outputOffset, byte[] associatedData, boolean b) throws GeneralSecurityException {
        Cipher cipher = (Cipher) cipherPool.get();
        // The counter block starts with the first ivSize bytes; the rest stays zero.
        byte[] ivbuf = new byte[this.blockSize];
        System.arraycopy(associatedData, 0, ivbuf, 0, this.ivSize);
        IvParameterSpec iv = new IvParameterSpec(ivbuf);

        SecretKeySpec keySpec = this.keySpec;
        // b true selects ENCRYPT_MODE (1), false DECRYPT_MODE (2); in CTR both XOR the same
        // keystream.
        if (b) {
            cipher.init(1, keySpec, iv);
        } else {
            cipher.init(2, keySpec, iv);
        }

        // CTR adds no padding, so a correct call writes exactly length bytes.
        int written = cipher.doFinal(plaintext, offset, length, output, outputOffset);
        if (written != length) {
            throw new GeneralSecurityException("stored output's length does not match input's length");
        }
    }
}
