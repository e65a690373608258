/*
 * HashValue subtype that reports tag 5 and is built from either a key or raw bytes.
 */
package unnamed;

public final class NullPrimitive extends HashValue {
    @Override
    public final int getTag() {
        return 5;
    }

    public NullPrimitive(PgpPublicKey key) {
        super(key);
    }

    public NullPrimitive(byte[] bytes) {
        super(bytes);
    }
}
