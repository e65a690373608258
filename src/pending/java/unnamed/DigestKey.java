/*
 * Key that wraps another digestible key with an int, feeding both into a message digest and using
 * both for equality and hashing.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class DigestKey implements Digestible {
    public final Digestible inner;

    public final int value;

    public DigestKey(int value, Digestible inner) {
        this.value = value;
        this.inner = inner;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.inner.updateDigest(messageDigest);
        // The value is written as 4 big-endian bytes after the inner key's data, e.g. 1 adds 00 00
        // 00 01, so equal inner keys with different values digest differently.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.value).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DigestKey) {
            DigestKey digestKey = (DigestKey) obj;
            return this.value == digestKey.value && this.inner.equals(digestKey.inner);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Digestible digestible = this.inner;
        return ArrayConstants.hash(this.value, digestible);
    }
}
