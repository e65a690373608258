/*
 * Element of the prime field modulo CommonOps.CURVE25519_P, held as eight int limbs in x. Each
 * arithmetic method allocates a fresh eight-int result, fills it through limb routines in
 * CommonOps, AbstractParamSpec and IntArrays, and wraps it in a new element. Operands arrive as
 * the base type CoroutineBuilders and are cast to Curve25519FieldElement, so another element type
 * fails with ClassCastException. Only the BigInteger constructor checks the range of its input.
 */
package unnamed;

import java.math.BigInteger;

public final class Curve25519FieldElement extends FieldElementBase {
    /**
     * Set from the limb prime in the static block; used for the constructor's range check,
     * getFieldSize and hashCode.
     */
    public static final BigInteger MODULUS;

    /**
     * Used only by sqrt, as the factor for its second candidate.
     */
    public static final int[] SQRT_MINUS_ONE = {1242472624, -991028441, -1389370248, 792926214, 1039914919, 726466713, 1338105611, 730014848};

    /**
     * The int[] constructor stores the caller's array itself, so the element and the caller share
     * it.
     */
    public int[] x;

    static {
        int[] prime = CommonOps.CURVE25519_P;
        MODULUS = AbstractParamSpec.toBigInteger(prime);
    }

    public Curve25519FieldElement(BigInteger value) {
        super(9);
        // Accepts 0 through MODULUS minus 1; null, negatives and MODULUS itself throw.
        if (value == null || value.signum() < 0 || value.compareTo(MODULUS) >= 0) {
            throw new IllegalArgumentException("x value invalid for Curve25519FieldElement");
        }
        int[] limbs = AbstractParamSpec.fromBigInteger(value);
        // Subtracts the prime from limbs while gte reports limbs at or above it, then keeps the
        // result.
        while (true) {
            int[] prime = CommonOps.CURVE25519_P;
            if (!AbstractParamSpec.gte(limbs, prime)) {
                this.x = limbs;
                return;
            }
            AbstractParamSpec.subtractFrom(prime, limbs);
        }
    }

    public Curve25519FieldElement(int[] x) {
        super(9);
        this.x = x;
    }

    /**
     * x stays null here, so the arithmetic methods cannot be used on such an element until x is
     * set.
     */
    public Curve25519FieldElement(int i) {
        super(i);
    }

