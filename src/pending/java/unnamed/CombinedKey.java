/*
 * Key material split into a 32-byte key and the bytes after it as an IV. getEncoded joins them
 * back with the key first, so an array built by the first constructor encodes to the same bytes.
 */
package unnamed;

public final class CombinedKey extends BlobBase {
    public final byte[] ivBytes_;
    public final byte[] keyBytes_;

    public CombinedKey(KeyParameters transformParams, byte[] encodedKey) {
        super(transformParams,false);

        // Needs at least 32 input bytes; a 48-byte input gives a 32-byte key and a 16-byte IV.
        keyBytes_ = ArrayUtils.copyOfRange(0,32,encodedKey);
        ivBytes_ = ArrayUtils.copyOfRange(32,encodedKey.length,encodedKey);
    }

    public CombinedKey(KeyParameters transform_params, byte[] key_bytes, byte[] iv_bytes)
    {
        super(transform_params,false);

        // The second constructor takes the key and IV as separate arrays and stores copies.
        keyBytes_ = ArrayUtils.copyOf(key_bytes);
        ivBytes_ = ArrayUtils.copyOf(iv_bytes);
    }

    public final byte[] getEncoded() {
        return ArrayUtils.concatenate(keyBytes_, ivBytes_);
    }
}
