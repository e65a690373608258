/*
 * Named NTRU LPRime parameter sets, each recording its public key size and ciphertext size in
 * bytes.
 */
package unnamed;

public final class NtruPrimeParams
    implements ParameterSet
{
    /**
     * In every set here the ciphertext is exactly 128 bytes longer than the public key, for
     * example 1025 − 897 = 128.
     */
    public static final NtruPrimeParams NTRULPR653 = new NtruPrimeParams("ntrulpr653",897,1025);
    public static final NtruPrimeParams NTRULPR761 = new NtruPrimeParams("ntrulpr761",1039,1167);
    public static final NtruPrimeParams NTRULPR857 = new NtruPrimeParams("ntrulpr857",1184,1312);
    public static final NtruPrimeParams NTRULPR953 = new NtruPrimeParams("ntrulpr953",1349,1477);
    public static final NtruPrimeParams NTRULPR1013 = new NtruPrimeParams("ntrulpr1013",1455,1583);
    public static final NtruPrimeParams NTRULPR1277 = new NtruPrimeParams("ntrulpr1277",1847,1975);


    /**
     * Identifier for the set, matching the constant's name in lower case.
     */
    public final String name;
    public final int publicKeyBytes;
    public final int ciphertextBytes;

    public NtruPrimeParams(String name, int publicKeyBytes, int ciphertextBytes)
    {
        this.name = name;
        this.publicKeyBytes = publicKeyBytes;
        this.ciphertextBytes = ciphertextBytes;
    }
}
