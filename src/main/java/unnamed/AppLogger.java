package unnamed;

/** The app's log under another name; every member is {@link AppLog}'s. */
public final class AppLogger extends AppLog {
    private AppLogger() {
    }
}
