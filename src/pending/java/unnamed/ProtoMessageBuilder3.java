/*
 * Builder tied to the default instance passed to its constructor, which getDefaultInstanceForType
 * returns. mergeFrom sends the whole array, from offset 0 to its length, through mergeRange and
 * returns this for chaining. clone returns the result of copyBuilder.
 */
package unnamed;

public final class ProtoMessageBuilder3 extends AbstractMessageBuilder implements KeyMessageType {
   @Override
   public final AbstractMessageBuilder mergeFrom(byte[] bytes) {
      this.mergeRange(0, bytes.length, bytes);
      return this;
   }

   @Override
   public final Object clone() {
      return this.copyBuilder();
   }

   @Override
   public final com.google.crypto.tink.shaded.protobuf.j getDefaultInstanceForType() {
      return this.defaultInstance;
   }

   public ProtoMessageBuilder3(com.google.crypto.tink.shaded.protobuf.j defaultInstance) {
      super(defaultInstance);
   }
}
