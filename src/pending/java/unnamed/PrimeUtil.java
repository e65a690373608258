package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.ec.WNafUtil;
import org.bouncycastle.util.BigIntegers;

public abstract class PrimeUtil {
    public final static BigInteger ONE = BigInteger.valueOf(1);
    public final static BigInteger TWO = BigInteger.valueOf(2);

    public static BigInteger[] generateSafePrimes(int size, int certainty, SecureRandom r) {
        BigInteger p;
        BigInteger q;
        int qLength = size - 1;
        int minBits = size >>> 2;
        // q has size - 1 bits and p = 2q + 1. Retries until p passes, q passes at certainty - 2
        // (skipped at certainty 2 or less), and the NAF weight of p reaches size/4, e.g. 256 for 1024.
        do {
            q = BigIntegers.createRandomPrime(qLength, 2, r);
            p = q.shiftLeft(1).add(PrimeUtil.ONE);
        } while(!p.isProbablePrime(certainty) || certainty > 2 && !q.isProbablePrime(certainty - 2) || WNafUtil.getNafWeight(p) < minBits);
        return new BigInteger[]{p, q};
    }

    public static BigInteger generateGenerator(BigInteger p, SecureRandom r) {
        BigInteger t1 = PrimeUtil.TWO;
        BigInteger pMinusTwo = p.subtract(t1);
        BigInteger g;
        do {
            // Squares a value modulo p and retries while the square is 1.
            g = BigIntegers.createRandomInRange(t1, pMinusTwo, r).modPow(t1, p);
        } while(g.equals(PrimeUtil.ONE));
        return g;
    }
}
