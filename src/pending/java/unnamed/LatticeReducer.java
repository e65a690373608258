/*
 * Splits a scalar into two BigInteger components using coefficients read from the parameters of an
 * EventQueue basis.
 */
package unnamed;

import java.math.BigInteger;

public final class LatticeReducer {
    public final EventQueue basis;
    public final SqlStatementSplitter reducer;

    public LatticeReducer(ModularArithmetic modArith, EventQueue basis) {
        this.basis = basis;
        this.reducer = new SqlStatementSplitter(modArith.fromBigInteger((BigInteger) basis.scalar), 12);
    }

    public final BigInteger[] reduce(BigInteger value) {
        ReductionParams params = (ReductionParams) this.basis.params;
        // Two rounded coefficients come from kk2.h, one with g1 and one with g2, each using
        // params.bits and the input value.
        BigInteger bitRoundDiv = kk2.h(params.bits, value, (BigInteger) params.g1);
        BigInteger bitRoundSub = kk2.h(params.bits, value, (BigInteger) params.g2);

        // The first component is value minus (c1*v1a + c2*v2a). The second is -(c1*v1b + c2*v2b),
        // where c1 and c2 are the two coefficients above.
        return new BigInteger[]{
                value.subtract(
                        bitRoundDiv.multiply((BigInteger) params.v1a)
                                .add(bitRoundSub.multiply((BigInteger) params.v2a))
                ),
                bitRoundDiv.multiply((BigInteger) params.v1b)
                        .add(bitRoundSub.multiply((BigInteger) params.v2b))
                        .negate()
        };
    }
}
