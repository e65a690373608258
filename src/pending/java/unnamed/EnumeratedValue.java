/*
 * Holds a byte array and writes it by calling byteSink.m with 10 and that array.
 */
package unnamed;

public final class EnumeratedValue extends StreamEncodable {
    public byte[] value;

    @Override
    public final void writeTo(final ByteSink byteSink) {
        byteSink.m(10, value);
    }

    public EnumeratedValue(int id) {
        super(id);
    }
}
