/*
 * Holds the given bytes, passed through ArrayUtils.copy, together with the level handed to
 * BlobBase.
 */
package unnamed;

public final class ByteArrayRequest extends BlobBase {

    public final byte[] bytes;

    public ByteArrayRequest(HqcSecurityLevel p, byte[] bytes) {
        super(p);
        this.bytes = ArrayUtils.copy(bytes);
    }
}
