package unnamed;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;

import java.sql.SQLException;
import java.util.List;

public final class HistoryDao extends OrmRepository {

    public final SecureDatabaseHelper database;

    public HistoryDao(SecureDatabaseHelper database) throws SQLException {
        super(database.getDao(History.class));
        this.database = database;
    }

    /**
     * Deactivates specified item history
     *
     * @param item the item to deactivate its history
     * @throws DataException
     */
    public final void deactivateItemHistory(SecureItem item) throws DataException {
        // Only active rows change; history rows are kept and marked inactive, not deleted.
        try {
            UpdateBuilder b = dao.updateBuilder();
            b.where().eq("secure_item_id", new SelectArg(item)).and().eq("active", new SelectArg(true));
            b.updateColumnValue("active", new SelectArg(false));
            b.update();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Deactivates all active history records with the specified identifier
     *
     * @param identifier        the identifier of the history which will be deactivated
     * @throws DataException
     */
    public final void deactivateHistoryByIdentifier(String identifier) throws DataException {
        try {
            UpdateBuilder b = dao.updateBuilder();
            b.where().eq("identifier", identifier).and().eq("active", true);
            b.updateColumnValue("active", false);
            b.update();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Finds active history records with the identifier whose items are active and owned or editable.<br>
     *
     * @param identifier     the identifier of the history to find
     * @return list of history records
     * @throws DataException
     */
    public final List findActiveItemsByIdentifier(String identifier) throws DataException {
        try {
            // The join keeps history rows whose item is active and owned or editable; rows without
            // an item are excluded.
            QueryBuilder itemQueryBuilder = database.getDao(SecureItem.class).queryBuilder();
            itemQueryBuilder.where()
                    .eq("active", true)
                    .and().in("permission", Permission.OWNER, Permission.EDITOR);
            QueryBuilder historyQueryBuilder = dao.queryBuilder();
            historyQueryBuilder.where()
                    .eq("active", true)
                    .and().eq("identifier", identifier)
                    .and().isNotNull("secure_item_id");
            historyQueryBuilder.join(itemQueryBuilder);
            return historyQueryBuilder.query();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Saves history, updating the existing record with the same identifier, value and item
     *
     * @param history the History for saving
     * @throws DataException
     */
    public final void saveHistory(History history) throws DataException {
        try {
            QueryBuilder b = dao.queryBuilder();
            // Matches identifier, value and item together; only the first match is used.
            b.where().eq("identifier", history.getIdentifier()).and()
                    .eq("value", new SelectArg(history.getValue()))
                    .and().eq("secure_item_id", history.getSecureItem());
            final History h = (History) b.queryForFirst();
            if (h != null) {
                // update existed
                history.setId(h.getId());
                // With the id copied above, the save updates that row, and refreshing the date
                // moves it first in recordHistory's newest-first order.
                history.updateLastModifiedDate();
                update(history);
            } else {
                // create new history
                insert(history);
            }
        } catch (SQLException e) {
            // Logged here as well as rethrown.
            Logger2.logError(e);
            throw new DataException(e);
        }
    }

    /**
     * Records specific history
     *
     */
    public final void recordHistory(SecureItem item, SecureItemData data) throws DataException {
        final String identifier = data.getIdentifier();
        final String value = data.getValue();
        // Empty values are never recorded.
        if (StringUtils.isEmpty(value)) return;
        // only passwords and notes keep history
        if (!identifier.equals("password") && !identifier.equals("notes")) return;
        try {
            // receive previous history by the identifier
            QueryBuilder b = dao.queryBuilder();
            b.where().eq("identifier", identifier).and().eq("secure_item_id", item);
            // Newest first; the active flag is ignored, so the latest row may be inactive.
            b.orderBy("last_modified_date", false);
            final History lastHistory = (History) b.queryForFirst();
            // Only a repeat of the latest value is skipped. Values A, B, then A again: saveHistory
            // finds A's row and refreshes it, so two rows remain.
            if (lastHistory != null && ObjectUtils.areEqual(value, lastHistory.getValue())) {
                // do nothing, the latest value is the same
                return;
            }
            final History history = new History(item, identifier, value);
            // create new history
            saveHistory(history);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
