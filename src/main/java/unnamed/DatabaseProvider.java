package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/** The vault (SecureDatabaseHelper) for work that waits until it is open. */
public final class DatabaseProvider {
    private static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public static DatabaseProvider getInstance() {
        return INSTANCE;
    }

    public static Maybe<SecureDatabaseHelper> observeHelper() {
        return SecureDatabaseHelper.observeInstance();
    }

    /** The work's result once the vault is open. */
    public <T> ResultSingle<T> withDatabase(Function<SecureDatabaseHelper, ? extends MaybeSource<? extends T>> work) {
        return ResultFactory.defer(() -> observeHelper().flatMap(work));
    }
}
