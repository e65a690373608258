/*
 * A BlobBase subclass, built with the flag true, that holds a byte array taken through
 * ArrayUtils.copy.
 */
package unnamed;

public final class BinaryField extends BlobBase {
    public final byte[] data;

    public BinaryField(BlobContainer blobContainer, byte[] bytes) {
        super(blobContainer, true);
        this.data = ArrayUtils.copy(bytes);
    }
}
