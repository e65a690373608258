/*
 * Builder for a shaded protobuf message type. It copies itself through cloneBuilder, merges a
 * whole byte array and returns itself for chaining, and reports the inherited default instance.
 */
package unnamed;

public final class ProtoMessageBuilder2 extends LiteMessageBuilder implements KeyMessageType
{
    public ProtoMessageBuilder2(final com.google.crypto.tink.shaded.protobuf.j j) {
        super(j);
    }
    
    @Override
    public final Object clone() {
        return this.cloneBuilder();
    }
    
    @Override
    public final LiteMessageBuilder mergeFromBytes(final byte[] array) {
        this.mergeFromRange(0, array.length, array);
        return this;
    }
    
    @Override
    public final com.google.crypto.tink.shaded.protobuf.j getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
