/*
 * Derives Crystals Kyber byte sizes for k of 2, 3 or 4 in the constructor and builds a
 * KyberParameterSet from the finished object; encapsulate then turns a seed into a public vector,
 * public seed, secret vector and public-key hash. encapsulate draws on the parameter set's engine,
 * matrix filler and digests as well as this object's own digests and sizes, so the constructor
 * must complete first, and every call feeds the same digest objects.
 */
package unnamed;

import java.security.SecureRandom;

public final class yf2 {
    public final int ciphertextBytes;
    public final int ciphertextLength;
    public final int ciphertextSize;
    public final int eta1;
    public final int eta2;
    public final ComponentRuntime hashes;
    public final int k;
    public final int polyVectorBytes;
    public final KyberParameterSet parameters;
    public final int privateKeyBytes;
    public final int publicKeyBytes;
    public final int publicKeyLength;
    public SecureRandom random;
    public final int secretVectorBytes;
    public final int seedSize;
    public final int uSize;

    public yf2(int k) {
        // Only k of 2, 3 or 4 is accepted; any other value throws IllegalArgumentException before
        // the sizes are derived.
        this.k = k;
        if (k == 2) {
            this.eta1 = 3;
            this.eta2 = 128;
            // uSize is 320 bytes per vector for k 2 and 3 and 352 for k 4, so k=3 gives 960 and
            // k=4 gives 1408.
            this.uSize = k * 320;
            this.seedSize = 32;
        } else if (k == 3) {
            this.eta1 = 2;
            this.eta2 = 128;
            this.uSize = k * 320;
            this.seedSize = 32;
        } else if (k != 4) {
            throw new IllegalArgumentException(PathUtils.concatWithInt(k, "K: ", " is not supported for Crystals Kyber"));
        } else {
            this.eta1 = 2;
            this.eta2 = 160;
            this.uSize = k * 352;
            this.seedSize = 32;
        }
        this.polyVectorBytes = k * 384;
        // The public key is the encoded vector plus a 32-byte seed: k=2 gives 768+32=800.
        this.publicKeyBytes = polyVectorBytes + 32;
        this.secretVectorBytes = polyVectorBytes;
        // Ciphertext bytes add eta2 to uSize: k=2 gives 640+128=768, k=3 gives 960+128=1088 and
        // k=4 gives 1408+160=1568.
        this.ciphertextBytes = uSize + eta2;
        this.publicKeyLength = publicKeyBytes;
        // The private key adds the secret vector, the whole public key and 64 bytes; k=2 gives
        // 768+800+64=1632.
        this.privateKeyBytes = secretVectorBytes + publicKeyLength + 64;
        this.ciphertextLength = ciphertextBytes;
        this.ciphertextSize = ciphertextLength;
        this.hashes = new ComponentRuntime(19);
        this.parameters = new KyberParameterSet(this);
    }

