/*
 * Holds a BigInteger together with the Domain given to the DomainKey superclass.
 */
package unnamed;

import java.math.BigInteger;

public final class IntegerValue extends DomainKey {
    public final BigInteger value;

    public IntegerValue(BigInteger bigInteger, Domain domain) {
        super(domain);
        this.value = bigInteger;
    }
}
