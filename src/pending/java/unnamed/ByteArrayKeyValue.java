package unnamed;

/**
 * Class representing a byte array key value
 */
public final class ByteArrayKeyValue extends BaseField {

    public final byte[] bytes;

    public ByteArrayKeyValue(ByteArrayType type, byte[] value) {
        // Passes false to the base class, where BigIntegerKeyValue passes true.
        super(type, false);
        this.bytes = ByteUtils.copyOf(value);
    }
}
