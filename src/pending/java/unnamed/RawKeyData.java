package unnamed;

public final class RawKeyData extends KeyDataBase {
    public RawKeyData(int type, boolean primary, boolean secondary, byte[] data) {
        super(type, primary, secondary, data);
    }
}
