/*
 * Matrix with three storage forms, chosen by the constructor and recorded in kind: a byte grid
 * indexed column first, a bare size with no storage, or one PolyVector per row built from
 * PolyParams. In the polynomial form, expandBytes fills each entry from a seed through an
 * extendable-output hash, and multiplyAccumulate multiplies the matrix by a vector into A's
 * polynomials. Each method casts data to the form it needs, so calling it on the wrong form throws
 * ClassCastException.
 */
package unnamed;

public final class PolyMatrix
{
    public final int kind;
    public final Object[] data;
    public final int rows;
    public final int cols;

    /**
     * Both branches produce a 256-slot PolyMatrix array with zero rows and zero columns.
     */
    public PolyMatrix(int rate)
    {
        this.kind = rate;
        switch (rate) {
            case 2:
              this.data = new PolyMatrix[256];
              this.rows = 0;
              this.cols = 0;
              break;
          default:
                this.data = new PolyMatrix[256];
                this.rows = 0;
                this.cols = 0;
                break;
        }
    }

    public PolyMatrix(int m, int n, int rate) {
        this.kind = rate;
        switch (rate) {
            case 1:
                this.data = null;
                this.rows = m;
                // cols keeps n mod 8, with 0 mapped to 8: n = 13 gives 5 and n = 16 gives 8.
                this.cols = (n & 7) == 0 ? 8 : n & 7;
                break;
            case 2:
                this.data = null;
                this.rows = m;
                this.cols = (n & 7) == 0 ? 8 : n & 7;
                break;
          default:
              // The outer index is the column: getByte and setByte read this byte[n][m] grid as
              // data[poly][coeff].
              byte[][] tmp = new byte[n][m];
              this.data = tmp;
              this.rows = m;
              this.cols = n;
        }
    }

    public PolyMatrix(PolyParams polyRing) {
        this.kind = 3;
        this.rows = polyRing.rowCount;
        this.cols = polyRing.columnCount;
        this.data = new PolyVector[this.rows];
        for (int i = 0; i < this.rows; i++) {
            ((PolyVector[]) this.data)[i] = new PolyVector(polyRing);
        }
    }

    public byte getByte(int coeff, int poly) {
        return ((byte[][]) this.data)[poly][coeff];
    }

    public void setByte(int coeff, int poly, int b) {
        ((byte[][]) this.data)[poly][coeff] = (byte) b;
    }

    public void expandBytes(byte[] B) {
        for (int i = 0; i < this.rows; i++) {
            for (int j = 0; j < this.cols; j++) {
                KeysetState p = ((KeysetState[]) ((PolyVector[]) this.data)[i].polys)[j];
                // Entry (i, j) gets the index 256·i + j, fed to the hash as two little-endian
                // bytes: i = 1, j = 2 gives 258 and the bytes {2, 1}.
                short b0 = (short) ((256 * i) + j);
                SymmetricPrimitive h = (SymmetricPrimitive) p.symmetric;
                // 840 bytes is five 168-byte blocks; the two spare bytes leave room for bytes
                // carried over in later rounds.
                byte[] buf = new byte[842];
                XofDigest keccak = (XofDigest) h.shake;
                keccak.reset();
                byte[] pre = {(byte) b0, (byte) (b0 >> 8)};
                keccak.update(0, B.length, B);
                keccak.update(0, 2, pre);
                int bufLen = 840;
                keccak.squeeze(0, bufLen, buf);
                int count = KeysetState.sampleUniform(p, 0, 256, buf, bufLen);
                // Keep squeezing blocks, carrying over unused bytes, until all coefficients are sampled
                while(count < 256) {
                    // Bytes past the last whole group of three are moved to the front, and the
                    // next 168-byte block is squeezed in after them.
                    int leftover = bufLen % 3;
                    for (int k = 0; k < leftover; k++) {
                        buf[k] = buf[bufLen - leftover + k];
                    }
                    keccak.squeeze(leftover, 168, buf);
                    bufLen = 168 + leftover;
                    // Asks only for the 256 − count coefficients still missing, starting at index
                    // count.
                    int sampled = KeysetState.sampleUniform(p, count, 256 - count, buf, bufLen);
                    count = sampled + count;
                }
            }
        }
    }

    public void multiplyAccumulate(ClipboardHelper A, PolyVector B) {
        for (int i = 0; i < this.rows; i++) {
            KeysetState inoutpoly = ((KeysetState[]) A.polys)[i];
            PolyVector multrow = ((PolyVector[]) this.data)[i];
            PolyParams polyRing = (PolyParams) inoutpoly.params;
            int[] products = new int[256];
            // inoutpoly.pointwiseMultiply forms column 0's product; the products for columns 1
            // onward are then added into inoutpoly's coefficients one by one.
            inoutpoly.pointwiseMultiply(((KeysetState[]) multrow.polys)[0], ((KeysetState[]) B.polys)[0]);
            for (int j = 1; j < polyRing.columnCount; j++) {
                KeysetState left = ((KeysetState[]) multrow.polys)[j];
                KeysetState right = ((KeysetState[]) B.polys)[j];
                for (int k = 0; k < 256; k++) {
                    // Both factors are widened to long before multiplying, so the product of two
                    // 32-bit coefficients cannot overflow.
                    products[k] = ObjectUtils.montgomeryReduce(((long) ((int[]) left.coeffs)[k]) * ((long) ((int[]) right.coeffs)[k]));
                }
                for (int k = 0; k < 256; k++) {
                    int[] acc = (int[]) inoutpoly.coeffs;
                    acc[k] = acc[k] + products[k];
                }
            }
        }
    }


    @Override
    public String toString() {
        switch (this.kind){
          case 0:
              StringBuilder sb = new StringBuilder((this.rows * 2 * this.cols) + 2);
              // Prints one line per column, showing 0 as " 0", 1 as " 1" and any other byte as two
              // spaces.
              for (int j = 0; j < this.cols; j++) {
                  byte[] polyV = ((byte[][]) this.data)[j];
                  for (int i = 0; i < this.rows; i++) {
                      byte b = polyV[i];
                      if (b == 0) {
                          sb.append(" 0");
                      } else if (b != 1) {
                          sb.append("  ");
                      } else {
                          sb.append(" 1");
                      }
                  }
                  sb.append('\n');
              }
              return sb.toString();
          default:
              return super.toString();
        }
    }
}
