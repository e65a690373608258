/*
 * Holds an array of byte chunks alongside one separate byte array.
 */
package unnamed;

public final class ByteArrayPair {
   public final byte[][] chunks;
   public final byte[] bytes;

   public ByteArrayPair(byte[][] chunks, byte[] bytes) {
      this.chunks = chunks;
      this.bytes = bytes;
   }
}
