/*
 * Decrypts a ciphertext stream by trying each StreamingCipher that the keyset lists for the empty
 * prefix, until one yields bytes on the first read. All later reads are then forwarded to that
 * cipher's decrypting stream. Matching happens lazily, on the first non-empty read, and only once.
 * After a failed search, attemptedMatching makes every later read throw. A failed attempt calls
 * reset on ciphertextStream before the next key is tried.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.List;

public final class DecryptingStream extends InputStream {

    public KeysetState primitives;

    public InputStream ciphertextStream;

    public byte[] associatedData;

    public InputStream matchingStream;

    public boolean attemptedMatching;

    @Override
    public final synchronized int available() throws IOException {
        // Reports 0 until a key has matched, since no decrypted stream exists yet.
        InputStream inputStream = this.matchingStream;
        if (inputStream == null) {
            return 0;
        }
        return inputStream.available();
    }

    @Override
    public final synchronized void close() throws IOException {
        this.ciphertextStream.close();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final synchronized int read() throws IOException {
        byte[] bArr = new byte[1];
        // The mask maps the byte into 0 to 255, so a 0xFF byte is not mistaken for the -1 end
        // marker.
        return read(bArr) == 1 ? bArr[0] & 0xFF : -1;
    }

    @Override
    public final synchronized int read(byte[] bArr) throws IOException {
        return read(bArr, 0, bArr.length);
    }

    @Override
    public final synchronized int read(byte[] bArr, int offset, int length) throws IOException {
        // A zero-length read returns early and does not start key matching.
        if (length == 0) {
            return 0;
        }
        InputStream inputStream = this.matchingStream;
        if (inputStream != null) {
            return inputStream.read(bArr, offset, length);
        }
        if (this.attemptedMatching) {
            throw new IOException("No matching key found for the ciphertext in the stream.");
        }
        this.attemptedMatching = true;
        for (KeysetEntry keysetEntry : (List<KeysetEntry>) this.primitives.entriesFor(ArrayUtils.EMPTY_PREFIX)) {
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                InputStream decrypted = ((StreamingCipher) keysetEntry.primitive).openDecryptingStream(this.ciphertextStream, this.associatedData);
                int count = decrypted.read(bArr, offset, length);
                // A read of 0 counts as a failed key. It is caught below like any other
                // IOException, and the next entry is tried.
                if (count == 0) {
                    throw new IOException("Could not read bytes from the ciphertext stream");
                }
                this.matchingStream = decrypted;
                this.ciphertextStream.mark(0);
                return count;
            } catch (IOException | GeneralSecurityException unused) {
                this.ciphertextStream.reset();
            }
        }
        // Reached when the entry list is empty or every entry has failed.
        throw new IOException("No matching key found for the ciphertext in the stream.");
    }
}
