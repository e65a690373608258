/*
 * Defines a binary-field elliptic curve of field size 571 and produces its field elements, points
 * and lookup tables. Shared constants are built once at class load, and each instance sets
 * coefficients, order and cofactor. Points are built with a fixed coordinate system, and lookup
 * tables pack affine coordinates into flat word arrays.
 */
package unnamed;

import java.math.BigInteger;

public final class BinaryCurve571 extends BinaryFieldCurve {
    public static final FieldElement[] presetElements;
    public static final SecT571FieldElement generatorX;
    public static final SecT571FieldElement generatorInverse;
    public final BinaryCurvePoint infinity;

    static {
        // The preset array holds a single element, built from CurveConstants.ONE.
        presetElements = new FieldElement[]{new SecT571FieldElement(CurveConstants.ONE)};
        SecT571FieldElement x = new SecT571FieldElement(new BigInteger(1, HexFormatter.decode("02F40E7E2221F295DE297117B7F3D62F5C6A97FFCB8CEFF1CD6BA8CE4A9A18AD84FFABBD8EFA59332BE7AD6756A66E294AFD185A78FF12AA520E4DE739BACA0C7FFEFF7F2955727A")));
        generatorX = x;
        // Computed once at class load: the field square root of the same element that becomes
        // coefficient B.
        generatorInverse = (SecT571FieldElement) x.sqrt();
    }

    public BinaryCurve571() {
        super(571, 2, 5, 10);
        this.infinity = new BinaryCurvePoint(this, null, null, 18);
        this.coefficientA = new SecT571FieldElement(BigInteger.valueOf(1));
        // Coefficient B is the static element generatorX, and coefficient A is the field element
        // 1.
        this.coefficientB = generatorX;
        this.order = new BigInteger(1, HexFormatter.decode("03FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE661CE18FF55987308059B186823851EC7DD9CA1161DE93D5174D66E8382E9BB2FE84E47"));
        this.cofactor = BigInteger.valueOf(2);
        this.coordinateSystem = 6;
    }

    @Override
    public final EllipticCurve cloneCurve() {
        return new BinaryCurve571();
    }

    @Override
    public final PointTable createLookupTable(CurvePoint[] points, int count) {
        // Packs each point's x and y (9 words each) into one array.
        long[] packed = new long[count * 18];
        int offset = 0;
        for (int index = 0; index < count; index++) {
            CurvePoint point = points[index];
            Gf2mArithmetic.copyWordsAt(offset, ((SecT571FieldElement) point.x).words, packed);
            Gf2mArithmetic.copyWordsAt(offset + 9, ((SecT571FieldElement) point.y).words, packed);
            offset += 18;
        }
        return new PackedPointTable(this, count, packed, 1);
    }

    @Override
    public final CurvePoint createRawPoint(FieldElement x, FieldElement y) {
        return new BinaryCurvePoint(this, x, y, 18);
    }

    @Override
    public final CurvePoint createRawPointWithZ(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new BinaryCurvePoint(this, x, y, zs, 18);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new SecT571FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return 571;
    }

    @Override
    public final CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        // Only the same coordinate-system number set in the constructor is accepted.
        return coordinateSystem == 6;
    }

    @Override
    public final boolean isKoblitz() {
        return false;
    }
}
