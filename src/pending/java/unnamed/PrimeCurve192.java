/*
 * Defines an elliptic curve over a 192-bit prime field, with a equal to zero, b equal to 3 and
 * cofactor 1, and it supports coordinate system 2 only. Points are built as JacobianPoint with the
 * fixed value 7 and share one infinity point that has null coordinates. Field elements are
 * FieldElement192 values over the modulus q, and a cloned curve is a new instance.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class PrimeCurve192 extends AbstractCurve {

  public static final BigInteger q = FieldElement192.q;

  public static final ECFieldElement[] affineZs = {
  new FieldElement192(Constants.ONE),
  };

  public final JacobianPoint infinity;

  public PrimeCurve192() {
    super(q);

    this.infinity = new JacobianPoint(this, null, null, 7);

    this.curveA = new FieldElement192(Constants.ZERO);
    this.curveB = new FieldElement192(BigInteger.valueOf(3L));
    this.order = new BigInteger(1, Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFE26F2FC170F69466A74DEFD8D"));
    this.cofactor = BigInteger.valueOf(1L);
    this.coord = 2;
  }

  @Override
  public final LookupTable createPointTable(ECPoint[] points, int len) {
    // Each point takes 12 ints, six for x and then six for y. For example, three points fill 36
    // ints, and point 1 starts at index 12.
    int[] table = new int[len * 12];

    int pos = 0;
    for(int i = 0; i < len; ++i) {
       ECPoint p = points[i];
       DomainRuleMapper.encode(((FieldElement192)p.x).x, table, pos);
       DomainRuleMapper.encode(((FieldElement192)p.y).x, table, pos + 6);
       pos += 12;
    }

    // The table is built with six ints per coordinate, matching the layout above.
    return new PointLookupTable(this, len, table, 6);
  }

  @Override
  public final ECPoint createPoint(ECFieldElement x, ECFieldElement y) {
    return new JacobianPoint(this, x, y, 7);
  }

  @Override
  public final ECPoint createPointWithZs(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
    return new JacobianPoint(this, x, y, zs, 7);
  }

  @Override
  public final Curve cloneCurve() {
    return new PrimeCurve192();
  }

  @Override
  public final ECPoint getInfinity() {
    return infinity;
  }

  @Override
  public final int getFieldSize() {
    // The field size is the bit length of q.
    return q.bitLength();
  }

  @Override
  public final ECFieldElement fromBigInteger(BigInteger x) {
    return new FieldElement192(x);
  }

  @Override
  public final boolean supportsCoordinateSystem(int coord) {
    switch (coord) {
      case 2:
        return true;
      default:
        return false;
    }
  }

  @Override
  public final ECFieldElement randomFieldElement(SecureRandom random) {
    int[] x = new int[6];
    // Random bytes are drawn 24 at a time and packed into six ints. The draw is repeated while the
    // compare against the modulus returns 0 or checkOverflow returns nonzero, so only accepted
    // values become a field element.
    do {
      byte[] bytes = new byte[24];
      do {
        random.nextBytes(bytes);
        AssetUtils.pack(bytes, 0, x, 0, 6);
      } while (ECFieldElement.compare(x, AssetUtils.modulus, 6) == 0);
    } while (AssetUtils.checkOverflow(x) != 0);

    return new FieldElement192(x);
  }
}
