/*
 * Holds a 32-byte Curve25519 private scalar, either copied from a caller's array or drawn from
 * SecureRandom and clamped, and derives the matching 32-byte public key from it. generatePublicKey
 * multiplies the base point by the decoded scalar and checks the result against the curve equation
 * in projective coordinates. It then reduces the point to a single coordinate, held as ten-int
 * field limbs, and encodes that coordinate.
 */
package unnamed;

import java.security.SecureRandom;

public final class Curve25519PrivateKey extends KeyBase {
    public final byte[] keyBytes = new byte[32];

    public Curve25519PrivateKey(byte[] bArr) {
        super(true);
        if (bArr.length != 32) {
            throw new IllegalArgumentException("'buf' must have length 32");
        }
        // The caller's bytes are copied as given, with no clamping, unlike in the random
        // constructor.
        System.arraycopy(bArr, 0, this.keyBytes, 0, 32);
    }

    public Curve25519PrivateKey(SecureRandom secureRandom) {
        super(true);
        byte[] bArr = this.keyBytes;
        if (bArr.length != 32) {
            throw new IllegalArgumentException("k");
        }
        secureRandom.nextBytes(bArr);
        // Clamp the random scalar
        byte[] bArr2 = this.keyBytes;
        // Masking with 248 clears the low three bits, which makes the scalar a multiple of 8.
        bArr2[0] = (byte) (bArr2[0] & 248);
        // Clears the top bit of the last byte, and the next line sets bit 6 of that byte.
        bArr2[31] = (byte) (bArr2[31] & Byte.MAX_VALUE);
        bArr2[31] = (byte) (bArr2[31] | 64);
    }

    public final Curve25519PublicKey generatePublicKey() {
        byte[] publicKey = new byte[32];
        int[] uCoord = new int[10];
        int[] zCoord = new int[10];
        byte[] scalar = new byte[32];
        MutableStateFlowFactory.decodeScalar(this.keyBytes, scalar);
        Callback point = new Callback(3);
        MutableStateFlowFactory.scalarMultBase(scalar, point);
        int[] x2 = new int[10];
        int[] y2 = new int[10];
        int[] z2 = new int[10];
        int[] check = new int[10];
        // Verify that the computed point lies on the curve
        DateParser.square((int[]) point.first, x2);
        DateParser.square((int[]) point.second, y2);
        DateParser.square((int[]) point.third, z2);
        DateParser.multiply(x2, y2, check);
        DateParser.subtract(x2, y2, x2);
        DateParser.multiply(x2, z2, x2);
        DateParser.square(z2, z2);
        DateParser.multiply(check, MutableStateFlowFactory.CURVE_D, check);
        DateParser.add(check, z2, check);
        DateParser.add(check, x2, check);
        DateParser.normalize(check);
        DateParser.normalize(y2);
        DateParser.normalize(z2);
        // Requires check to be zero and both y and z to be nonzero. The bitwise operators evaluate
        // all three tests without short-circuiting, and a point that fails is rejected with
        // IllegalStateException.
        if ((DateParser.isZero(check) & (DateParser.isZero(y2) ^ -1) & (DateParser.isZero(z2) ^ -1)) != 0) {
            DateParser.copy(0, 0, (int[]) point.second, uCoord);
            DateParser.copy(0, 0, (int[]) point.third, zCoord);
            DateParser.addSubtract(zCoord, uCoord, uCoord, zCoord);
            DateParser.invert(zCoord, zCoord);
            DateParser.multiply(uCoord, zCoord, uCoord);
            DateParser.normalize(uCoord);
            DateParser.encode(0, 0, publicKey, uCoord);
            DateParser.encode(5, 16, publicKey, uCoord);
            return new Curve25519PublicKey(publicKey, 0);
        }
        throw new IllegalStateException();
    }
}
