package unnamed;
import org.bouncycastle.crypto.params.DHParameters;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Generates group parameters from a pair of safe primes.
 */
public final class DsaParametersGenerator {
    public static final BigInteger TWO = BigInteger.valueOf(2);

    public int primeBits;
    public int certainty;
    public SecureRandom random;

    /**
     * Generate the parameters.
     */
    public final DHParameters generate() {
        // primeBits, certainty and random must be set before this call. Element 0 becomes p,
        // element 1 becomes q, and g is derived from p alone.
        BigInteger[] safePrimes = PrimeUtil.generateSafePrimes(primeBits, certainty, random);
        BigInteger p = safePrimes[0];
        BigInteger q = safePrimes[1];
        BigInteger g = PrimeUtil.generateGenerator(p, random);
        return new DHParameters(p, g, q, 160, 0, TWO, null);
    }
}
