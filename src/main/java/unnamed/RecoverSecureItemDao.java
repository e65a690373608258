package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.RecoverSecureItem;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * The recycle-bin records of the v5 database (a record per removed item, keyed by its own id and
 * pointing at the item by removed_id). Database failures come out as DataException.
 */
public final class RecoverSecureItemDao {
    private final Dao<RecoverSecureItem, String> dao;

    @SuppressWarnings("unchecked")
    public RecoverSecureItemDao(Dao<RecoverSecureItem, ?> dao) {
        this.dao = (Dao<RecoverSecureItem, String>) dao;
    }

    public RecoverSecureItem findById(String id) throws DataException {
        try {
            return dao.queryForId(id);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public RecoverSecureItem getById(String id) throws DataException {
        return findById(id);
    }

    /** The record of the removed item with this id, or null. */
    public RecoverSecureItem findByItemId(String secureItemId) throws DataException {
        try {
            return dao.queryBuilder().where().eq("removed_id", secureItemId).queryForFirst();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public RecoverSecureItem getBySecureItemId(String secureItemId) throws DataException {
        return findByItemId(secureItemId);
    }

    /** Stores the record, as a new row or over the one with its id. */
    public void insertOrUpdate(RecoverSecureItem record) throws DataException {
        try {
            dao.createOrUpdate(record);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** Removes the record (the item was restored or is gone for good). */
    public void delete(RecoverSecureItem record) throws DataException {
        try {
            dao.delete(record);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public void deleteRecord(RecoverSecureItem record) throws DataException {
        delete(record);
    }
}
