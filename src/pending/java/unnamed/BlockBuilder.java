/*
 * A mutable builder whose build wraps inner and size in a TaggedElement, along with fixed
 * arguments.
 */
package unnamed;

public final class BlockBuilder extends EncodableElement
    implements PrimitiveBuilder
{

    public EncodableElement inner;
    public int size;

    @Override
    public final PrimitiveElement build()
    {
        return new TaggedElement(2, 128, size, inner);
    }
}
