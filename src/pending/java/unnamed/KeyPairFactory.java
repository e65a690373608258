/*
 * Generates signer key pairs. initialize must run first to take the random source and parameters,
 * and createKeyPair then draws three random seeds of the engine's seed length: a secret seed, a
 * secret PRF seed and a public seed. The secret pair stays in the private seeds, while the public
 * seed and a value derived from it form the public seeds.
 */
package unnamed;

import java.security.SecureRandom;

public final class KeyPairFactory implements KeyPairSource {
    public SecureRandom random;
    public SignerParameters parameters;

    @Override
    public final void initialize(KeyGenerator2 keyGen) {
        this.random = keyGen.random;
        // Throws ClassCastException unless keyGen is a SignerKeyGenParameters.
        this.parameters = ((SignerKeyGenParameters) keyGen).parameters;
    }

    @Override
    public final DialogRequest createKeyPair() {
        SignerParameters params = this.parameters;
        SignerEngine engine = params.engineProvider.createEngine();
        int seedLength = engine.seedLength;
        byte[] secretSeed = new byte[seedLength];
        this.random.nextBytes(secretSeed);

        byte[] secretPrf = new byte[seedLength];
        this.random.nextBytes(secretPrf);

        byte[] publicSeed = new byte[seedLength];
        this.random.nextBytes(publicSeed);

        KeySeeds privateSeeds = new KeySeeds(5, secretSeed, secretPrf);

        // The engine is set up with the public seed before Callback uses it with both seeds to
        // compute the second public value.
        engine.init(publicSeed);
        KeySeeds publicSeeds =
                new KeySeeds(3, publicSeed, (byte[]) new Callback(engine, secretSeed,
                        publicSeed).result);
        // The private key keeps the public seeds too, alongside its own.
        return new DialogRequest(8, new SignerPublicKey(params, publicSeeds), new SignerPrivateKey(params, privateSeeds, publicSeeds));
    }
}
