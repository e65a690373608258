package unnamed;

import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.database.DataException;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;

/** Base of the v5 business-logic classes: one ORMLite Dao and the writes every BLL shares. */
public abstract class BaseBll<T> {

    public final Dao<T, Object> dao;

    @SuppressWarnings("unchecked")
    protected BaseBll(Dao<T, ?> dao) {
        this.dao = (Dao<T, Object>) dao;
    }

    /** The row with the id, or null. */
    public T findById(Object id) throws DataException {
        try {
            return dao.queryForId(id);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public java.util.List<T> getAll() throws DataException {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public void save(T item) throws SQLException {
        dao.createOrUpdate(item);
    }

    public int create(T item) throws SQLException {
        return dao.create(item);
    }

    public Dao.CreateOrUpdateStatus createOrUpdate(T item) throws SQLException {
        return dao.createOrUpdate(item);
    }

    public int update(T item) throws SQLException {
        return dao.update(item);
    }

    public int delete(T item) throws SQLException {
        return dao.delete(item);
    }

    /** Runs the task as one ORMLite batch on this Dao. */
    public void runTask(BatchTask task) throws SQLException {
        try {
            dao.callBatchTasks(task);
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new SQLException(e);
        }
    }

    /** Runs the block as one ORMLite batch on this Dao. */
    public void runInBatch(TransactionBlock block) throws SQLException {
        runTask(BatchTask.of(block));
    }

    /** Runs the block in one transaction of this Dao's database. */
    public void runInTransaction(TransactionBlock block) throws SQLException {
        TransactionManager.callInTransaction(dao.getConnectionSource(), () -> {
            block.run();
            return null;
        });
    }
}
