package unnamed;

/** Starts of the app's database streams. */
public final class RxSources {
    private RxSources() {
    }

    /** The open secure database, got when subscribed. */
    public static re1<SecureDatabaseHelper> start() {
        return new CallableFlowable<>(SecureDatabaseHelper::getInstance, 0);
    }
}
