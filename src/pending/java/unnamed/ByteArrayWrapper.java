package unnamed;

public final class ByteArrayWrapper implements KeyParameters {
    public final KeyParameters delegate;
    public final byte[] data;

    public ByteArrayWrapper(KeyParameters key, byte[] keyString) {
        // Copies keyString so that later changes to the caller's array leave data unchanged.
        int length = keyString.length;
        data = new byte[length];
        delegate = key;
        System.arraycopy(keyString, 0, data, 0, length);
    }
}
