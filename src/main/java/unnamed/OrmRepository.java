/*
 * Base for repositories built on an ORMLite Dao, offering batch runs, reads and single-row writes.
 * Failures are handled in three ways: findAll and insert log and return an empty list or false,
 * delete2, insertOrUpdate and update log and rethrow a DataException, and runBatch and findActive
 * rethrow whatever was thrown unchanged. Failed row counts are logged as warnings with the item's
 * JSON after password masking.
 */
package unnamed;

import android.database.sqlite.SQLiteException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.dalmetix.android.database.DataException;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public abstract class OrmRepository {

    /**
     * The single Dao every method reads and writes through.
     */
    public final Dao dao;

    public OrmRepository(Dao dao) {
        this.dao = dao;
    }

    public static String redactPassword(Object item) {
        // Serializes the item to JSON and replaces the value after a password key with hidden, for
        // use in warning logs.
        return new JsonSerializer().serialize(item).replaceAll("password\":\".*\"", "password\":\"hidden\"");
    }

    /** Runs the block as one ORMLite batch on this Dao. */
    public final void runInBatch(TransactionBlock block) {
        // BatchTask.of adapts the block so it can go through runBatch and the Dao's batch support.
        runBatch(BatchTask.of(block));
    }

    public final void runBatch(BatchTask task) {
        try {
            //noinspection unchecked
            dao.callBatchTasks(task);
        } catch (Throwable t) {
            // Checked exceptions from callBatchTasks escape unwrapped and undeclared, so callers
            // catching by type must expect SQLException as well.
            throw sneakyThrow(t);
        }
    }

    public final void delete2(Object item) throws DataException {
        try {
            //noinspection ResultOfMethodCallIgnored
            new JsonSerializer().serialize(item);

            int result = dao.delete(item);
            // Any count other than one only logs a warning; the method still returns normally.
            if (result != 1) {
                Logger2.logWarning("Failed to deleteRow %s", redactPassword(item));
            }
        } catch (SQLException | SQLiteException e) {
            Logger2.logException(e);
            throw new DataException(e);
        }
    }

    public final List findActive() {
        try {
            // SelectArg binds TRUE as a query parameter; the table must have an active column.
            return dao.queryBuilder().where().eq("active", new SelectArg(Boolean.TRUE)).query();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final List findAll() {
        try {
            return dao.queryForAll();
        } catch (SQLException | SQLiteException e) {
            Logger2.logException(e);
            // Callers cannot tell a failed read from an empty table, and the returned list is
            // immutable.
            return Collections.emptyList();
        }
    }

    public final boolean insertOrUpdate(Object item) {
        try {
            //noinspection ResultOfMethodCallIgnored
            new JsonSerializer().serialize(item);

            Dao.CreateOrUpdateStatus result = dao.createOrUpdate(item);
            // True when the row was either created or updated; false only logs a warning.
            boolean changes = result.isCreated() || result.isUpdated();
            if (!changes) {
                Logger2.logWarning("Failed to insertOrUpdateRow row: %s", redactPassword(item));
            }

            return changes;
        } catch (SQLException | SQLiteException e) {
            Logger2.logException(e);
            // Wraps the error in DataException and throws it unchecked, though the method declares
            // no exception.
            throw sneakyThrow(new DataException(e));
        }
    }

    public final boolean insert(Object item) {
        try {
            //noinspection ResultOfMethodCallIgnored
            new JsonSerializer().serialize(item);

            int rows = dao.create(item);
            // Exactly one created row counts as success; on any other count the method logs and
            // returns false.
            boolean result = rows == 1;
            if (!result) {
                Logger2.logWarning("Failed to insertRow row: %s", redactPassword(item));
            }

            return result;
        } catch (SQLException | SQLiteException e) {
            Logger2.logException(e);
            return false;
        }
    }

    public final boolean update(Object item) {
        try {
            redactPassword(item);

            int rows = dao.update(item);
            // A count other than one returns false without logging.
            return rows == 1;
        } catch (SQLException | SQLiteException e) {
            Logger2.logException(e);
            throw sneakyThrow(new DataException(e));
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is rethrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
