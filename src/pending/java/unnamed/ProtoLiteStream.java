/*
 * Subclass of MessageBuilder2 whose only code passes its source to the parent constructor.
 */
package unnamed;

public final class ProtoLiteStream extends MessageBuilder2 {
    public ProtoLiteStream(com.google.protobuf.i source) {
        super(source);
    }
}
