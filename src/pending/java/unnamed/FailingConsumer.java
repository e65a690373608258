/*
 * Shared singleton encoder whose encode always throws. Its static block calls FieldInfo.of with
 * "clsId" and discards the result.
 */
package unnamed;

public final class FailingConsumer implements ValueEncoder {
    public static final FailingConsumer instance = new FailingConsumer();

    static {
        FieldInfo.of("clsId");
    }

    // Never encodes: fails on every value.
    @Override
    public final void encode(Object obj, Object context) {
        if (obj == null) {
            // throw null raises a NullPointerException for a null value.
            throw null;
        }
        throw new ClassCastException();
    }
}
