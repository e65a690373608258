/*
 * Supplies the config key for the network request sampling rate flag, with a static instance
 * field.
 */
package unnamed;

public final class FirebaseSamplingRateFlag extends Intrinsics {
    public static FirebaseSamplingRateFlag instance;

    @Override
    public String getFlagKey() {
        return "com.google.firebase.perf.NetworkRequestSamplingRate";
    }
}
