/*
 * Singleton field encoder that writes a blob entry's clear and encrypted byte arrays to the output
 * under the keys clearBlob and encryptedBlob, in that order.
 */
package unnamed;

import java.io.IOException;

public final class BlobEntryEncoder implements FieldEncoder {
   public static final BlobEntryEncoder INSTANCE = new BlobEntryEncoder();
   public static final FieldKey clearBlobKey = FieldKey.of("clearBlob");
   public static final FieldKey encryptedBlobKey = FieldKey.of("encryptedBlob");

   @Override
   public final void encode(Object value, Object output) throws IOException {
      BlobEntry entry = (BlobEntry) value;
      EncoderOutput context = (EncoderOutput) output;
      // Any BlobEntry that is not a BlobEntryData fails here with ClassCastException.
      BlobEntryData data = (BlobEntryData) entry;
      byte[] clearBlob = data.clearBlob;
      context.add(clearBlobKey, clearBlob);
      context.add(encryptedBlobKey, data.encryptedBlob);
   }
}
