/*
 * Key blob for a KEM parameter set made of s, t, rho, hpk, nonce and an optional seed. It can be
 * built from an encoded array, from a 64-byte seed that a KemEngine expands into a key pair, or
 * from the six parts directly, each cloned. getEncoded joins s, t, rho, hpk and nonce and leaves
 * the seed out.
 */
package unnamed;

public final class EncryptedKeys extends BlobBase {
    public final byte[] rho;
    public final byte[] hpk;
    public final byte[] nonce;
    public final byte[] seed;
    public final byte[] s;
    public final byte[] t;

    public EncryptedKeys(KemParameters kemParameters, byte[] bArr) {
        super(kemParameters, true);
        KemEngine kemEngine = new KemEngine(kemParameters.engineParameter);
        if (bArr.length != 64) {
            // An input of any length other than 64 is split by the engine's lengths. For example,
            // with secretKeyLength 10 and publicKeyLength 50: s is bytes 0 to 10, t 10 to 28, rho
            // 28 to 60, hpk 60 to 92 and nonce 92 to 124.
            int i = kemEngine.secretKeyLength;
            this.s = ArrayUtils.copyOfRange(0, i, bArr);
            int i2 = kemEngine.publicKeyLength;
            int i3 = (i + i2) - 32;
            this.t = ArrayUtils.copyOfRange(i, i3, bArr);
            int i4 = i3 + 32;
            this.rho = ArrayUtils.copyOfRange(i3, i4, bArr);
            this.hpk = ArrayUtils.copyOfRange(i4, i3 + 64, bArr);
            this.nonce = ArrayUtils.copyOfRange(i3 + 64, i3 + 96, bArr);
            // The split layout has no seed part, so the seed is left null.
            this.seed = null;
            return;
        }
        // A 64-byte input is a seed from which the key pair is derived.
        byte[][] keyPair = kemEngine.generateKeyPair(ArrayUtils.copyOfRange(0, 32, bArr), ArrayUtils.copyOfRange(32, bArr.length, bArr));
        // The generated parts are read by index: 0 t, 1 rho, 2 s, 3 hpk, 4 nonce, 5 seed.
        this.s = keyPair[2];
        this.hpk = keyPair[3];
        this.nonce = keyPair[4];
        this.t = keyPair[0];
        this.rho = keyPair[1];
        this.seed = keyPair[5];
    }

    public final byte[] getEncoded() {
        byte[] bArr = this.hpk;
        byte[] bArr2 = this.nonce;
        // Parts are joined in the same order the array constructor reads them.
        return ArrayUtils.concatenate(new byte[][]{this.s, this.t, this.rho, bArr, bArr2});
    }

    /**
     * The parameters come in the order s, hpk, nonce, t, rho, seed, which differs from the
     * encoding order.
     */
    public EncryptedKeys(KemParameters kemParameters, byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4, byte[] bArr5, byte[] bArr6) {
        super(kemParameters, true);
        this.s = ArrayUtils.clone(bArr);
        this.hpk = ArrayUtils.clone(bArr2);
        this.nonce = ArrayUtils.clone(bArr3);
        this.t = ArrayUtils.clone(bArr4);
        this.rho = ArrayUtils.clone(bArr5);
        this.seed = ArrayUtils.clone(bArr6);
    }
}
