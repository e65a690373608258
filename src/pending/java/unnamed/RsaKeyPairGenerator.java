/*
 * Generates RSA key pairs with CRT private parameters, using the params set by init. init must run
 * first, because params stays null until then. generateKeyPair sizes p and q from the requested
 * strength and draws primes through generatePrime. It accepts a pair only when their difference,
 * the modulus bit length, the NAF weight and the private exponent all meet their bounds.
 * generatePrime tries a limited number of random candidates and throws IllegalStateException when
 * none passes its checks.
 */
package unnamed;

import java.math.BigInteger;

public final class RsaKeyPairGenerator implements AsymmetricKeyGenerator {
    public static final BigInteger ONE;
    public RsaKeyParams params;

    static {
        long one = 1;
        BigInteger bigInteger = BigInteger.valueOf(one);
        ONE = bigInteger;
    }

    public RsaKeyPairGenerator() {
    }

    /**
     * Returns a probable prime of about bitLength bits whose value minus one shares no factor with
     * exponent and whose square is at least squaredBound.
     */
    public final BigInteger generatePrime(int bitLength,BigInteger exponent,BigInteger squaredBound) {
        // Allows up to five times bitLength attempts; for example, 1024 bits gives 5120 candidates
        // before it gives up.
        for (int attempt = 0; attempt != bitLength * 5; attempt++) {
            BigInteger candidate = BigIntegerUtils.createRandomPrime(bitLength,1,this.params.random);
            BigInteger remainder = candidate.mod(exponent);
            // Candidates equal to 1 mod e are rejected, and so are candidates whose square is
            // below 2^(strength−1), so that the product of two such primes is near the full
            // strength.
            if (!remainder.equals(RsaKeyPairGenerator.ONE) && candidate.multiply(candidate).compareTo(squaredBound) >= 0) {
                int candidateBits = candidate.bitLength();
                int certainty = this.params.certainty;
                // number of Miller-Rabin rounds depends on the candidate size and the requested certainty
                int iterations = 4;
                if (candidateBits >= 1536) {
                    if (certainty <= 100) {
                        iterations = 3;
                    } else if (certainty > 128) {
                        iterations = 4 + (certainty - 127) / 2;
                    }
                } else if (candidateBits < 1024) {
                    if (candidateBits >= 512) {
                        if (certainty <= 80) {
                            iterations = 5;
                        } else if (certainty <= 100) {
                            iterations = 7;
                        } else {
                            iterations = 7 + (certainty - 99) / 2;
                        }
                    } else if (certainty <= 80) {
                        iterations = 40;
                    } else {
                        iterations = 40 + (certainty - 79) / 2;
                    }
                } else if (certainty > 100) {
                    if (certainty > 112) {
                        iterations = 5 + (certainty - 111) / 2;
                    } else {
                        iterations = 5;
                    }
                }
                // The last check needs gcd(e, candidate−1) = 1, which makes e invertible modulo
                // candidate−1, as the private exponent calculation requires.
                if (!PrimeChecks.hasAnySmallFactors(candidate)
                        && PrimeChecks.isProbablePrime(candidate,this.params.random,iterations)
                        && exponent.gcd(candidate.subtract(RsaKeyPairGenerator.ONE)).equals(RsaKeyPairGenerator.ONE)) {
                    return candidate;
                }
            }
        }
        IllegalStateException illegalState = new IllegalStateException("unable to generate prime number for RSA key");
        throw illegalState;
    }

    @Override
    public final DialogRequest generateKeyPair() {
        int bitStrength = this.params.strength;
        // Example: strength 2048 gives 1024-bit p and q, halfStrength 1024, mindiffInBits max(924,
        // 682) = 924 and minWeight 512. An odd strength such as 2049 gives p 1025 bits and q 1024
        // bits.
        int pBitLength = (bitStrength+1)/2;
        int qBitLength = bitStrength - pBitLength;
        int halfStrength = bitStrength/2;
        int mindiffInBits = halfStrength-100;
        int thirdStrength = bitStrength/3;
        if (mindiffInBits < thirdStrength) {
            mindiffInBits = thirdStrength;
        }
        int minWeight = bitStrength >> 2;
        // The private exponent d must be strictly greater than 2^halfStrength.
        BigInteger dLowerBound = BigInteger.valueOf(2L).pow(halfStrength);
        BigInteger squaredBound = RsaKeyPairGenerator.ONE.shiftLeft(bitStrength - 1);
        BigInteger minDiff = RsaKeyPairGenerator.ONE.shiftLeft(mindiffInBits);
        DialogRequest result = null;
        int found = 0;
        // Repeats until a full key pair is accepted; each new pass draws a fresh p.
        while (found == 0) {
            BigInteger e = this.params.publicExponent;
            BigInteger p = this.generatePrime(pBitLength,e,squaredBound);
            while (true) {
                BigInteger q = this.generatePrime(qBitLength,e,squaredBound);
                BigInteger diff = q.subtract(p).abs();
                // If p and q are too close, neither this block nor an else runs, so the inner loop
                // draws a new q and keeps the same p.
                if (diff.bitLength() >= mindiffInBits && diff.compareTo(minDiff) > 0) {
                    BigInteger n = p.multiply(q);
                    // If the modulus has the wrong bit length, the larger of the two primes is
                    // kept as p and a new q is drawn.
                    if (n.bitLength() != bitStrength) {
                        p = p.max(q);
                    } else {
                        if (NafUtils.getNafWeight(n) >= minWeight) {
                            BigInteger largestFactor;
                            // Orders the pair so that largestFactor holds the larger prime and q
                            // the smaller one.
                            if (p.compareTo(q) < 0) {
                                largestFactor = q;
                                q = p;
                            } else {
                                largestFactor = p;
                            }
                            BigInteger pSub1 = largestFactor.subtract(RsaKeyPairGenerator.ONE);
                            BigInteger qSub1 = q.subtract(RsaKeyPairGenerator.ONE);
                            // Computes d = e⁻¹ mod lcm(p−1, q−1), with the lcm formed as
                            // (p−1)/gcd(p−1, q−1) · (q−1).
                            BigInteger d = e.modInverse(pSub1.divide(pSub1.gcd(qSub1)).multiply(qSub1));
                            // a private exponent that is too small starts over with a new p
                            if (d.compareTo(dLowerBound) <= 0) {
                                break;
                            }
                            // CRT exponents: d reduced modulo p−1 and modulo q−1.
                            BigInteger dP = d.remainder(pSub1);
                            BigInteger dQ = d.remainder(qSub1);
                            // The CRT coefficient is taken from BigIntegerUtils.modInverse of the
                            // larger prime and q.
                            BigInteger qInv = BigIntegerUtils.modInverse(largestFactor,q);
                            result = new DialogRequest(8,new AsymmetricDomainParametersWrapper(false,n,e,true),
                                    new CrtDomainParameters(n,e,d,largestFactor,q,dP,dQ,qInv,true));
                            found = 1;
                            break;
                        }
                        p = this.generatePrime(pBitLength,e,squaredBound);
                    }
                }
            }
        }
        return result;
    }

    /**
     * The argument must be an RsaKeyParams, or the cast throws ClassCastException.
     */
    @Override
    public final void init(KeyGenerator2 keyGenerationParameters) {
        // CryptoRegistry.current.get() must not return null here, or getClass throws
        // NullPointerException.
        this.params = (RsaKeyParams)keyGenerationParameters;
        // requires registry properties to be present
        CryptoRegistry.current.get().getClass();
    }
}
