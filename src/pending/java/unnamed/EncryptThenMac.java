/*
 * Authenticated encryption built from a stream cipher and a MAC. Encryption prefixes a fresh
 * random IV to the ciphertext, computes the MAC over the associated data, the IV plus ciphertext,
 * and the data's bit length, then appends the tag. Decryption splits off the last tagLength bytes,
 * verifies them first, and only then strips the IV and decrypts. A null associated-data array is
 * treated as empty on both sides, so the two directions match. The cipher field is cast to
 * AesCtrCipher, so any other StreamCipher fails with a ClassCastException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class EncryptThenMac implements AuthenticatedCipher {
    public final StreamCipher cipher;
    public final MacVerifier mac;
    public final int tagLength;

    public EncryptThenMac(StreamCipher streamCipher, MacVerifier macVerifier, int i) {
        this.cipher = streamCipher;
        this.mac = macVerifier;
        this.tagLength = i;
    }

    @Override
    public final byte[] encrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        AesCtrCipher aesCtrCipher = (AesCtrCipher) this.cipher;
        aesCtrCipher.getClass();
        // Caps the plaintext so that adding the IV cannot overflow an int. With a 16-byte IV, the
        // limit is Integer.MAX_VALUE minus 16.
        int maxLength = Integer.MAX_VALUE - aesCtrCipher.ivSize;
        if (bArr.length > maxLength) {
            throw new GeneralSecurityException(MessageFormatter2.format(maxLength, "plaintext length can not exceed "));
        }
        byte[] bArr3 = new byte[bArr.length + aesCtrCipher.ivSize];
        // A fresh IV for each call is written as the first ivSize bytes of the output and then
        // used by crypt for the bytes after it.
        byte[] bArrRandomBytes = RandomBytes.generate(aesCtrCipher.ivSize);
        System.arraycopy(bArrRandomBytes, 0, bArr3, 0, aesCtrCipher.ivSize);
        aesCtrCipher.crypt(bArr, 0, bArr.length, bArr3, aesCtrCipher.ivSize, bArrRandomBytes, true);
        if (bArr2 == null) {
            bArr2 = new byte[0];
        }
        // The length is multiplied in long arithmetic to avoid int overflow and written
        // big-endian, ByteBuffer's default. For example, 5 bytes of associated data give 40,
        // stored as seven zero bytes followed by 0x28.
        byte[] bArrArray = ByteBuffer.allocate(8).putLong(bArr2.length * 8L).array();
        byte[] bArr4 = new byte[8];
        System.arraycopy(bArrArray, 0, bArr4, 0, 8);
        byte[] bArrConcat = ByteArrays.concat(bArr2, bArr3, bArr4);
        // Output layout is IV, then ciphertext, then tag.
        return ByteArrays.concat(bArr3, this.mac.computeMac(bArrConcat));
    }

    @Override
    public final byte[] decrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        // Input shorter than the tag cannot hold one and is rejected before any slicing.
        if (bArr.length < this.tagLength) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] bArrCopyOfRange = Arrays.copyOfRange(bArr, 0, bArr.length - this.tagLength);
        byte[] bArrCopyOfRange2 = Arrays.copyOfRange(bArr, bArr.length - this.tagLength, bArr.length);
        if (bArr2 == null) {
            bArr2 = new byte[0];
        }
        byte[] bArrArray = ByteBuffer.allocate(8).putLong(bArr2.length * 8L).array();
        byte[] bArr3 = new byte[8];
        System.arraycopy(bArrArray, 0, bArr3, 0, 8);
        // Rebuilds exactly the MAC input used by encrypt, from the IV-plus-ciphertext part and the
        // same length encoding.
        byte[] bArrConcat = ByteArrays.concat(bArr2, bArrCopyOfRange, bArr3);
        this.mac.verifyMac(bArrCopyOfRange2, bArrConcat);
        // Decryption starts only after verifyMac has returned, so unverified bytes are never
        // decrypted.
        AesCtrCipher aesCtrCipher = (AesCtrCipher) this.cipher;
        aesCtrCipher.getClass();
        // After the tag is removed, the remainder must still contain a whole IV.
        if (bArrCopyOfRange.length < aesCtrCipher.ivSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] bArr4 = new byte[aesCtrCipher.ivSize];
        System.arraycopy(bArrCopyOfRange, 0, bArr4, 0, aesCtrCipher.ivSize);
        byte[] bArr5 = new byte[bArrCopyOfRange.length - aesCtrCipher.ivSize];
        aesCtrCipher.crypt(bArrCopyOfRange, aesCtrCipher.ivSize, bArrCopyOfRange.length - aesCtrCipher.ivSize, bArr5, 0, bArr4, false);
        return bArr5;
    }
}
