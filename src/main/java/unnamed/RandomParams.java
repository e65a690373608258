/*
 * Holder with final fields for two integer bounds, a default length and a SecureRandom, with no
 * range checks on the values it stores.
 */
package unnamed;

import java.security.SecureRandom;

public final class RandomParams {
    public final int lowerBound;
    public final int upperBound;
    public final int defaultLength;
    public final SecureRandom random;

    public RandomParams(int lowerBound, int upperBound, int defaultLength, SecureRandom random) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.defaultLength = defaultLength;
        this.random = random;
    }
}
