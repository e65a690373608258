/*
 * Encrypts and decrypts a stream one segment at a time with AES in CTR mode, appending to each
 * segment an HMAC tag over its nonce and ciphertext. The constructor draws a random salt and nonce
 * prefix, derives both keys from them and the input key material, and builds the header that
 * getHeader exposes. Each segment call builds its nonce from the next value of one shared counter,
 * so segments must be handled in stream order.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrHmacStreamingCipher implements StreamingCipher {

    public final Cipher aesCipher;
    public final Mac hmac;
    public final SecretKeySpec aesKey;
    public final SecretKeySpec hmacKey;
    public final AesCtrHmacParams params;
    public final ByteBuffer headerBuffer;
    public long segmentCounter;
    public final byte[] noncePrefix;

    public AesCtrHmacStreamingCipher(AesCtrHmacParams params, byte[] ikm) throws GeneralSecurityException {
        this.params = params;
        segmentCounter = 0L;
        this.aesCipher = (Cipher) Providers.cipherFactory.source.getInstance("AES/CTR/NoPadding");
        params.getClass();
        CipherOperation mac = Providers.macFactory.source;
        String macAlgorithm = params.hmacAlgorithm;
        this.hmac = (Mac) mac.getInstance(macAlgorithm);
        segmentCounter = 0L;
        int ivSize = 7;
        int segmentSize = params.keySize;
        byte[] salt = RandomBytes.next(segmentSize);
        this.noncePrefix = RandomBytes.next(ivSize);
        // Header layout is one byte holding the header length, then the salt, then the nonce
        // prefix; the flip leaves the buffer at position 0, ready to be read.
        this.headerBuffer = ByteBuffer.allocate(params.headerLength());
        headerBuffer.put((byte) params.headerLength());
        headerBuffer.put(salt);
        headerBuffer.put(noncePrefix);
        ((Buffer) headerBuffer).flip();
        // Asks for keySize + 32 bytes: with keySize 16 that is 48, of which bytes 0 to 15 become
        // the AES key and bytes 16 to 47 the HMAC key.
        byte[] derivedKey = DomainRuleMapper.derive(params.hkdfAlgorithm, params.keyMaterial, salt, ikm, segmentSize + 32);
        this.aesKey = new SecretKeySpec(derivedKey, 0, segmentSize, "AES");
        this.hmacKey = new SecretKeySpec(derivedKey, segmentSize, 32, macAlgorithm);
    }

    @Override
    public synchronized void encryptSegment(ByteBuffer plaintext, ByteBuffer plaintextOutput, ByteBuffer ciphertext) throws GeneralSecurityException {
        // Marks where this segment's ciphertext begins, so the tag covers only the bytes this call
        // writes.
        final int offset = ciphertext.position();
        byte[] iv = AesCtrHmacParams.nonceForSegment(this.params, this.noncePrefix, this.segmentCounter, false);
        this.aesCipher.init(Cipher.ENCRYPT_MODE, this.aesKey, new IvParameterSpec(iv));
        // The counter advances right after the IV is built, so the next segment gets the following
        // counter value.
        ++this.segmentCounter;
        this.aesCipher.update(plaintext, ciphertext);
        this.aesCipher.doFinal(plaintextOutput, ciphertext);
        // On the duplicate, flip sets the limit to the end of the new ciphertext and
        // position(offset) moves back to its start, while ciphertext keeps its own position for
        // the tag write.
        ByteBuffer ciphertextLimited = ciphertext.duplicate();
        ((Buffer) ciphertextLimited).flip();
        ((Buffer) ciphertextLimited).position(offset);
        this.hmac.init(this.hmacKey);
        this.hmac.update(iv);
        this.hmac.update(ciphertextLimited);
        byte[] tag = this.hmac.doFinal();
        // Only the first tagSize bytes of the MAC output are appended.
        ciphertext.put(tag, 0, this.params.tagSize);
    }

    @Override
    public ByteBuffer getHeader() {
        // A read-only view with its own position, so callers reading the header never move
        // headerBuffer's position.
        return headerBuffer.asReadOnlyBuffer();
    }


    @Override
    public synchronized void decryptSegment(ByteBuffer ciphertext, ByteBuffer plaintext) throws GeneralSecurityException {
        final int offset = ciphertext.position();
        final int tagSize = this.params.tagSize;
        byte[] iv = AesCtrHmacParams.nonceForSegment(this.params, this.noncePrefix, this.segmentCounter, true);
        // The counter advances before any check, so a rejected segment still uses up its counter
        // value.
        ++this.segmentCounter;
        int ciphertextLength = ciphertext.remaining();
        if (ciphertextLength < tagSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        // With position 0, 100 bytes remaining and tagSize 32, the body is bytes 0 to 67 and the
        // tag is bytes 68 to 99.
        int tagOffset = offset + ciphertextLength - tagSize;
        ByteBuffer body = ciphertext.duplicate();
        ((Buffer) body).limit(tagOffset);
        ByteBuffer tagBuffer = ciphertext.duplicate();
        ((Buffer) tagBuffer).position(tagOffset);
        this.hmac.init(this.hmacKey);
        this.hmac.update(iv);
        this.hmac.update(body);
        byte[] computedTag = Arrays.copyOf(this.hmac.doFinal(), tagSize);
        byte[] expectedTag = new byte[tagSize];
        tagBuffer.get(expectedTag);
        // The tag is checked before any decryption, so a segment that fails the check writes
        // nothing to plaintext.
        if (!MessageDigest.isEqual(expectedTag, computedTag)) {
            throw new GeneralSecurityException("tag mismatch");
        }
        // A fresh duplicate is needed because hmac.update moved body's position to its limit.
        ByteBuffer bodyToDecrypt = ciphertext.duplicate();
        ((Buffer) bodyToDecrypt).limit(tagOffset);
        // ENCRYPT_MODE serves for decryption here because CTR applies the same keystream XOR in
        // both directions.
        this.aesCipher.init(Cipher.ENCRYPT_MODE, this.aesKey, new IvParameterSpec(iv));
        this.aesCipher.doFinal(bodyToDecrypt, plaintext);
        ((Buffer) ciphertext).position(ciphertext.limit());
    }
}
