/*
 * Stores curve points in one flat byte array, as pointCount entries of a fixed-width x coordinate
 * followed by y. Each point is rebuilt by reading unsigned big-endian coordinates and passing them
 * through the curve. get jumps straight to one entry, while getConstantTime scans them all.
 */
package unnamed;

import java.math.BigInteger;

public final class PrecomputedPointTable extends PointTable {
    public final Curve curve;
    public final int pointCount;
    public final int coordinateSize;
    public final byte[] table;

    public PrecomputedPointTable(Curve curve, int pointCount, int coordinateSize, byte[] table) {
        this.curve = curve;
        this.pointCount = pointCount;
        this.coordinateSize = coordinateSize;
        this.table = table;
    }

    @Override
    public final int size() {
        return this.pointCount;
    }

    // Reads every entry and masks out all but the requested one, so timing does not depend on the index
    @Override
    public final CurvePoint getConstantTime(int index) {
        byte[] x = new byte[this.coordinateSize];
        byte[] y = new byte[this.coordinateSize];
        int offset = 0;
        for (int point = 0; point < this.pointCount; point++) {
            // Equal indexes give 0 - 1 = -1, which the arithmetic shift keeps as all ones. For
            // example, point 2 and index 3 give 1 - 1 = 0, so the mask is 0 and nothing from that
            // entry is mixed in.
            int mask = ((point ^ index) - 1) >> 31;
            for (int k = 0; k < this.coordinateSize; k++) {
                x[k] = (byte) (x[k] ^ (this.table[offset + k] & mask));
                y[k] = (byte) (y[k] ^ (this.table[(offset + this.coordinateSize) + k] & mask));
            }
            // Each entry spans 2 * coordinateSize bytes: x, then y.
            offset += this.coordinateSize * 2;
        }
        // Signum 1 reads the bytes as a non-negative magnitude, so a high first bit never makes a
        // coordinate negative.
        BigInteger xValue = new BigInteger(1, x);
        BigInteger yValue = new BigInteger(1, y);
        Curve curve = this.curve;
        return curve.createPoint(curve.toElement(xValue), this.curve.toElement(yValue));
    }

    @Override
    public final CurvePoint get(int index) {
        byte[] x = new byte[this.coordinateSize];
        byte[] y = new byte[this.coordinateSize];
        // Entry index starts at index * 2 * coordinateSize. For example, coordinateSize 32 and
        // index 2 give offset 128, with y starting at byte 160.
        int offset = index * this.coordinateSize * 2;
        for (int k = 0; k < this.coordinateSize; k++) {
            x[k] = this.table[offset + k];
            y[k] = this.table[(offset + this.coordinateSize) + k];
        }
        BigInteger xValue = new BigInteger(1, x);
        BigInteger yValue = new BigInteger(1, y);
        Curve curve = this.curve;
        return curve.createPoint(curve.toElement(xValue), this.curve.toElement(yValue));
    }
}
