package unnamed;

public final class ByteKeyValue extends ByteKeyBase {
    public ByteKeyValue(int i, boolean z, boolean z2, byte[] bytes) {
        super(i, z, z2, bytes);
    }
}
