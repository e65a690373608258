package unnamed;

/** The app's log under another name; every member is {@link AppLog}'s. */
public final class Logger extends AppLog {
    private Logger() {
    }
}
