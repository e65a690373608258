package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/**
 * Runs a query against the secure database when the returned Maybe is subscribed to (so on the
 * subscribing scheduler), handing the query the open database.
 */
public final class DbQuery {
    public final SecureDatabaseHelper helper;

    private DbQuery(SecureDatabaseHelper helper) {
        this.helper = helper;
    }

    public static DbQuery create() {
        return new DbQuery(null);
    }

    public final <T> Maybe<T> execute(Function<DbQuery, MaybeSource<T>> query) {
        return Maybe.defer(() -> query.apply(new DbQuery(SecureDatabaseHelper.getInstance())));
    }
}
