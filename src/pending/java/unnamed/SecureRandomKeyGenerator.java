/*
 * Key generator that passes 256 and the given SecureRandom to its parent and keeps the key
 * parameters.
 */
package unnamed;

import java.security.SecureRandom;

public final class SecureRandomKeyGenerator extends KeyGenerator2 {
   public final KeyParameters parameters;

   public SecureRandomKeyGenerator(SecureRandom random, KeyParameters parameters) {
      super(256, random);
      this.parameters = parameters;
   }
}
