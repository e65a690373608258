/*
 * Overrides x() from Intrinsics to return a fixed class-name string.
 */
package unnamed;

public final class NetworkEventCountTask extends Intrinsics {
    public static NetworkEventCountTask instance;

    @Override
    public final String x() {
        return "com.google.firebase.perf.NetworkEventCountBackground";
    }
}
