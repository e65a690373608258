/*
 * Performs ML-KEM encapsulation: it checks a public key assembled from the payload, hashes a fresh
 * random message together with the key's hash to get the shared secret and the encryption
 * randomness, encrypts the message under the key, and returns the secret with the ciphertext. The
 * engine built from the payload's parameter set supplies the lengths, the two hashes and the
 * encryptor, and draws from the injected SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Arrays;

public final class MlKemEncapsulator {
    public final SecureRandom random;

    public MlKemEncapsulator(SecureRandom secureRandom) {
        this.random = secureRandom;
    }

    public final EncapsulationResult encapsulate(EncryptedPayload encryptedPayload) {
        // Throws ClassCastException if the payload's parameters are not MlKemParameters.
        MlKemParameters mlKemParameters = (MlKemParameters) encryptedPayload.parameters;
        yf2 engine = new yf2(mlKemParameters.parameterSet);
        engine.random = this.random;
        byte[] message = new byte[32];
        // These 32 random bytes are the message encrypted below; the shared secret depends on them
        // and on the public key.
        engine.random.nextBytes(message);
        // The public key is the ciphertext bytes followed by the mac bytes; any total length other
        // than the engine's encapsulation key length is rejected.
        byte[] publicKey = ByteArrays.concat(encryptedPayload.ciphertext, encryptedPayload.mac);
        if (publicKey.length != engine.encapsulationKeyLength) {
            throw new IllegalArgumentException("Input validation Error: Type check failed for ml-kem encapsulation");
        }
        // Decode the public key and re-encode it; it must round-trip unchanged.
        PolyVector polyVector = new PolyVector(engine, 4);
        CpaEncryptor cpaEncryptor = engine.cpaEncryptor;
        byte[] seed = new byte[32];
        polyVector.fromBytes(publicKey);
        System.arraycopy(publicKey, cpaEncryptor.polyVecLength, seed, 0, 32);
        // The rebuilt key is the re-encoded vector followed by the same 32 trailing bytes, so the
        // comparison fails only when the vector part does not re-encode to itself.
        byte[] reencoded = new byte[cpaEncryptor.publicKeyLength];
        byte[] vectorBytes = polyVector.toBytes();
        int polyVecLength = cpaEncryptor.polyVecLength;
        System.arraycopy(vectorBytes, 0, reencoded, 0, polyVecLength);
        System.arraycopy(seed, 0, reencoded, polyVecLength, 32);
        if (!Arrays.equals(reencoded, publicKey)) {
            throw new IllegalArgumentException("Input validation: Modulus check failed for ml-kem encapsulation");
        }
        // First half holds the random message, second half the hash of the public key.
        byte[] hashInput = new byte[64];
        // Filled by the 64-byte hash below: bytes 0 to 32 are the source of the shared secret and
        // bytes 32 to 64 the encryption randomness.
        byte[] keyAndCoins = new byte[64];
        System.arraycopy(message, 0, hashInput, 0, 32);
        SymmetricPrimitives symmetric = engine.symmetric;
        int length = publicKey.length;
        HashFunction digest256 = (HashFunction) symmetric.digest256;
        // Hashes the whole public key into bytes 32 to 64 of hashInput, right after the message.
        digest256.update(0, length, publicKey);
        digest256.doFinal(hashInput, 32);
        HashFunction digest512 = (HashFunction) symmetric.digest512;
        digest512.update(0, 64, hashInput);
        digest512.doFinal(keyAndCoins, 0);
        // Encrypts the message, the first 32 bytes of hashInput, under the public key, using the
        // second half of keyAndCoins as randomness.
        byte[] cipherText = cpaEncryptor.encrypt(publicKey, ByteArrays.copyOfRange(0, 32, hashInput), ByteArrays.copyOfRange(32, 64, keyAndCoins));
        int sessionKeyLength = engine.sessionKeyLength;
        byte[] sharedSecret = new byte[sessionKeyLength];
        // The shared secret is the first sessionKeyLength bytes of keyAndCoins.
        System.arraycopy(keyAndCoins, 0, sharedSecret, 0, sessionKeyLength);
        byte[][] result = {sharedSecret, cipherText};
        return new EncapsulationResult(result[0], result[1]);
    }
}
