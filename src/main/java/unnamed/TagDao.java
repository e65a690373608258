/*
 * Singleton entry point for tag queries: execute wraps a query function in Maybe.defer, so the
 * function runs against this instance only when subscribed, and again on each subscription.
 */
package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Tag;

import java.sql.SQLException;
import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/**
 * Tag queries of the item screens, run when the returned Maybe is subscribed to.
 */
public final class TagDao {
    private static final TagDao INSTANCE = new TagDao();

    public static TagDao getInstance() {
        return INSTANCE;
    }

    public final <T> Maybe<T> execute(Function<TagDao, MaybeSource<T>> query) {
        // If query.apply throws, defer delivers the exception as the Maybe's error instead of
        // throwing here.
        return Maybe.defer(() -> query.apply(this));
    }

    /** The active tags of the item. */
    public final List<Tag> findTagsFor(SecureItem secureItem) throws DataException {
        try {
            // A new TagItemDao over the shared secure database helper is made on each call.
            return new TagItemDao(SecureDatabaseHelper.getInstance()).getTags(secureItem);
        } catch (SQLException e) {
            // SQL errors and any other exception are both wrapped as DataException, so callers
            // handle a single type.
            throw new DataException(e);
        } catch (Exception e) {
            throw new DataException(e);
        }
    }
}
