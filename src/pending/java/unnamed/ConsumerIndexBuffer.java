/*
 * Forwards the mask to the parent constructor and, once at class load, asks UnsafeAccess for the
 * offset of the consumerIndex field.
 */
package unnamed;

public abstract class ConsumerIndexBuffer extends ConsumerIndexBase {
    static {
        UnsafeAccess.fieldOffset(ConsumerIndexBuffer.class, "consumerIndex");
    }

    public ConsumerIndexBuffer(int mask) {
        super(mask);
    }
}
