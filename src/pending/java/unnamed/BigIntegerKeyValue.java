/*
 * Wraps a BigInteger value with its type, building the base field with the flag set to true.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerKeyValue extends BaseField {

    public final BigInteger value;

    public BigIntegerKeyValue(BigInteger value, BigIntegerType type) {
        super(type, true);
        this.value = value;
    }
}
