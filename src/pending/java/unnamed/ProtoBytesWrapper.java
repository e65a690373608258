/*
 * Message builder created from protobuf byte data that adds nothing to its parent.
 */
package unnamed;

public final class ProtoBytesWrapper extends MessageBuilder2 {

    public ProtoBytesWrapper(com.google.protobuf.i messageBytes) {
        super(messageBytes);
    }
}
