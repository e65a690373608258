/*
 * Key generator fixed to a 256-bit key size that uses the given random source and keeps the
 * supplied parameters.
 */
package unnamed;

import java.security.SecureRandom;

public final class Aes256KeyGenerator extends KeyGenerator2 {
    public final KeyGenParameters parameters;

    public Aes256KeyGenerator(SecureRandom secureRandom, KeyGenParameters parameters) {
        super(256, secureRandom);
        this.parameters = parameters;
    }
}
