/*
 * Supplies the manifest metadata key and the remote-config key for the Firebase Performance
 * setting that caps session length in minutes.
 */
package unnamed;

public final class SessionsMaxLengthConfig extends ConfigFlag {
    public static SessionsMaxLengthConfig instance;

    @Override
    public final String getMetadataKey() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }

    @Override
    public final String getRemoteConfigKey() {
        return "sessions_max_length_minutes";
    }
}
