package unnamed;

/** Set once a sign-out has deleted the local databases (SessionCleaner). */
public final class DatabaseState {
    public static volatile boolean resetRequested;

    private DatabaseState() {
    }
}
