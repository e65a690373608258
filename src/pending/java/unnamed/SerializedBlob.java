/*
 * Blob content plus key, iv and mac byte arrays, which stay null until assigned.
 */
package unnamed;

public final class SerializedBlob extends BlobBase {
   public byte[] key;
   public byte[] iv;
   public byte[] mac;

   public SerializedBlob(Object content, boolean header) {
      super(content, header);
   }
}
