/*
 * BlobBase subtype holding a mutable byte array; constructor arguments pass straight to BlobBase.
 */
package unnamed;

public final class ByteArrayValue extends BlobBase {
    public byte[] value;

    public ByteArrayValue(Object source, boolean copy) {
        super(source, copy);
    }
}
