/*
 * Produces random byte arrays sized from a bit length; configure must run first, since it sets
 * both the source and the length.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomByteGenerator {
   public int byteLength;
   public SecureRandom random;

   public byte[] randomBytes() {
      byte[] bytes = new byte[this.byteLength];
      this.random.nextBytes(bytes);
      return bytes;
   }

   /**
    * For example, a bit length of 129 gives 17 bytes and exactly 128 gives 16.
    */
   public void configure(KeyGenerator2 params) {
      this.random = params.random;
      // Round the bit length up to whole bytes
      this.byteLength = (params.bitLength + 7) / 8;
      ThreadLocalHolder.threadLocal.get().getClass();
   }
}
