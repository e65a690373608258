/*
 * Exposes, through field a, a Tink FIPS compatibility value requiring BoringCrypto.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil$AlgorithmFipsCompatibility;

public final class FipsAlgorithms implements m50 {
    public static final TinkFipsUtil$AlgorithmFipsCompatibility a = TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