    /**
     * newInstance adds rhs to this through CommonOps.fieldAdd.
     */
    @Override
    public final CoroutineBuilders newInstance(CoroutineBuilders rhs) {
        int[] result = new int[8];
        CommonOps.fieldAdd(this.x, ((Curve25519FieldElement) rhs).x, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final boolean isOddValue() {
        return AbstractParamSpec.lowBit(this.x) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return AbstractParamSpec.toBigInteger(this.x);
    }

    @Override
    public final int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override
    public final CoroutineBuilders negate() {
        int[] result = new int[8];
        // Zero negates to zero: the subtraction is skipped so the result stays all zeros instead
        // of becoming the prime, which lies outside the reduced range.
        if (!AbstractParamSpec.isZero(this.x)) {
            IntArrays.subtract(CommonOps.CURVE25519_P, this.x, result);
        }
        return new Curve25519FieldElement(result);
    }

    @Override
    public final boolean isZeroValue() {
        return AbstractParamSpec.isZero(this.x);
    }

    @Override
    public final boolean isOneValue() {
        return AbstractParamSpec.isOne(this.x);
    }

    @Override
    public final CoroutineBuilders multiply(CoroutineBuilders rhs) {
        int[] result = new int[8];
        CommonOps.fieldMultiply(this.x, ((Curve25519FieldElement) rhs).x, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final CoroutineBuilders subtract(CoroutineBuilders rhs) {
        int[] result = new int[8];
        int[] y = ((Curve25519FieldElement) rhs).x;
        // Subtracts directly when x is at least y; otherwise computes y minus x and takes it from
        // the prime, so x = 3, y = 5 gives P minus 2. A result at or above the prime is then
        // reduced.
        if (AbstractParamSpec.gte(this.x, y)) {
            AbstractParamSpec.subtract(this.x, y, result);
        } else {
            int[] diff = new int[8];
            AbstractParamSpec.subtract(y, this.x, diff);
            IntArrays.subtract(CommonOps.CURVE25519_P, diff, result);
        }
        if (AbstractParamSpec.gte(result, CommonOps.CURVE25519_P)) {
            CommonOps.reduce(result);
        }
        return new Curve25519FieldElement(result);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Curve25519FieldElement)) {
            return false;
        }
        Curve25519FieldElement curve25519FieldElement = (Curve25519FieldElement) other;
        // Equality compares limbs only, and hashCode hashes the same eight limbs, so equal
        // elements hash alike.
        return AbstractParamSpec.equalsArray(this.x, curve25519FieldElement.x);
    }

    @Override
    public final CoroutineBuilders invert() {
        int[] result = new int[8];
        int[] prime = CommonOps.CURVE25519_P;
        int[] value = this.x;
        if (CommonOps.zeroFlag(value) != 0) {
            AbstractParamSpec.modInverse(prime, prime, result);
        } else {
            AbstractParamSpec.modInverse(prime, value, result);
        }
        return new Curve25519FieldElement(result);
    }

    @Override
    public final CoroutineBuilders twice() {
        int[] result = new int[8];
        // Doubles by shifting the eight limbs up one bit, then reduces once if the result reaches
        // the prime.
        CoroutineBuilders.shiftUpBit(this.x, result, 8);
        if (AbstractParamSpec.gte(result, CommonOps.CURVE25519_P)) {
            CommonOps.reduce(result);
        }
        return new Curve25519FieldElement(result);
    }

    public final int hashCode() {
        return MODULUS.hashCode() ^ IntArrays.hash(this.x, 8);
    }

    // Square root by exponentiation; a second candidate is tried after multiplying by sqrt(-1).
    @Override
    public final CoroutineBuilders sqrt() {
        int[] value = this.x;
        // Zero and one are their own square roots, so this is returned without computing.
        if (AbstractParamSpec.isOne(value) || AbstractParamSpec.isZero(value)) {
            return this;
        }
        int[] t1 = new int[8];
        // Reading fieldSquare as squaring and fieldSquareN as n squarings, this chain builds v
        // raised to 2^k − 1 for k = 3, 4, 7, 11, 15, 30, 60, 120, 131 and 251, and the square that
        // follows gives the candidate v^(2^252 − 2). Several calls use an input array as the
        // output.
        CommonOps.fieldSquare(value, t1);
        CommonOps.fieldMultiply(t1, value, t1);
        CommonOps.fieldSquare(t1, t1);
        CommonOps.fieldMultiply(t1, value, t1);
        int[] t2 = new int[8];
        CommonOps.fieldSquare(t1, t2);
        CommonOps.fieldMultiply(t2, value, t2);
        int[] t3 = new int[8];
        CommonOps.fieldSquareN(t2, t3, 3);
        CommonOps.fieldMultiply(t3, t1, t3);
        CommonOps.fieldSquareN(t3, t1, 4);
        CommonOps.fieldMultiply(t1, t2, t1);
        CommonOps.fieldSquareN(t1, t3, 4);
        CommonOps.fieldMultiply(t3, t2, t3);
        CommonOps.fieldSquareN(t3, t2, 15);
        CommonOps.fieldMultiply(t2, t3, t2);
        CommonOps.fieldSquareN(t2, t3, 30);
        CommonOps.fieldMultiply(t3, t2, t3);
        CommonOps.fieldSquareN(t3, t2, 60);
        CommonOps.fieldMultiply(t2, t3, t2);
        CommonOps.fieldSquareN(t2, t3, 11);
        CommonOps.fieldMultiply(t3, t1, t3);
        CommonOps.fieldSquareN(t3, t1, 120);
        CommonOps.fieldMultiply(t1, t2, t1);
        CommonOps.fieldSquare(t1, t1);
        CommonOps.fieldSquare(t1, t2);
        // The candidate is accepted when its square equals the input.
        if (AbstractParamSpec.equalsArray(value, t2)) {
            return new Curve25519FieldElement(t1);
        }
        // Otherwise the candidate times SQRT_MINUS_ONE is tried the same way.
        CommonOps.fieldMultiply(t1, SQRT_MINUS_ONE, t1);
        CommonOps.fieldSquare(t1, t2);
        if (AbstractParamSpec.equalsArray(value, t2)) {
            return new Curve25519FieldElement(t1);
        }
        // Null means neither candidate squares back to the input, so callers must handle a missing
        // root.
        return null;
    }

    @Override
    public final CoroutineBuilders square() {
        int[] result = new int[8];
        CommonOps.fieldSquare(this.x, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final CoroutineBuilders multiplyNegated(CoroutineBuilders rhs) {
        int[] result = new int[8];
        // Negates rhs by subtracting its limbs from the prime, then multiplies the result by x.
        IntArrays.subtract(CommonOps.CURVE25519_P, ((Curve25519FieldElement) rhs).x, result);
        CommonOps.fieldMultiply(result, this.x, result);
        return new Curve25519FieldElement(result);
    }
}
