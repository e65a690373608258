/*
 * Describes a binary-field elliptic curve of degree 239 with a = 0, b = 1 and cofactor 4 that
 * reports itself as Koblitz. Points and lookup tables are built from BinaryFieldElement239 values,
 * each stored as 64-bit words. The curve hands out one shared infinity point and accepts only
 * coordinate system 6.
 */
package unnamed;

import java.math.BigInteger;

public final class BinaryCurve239 extends AbstractBinaryCurve {
    public static final CurveFieldElement[] GENERATORS = {new BinaryFieldElement239(CurveConstants.INITIAL_Z)};
    /**
     * Null x and y mark the point at infinity, and getInfinity returns this one instance for the
     * curve.
     */
    public final CurvePoint infinity = new CurvePoint(this, (CurveFieldElement) null, (CurveFieldElement) null, 12);

    public BinaryCurve239() {
        super(239, 158, 0, 0);
        this.coefficientA = new BinaryFieldElement239(BigInteger.valueOf(0));
        this.coefficientB = new BinaryFieldElement239(BigInteger.valueOf(1));
        // The order is read from hex as an unsigned big-endian value, and signum 1 stops a set
        // leading bit from making it negative.
        this.order = new BigInteger(1, HexFormatter.parseHex("2000000000000000000000000000005A79FEC67CB6E91F1C1DA800E478A5"));
        this.cofactor = BigInteger.valueOf(4);
        this.coordinateSystem = 6;
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 6;
    }

    @Override
    public final CurveBase cloneCurve() {
        // Returns a new instance, because the constructor sets every curve parameter.
        return new BinaryCurve239();
    }

    @Override
    public final int getFieldSize() {
        return 239;
    }

    @Override
    public final CompositeExceptions createCompositeExceptions() {
        return new CompositeExceptionsImpl(2);
    }

    @Override
    public final AbstractCurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final AbstractCurvePoint createPoint(CurveFieldElement x, CurveFieldElement y) {
        return new CurvePoint(this, x, y, 12);
    }

    @Override
    public final AbstractCurvePoint createPoint(CurveFieldElement x, CurveFieldElement y, CurveFieldElement[] zs) {
        return new CurvePoint(this, x, y, zs, 12);
    }

    @Override
    public final PointTable createLookupTable(AbstractCurvePoint[] points, int i) {
        // Each point takes 8 words: 4 for x, 4 for y
        long[] jArr = new long[(i * 8)];
        // Write offset into jArr: for i = 3 points it takes the values 0, 8 and 16, which fills
        // all 24 longs.
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            AbstractCurvePoint point = points[i3];
            AbstractParamSpec.encodeField(i2, ((BinaryFieldElement239) point.x).words, jArr);
            AbstractParamSpec.encodeField(i2 + 4, ((BinaryFieldElement239) point.y).words, jArr);
            i2 += 8;
        }
        return new CurvePointTable(this, i, jArr, 25);
    }

    @Override
    public final CurveFieldElement toFieldElement(BigInteger bigInteger) {
        return new BinaryFieldElement239(bigInteger);
    }

    @Override
    public final boolean isKoblitz() {
        return true;
    }
}
