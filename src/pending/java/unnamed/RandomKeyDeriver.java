/*
 * Builds a key request from settings and a random source that init must set first; calling
 * generateKeys before init throws NullPointerException.
 */
package unnamed;

import java.security.SecureRandom;

public final class RandomKeyDeriver implements KeyPairFactory {
    public KemParameters source;
    public SecureRandom random;

    @Override
    public final DialogRequest generateKeys() {
        KemParameters settings = source;
        yf2 engine = new yf2(settings.engineConfig);
        engine.a = random;

        byte[] randomBytes = new byte[32];
        byte[] randomXChaKey = new byte[32];
        random.nextBytes(randomBytes);
        engine.a.nextBytes(randomXChaKey);

        // The result must hold at least six arrays: entries 0 and 1 go into both output objects,
        // entries 2 to 5 only into the second.
        byte[][] result = engine.a(randomBytes, randomXChaKey);

        EncryptedPayload kyberTransportSecret = new EncryptedPayload(source, result[0], result[1]);
        EncryptedKeys kyberVendorskdTransportSecret =
                new EncryptedKeys(source, result[2],result[3],result[4],
                        result[0], result[1], result[5]);

        return new DialogRequest(8, kyberTransportSecret, kyberVendorskdTransportSecret);
    }

    @Override
    public final void init(KeyGenerator2 keyGenerator) {
        // Any generator that is not an Aes256KeyGenerator fails this cast.
        source = ((Aes256KeyGenerator) keyGenerator).settings;
        random = keyGenerator.random;
    }
}
