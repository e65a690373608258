/*
 * Wraps a GraphicStringValue as an o0 and passes g and l through to the wrapped value. hashCode is
 * the bitwise complement of ArrayUtils.hashBytes over the value's contents.
 */
package unnamed;

public final class DerWrapper extends o0
{
    public static final TypeDescriptor TYPE;
    public final GraphicStringValue value;
    
    public DerWrapper(final GraphicStringValue value) {
        this.value = value;
    }

    @Override
    public final boolean g(final o0 other) {
        // instanceof rejects null and other types, so those compare false.
        return other instanceof DerWrapper && this.value.g(((DerWrapper)other).value);
    }

    @Override
    public final int hashCode() {
        return ~ArrayUtils.hashBytes(this.value.contents);
    }

    @Override
    public final void i(final CodedWriter codedWriter, final boolean b) {
        codedWriter.writeTag(7, b);
        codedWriter.writeElement(25, false, this.value.contents);
    }

    @Override
    public final boolean j() {
        return false;
    }

    @Override
    public final int l(final boolean b) {
        return this.value.l(b);
    }

    @Override
    public final o0 p() {
        return this;
    }

    @Override
    public final o0 q() {
        return this;
    }

    static {
        // Registered with 7, the same number that i writes as its tag.
        TYPE = new TypeDescriptor(DerWrapper.class, 7);
    }
}