    public final byte[][] encapsulate(byte[] seed, byte[] secondSeed) {
        KyberParameterSet kyberParameterSet = this.parameters;
        KyberPolyVector secretVector = new KyberPolyVector(kyberParameterSet.engine, 4);
        KyberPolyVector publicVector = new KyberPolyVector(kyberParameterSet.engine, 4);
        KyberPolyVector errorVector = new KyberPolyVector(kyberParameterSet.engine, 4);
        byte[] seedHash = new byte[64];
        int vectorCount = kyberParameterSet.vectorCount;
        // The hash input is the seed with vectorCount appended as one byte, and the first digest
        // must yield 64 bytes to fill seedHash.
        byte[] hashInput = ArrayUtils.concatenate(seed, new byte[]{(byte) vectorCount});
        ComponentRuntime parameterHashes = kyberParameterSet.hashes;
        int length = hashInput.length;
        DigestEngine digest = (DigestEngine) parameterHashes.firstDigest;
        digest.update(0, length, hashInput);
        digest.doFinal(seedHash, 0);
        // The 64-byte hash is split into two 32-byte seeds.
        byte[] publicSeed = new byte[32];
        byte[] noiseSeed = new byte[32];
        System.arraycopy(seedHash, 0, publicSeed, 0, 32);
        System.arraycopy(seedHash, 32, noiseSeed, 0, 32);
        KyberPolyVector[] matrix = new KyberPolyVector[vectorCount];
        for (int i = 0; i < vectorCount; i++) {
            matrix[i] = new KyberPolyVector(kyberParameterSet.engine, 4);
        }
        kyberParameterSet.fillMatrix(matrix, publicSeed, false);
        // One running counter is shared by both vectors filled from the noise seed.
        byte nonce = 0;
        for (int i = 0; i < vectorCount; i++) {
            ((KyberPolyVector[]) secretVector.data)[i].fillNoise(noiseSeed, nonce);
            nonce++;
        }
        for (int i = 0; i < vectorCount; i++) {
            ((KyberPolyVector[]) errorVector.data)[i].fillNoise(noiseSeed, nonce);
            nonce++;
        }
        // Both noise vectors are transformed before being multiplied with the matrix rows.
        secretVector.transform();
        errorVector.transform();
        for (int i = 0; i < vectorCount; i++) {
            // Each public coefficient comes from a matrix row times the secret vector, scaled by
            // 1353 and reduced, before the error vector is added and all entries are reduced once
            // more.
            KyberPolyVector.multiplyInto(((KyberPolyVector[]) publicVector.data)[i], matrix[i], secretVector, kyberParameterSet.engine);
            KyberPolyVector poly = ((KyberPolyVector[]) publicVector.data)[i];
            for (int j = 0; j < 256; j++) {
                ((short[]) poly.data)[j] = KyberMath.reduce(((short[]) poly.data)[j] * 1353);
            }
        }
        for (int i = 0; i < publicVector.count; i++) {
            ((KyberPolyVector[]) publicVector.data)[i].add(((KyberPolyVector[]) errorVector.data)[i]);
        }
        for (int i = 0; i < publicVector.count; i++) {
            ((KyberPolyVector[]) publicVector.data)[i].reduce();
        }
        byte[] publicKey = new byte[kyberParameterSet.publicKeyBytes];
        byte[] vectorBytes = publicVector.toBytes();
        int vectorLength = kyberParameterSet.polyVectorBytes;
        System.arraycopy(vectorBytes, 0, publicKey, 0, vectorLength);
        System.arraycopy(publicSeed, 0, publicKey, vectorLength, 32);
        // keys pairs the serialized public key with the serialized secret vector; secretKey copies
        // the first secretVectorBytes of the latter.
        byte[][] keys = {publicKey, secretVector.toBytes()};
        byte[] secretKey = new byte[this.secretVectorBytes];
        System.arraycopy(keys[1], 0, secretKey, 0, secretKey.length);
        byte[] publicKeyHash = new byte[32];
        byte[] encodedPublicKey = keys[0];
        ComponentRuntime engineHashes = this.hashes;
        int encodedLength = encodedPublicKey.length;
        DigestEngine hashDigest = (DigestEngine) engineHashes.secondDigest;
        hashDigest.update(0, encodedLength, encodedPublicKey);
        hashDigest.doFinal(publicKeyHash, 0);
        byte[] publicKeyCopy = new byte[this.publicKeyBytes];
        System.arraycopy(keys[0], 0, publicKeyCopy, 0, publicKeyCopy.length);
        // The split removes the 32-byte seed again: for k=2 the 800-byte key yields its 768-byte
        // vector part and the seed.
        int split = publicKeyCopy.length - 32;
        // Six arrays are returned in order: vector bytes, public seed, secret vector, 32-byte
        // public-key hash, secondSeed, and seed followed by secondSeed.
        return new byte[][]{ArrayUtils.copyOfRange(0, split, publicKeyCopy), ArrayUtils.copyOfRange(split, publicKeyCopy.length, publicKeyCopy), secretKey, publicKeyHash, secondSeed, ArrayUtils.concatenate(seed, secondSeed)};
    }
}
