/*
 * Reads and writes the per-item data rows of secure items through an ORMLite dao. Lookups filter
 * on the active flag. save picks update or insert by the item-and-identifier key, and update
 * rewrites the row with that key. synchronizeItemData ties these together: it matches incoming
 * rows to the stored active ones by identifier, carries dates over, records history and resets
 * password stats when a value changes, saves each row, and retires stored rows that no longer
 * appear. Query failures surface as DataException, except in save and update, which only log them.
 */
package unnamed;

import android.util.Pair;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.SecureItemStats;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

public final class SecureItemDataDao extends OrmRepository {
    /**
     * Kept so the item dao, the history dao and the stats dao can be built on the same database
     * helper.
     */
    public final SecureDatabaseHelper dbHelper;

    /**
     * The inherited dao that every method here uses is the SecureItemData dao from this helper; a
     * SQLException from getDao passes straight to the caller.
     */
    public SecureItemDataDao(SecureDatabaseHelper secureDatabaseHelper) throws SQLException {
        super(secureDatabaseHelper.getDao(SecureItemData.class));
        this.dbHelper = secureDatabaseHelper;
    }

    public static DeferredPublisher createFactory() {
        // Each subscriber gets a dao over the database open at that time.
        Callable<Publisher<SecureItemDataDao>> source = () -> SecureDatabaseHelper.observeInstance().toFlowable().map(SecureItemDataDao::new);
        int defaultValue = Result2.defaultBufferSize;
        return new DeferredPublisher(source, 0);
    }

    /**
     * Conditions are joined with AND in the order they are added; queryForFirst returns the first
     * matching row, or null when no active row has this item and identifier.
     */
    public final SecureItemData findByItemAndIdentifier(String secureItemId, String identifier) throws SQLException {
        Dao dao = this.dao;
        QueryBuilder queryBuilder = dao.queryBuilder();
        Where where = queryBuilder.where();
        where.eq("secure_item_id", secureItemId);
        where.and();
        where.eq("active", Boolean.TRUE);
        where.and();
        where.eq("identifier", identifier);
        return (SecureItemData) dao.queryForFirst(queryBuilder.prepare());
    }

    /**
     * Active rows for one item, with the values bound as SelectArg parameters; synchronizeItemData
     * uses this list as the baseline that incoming rows are matched against.
     */
    public final List findActiveByItemId(String secureItemId) {
        List query;
        try {
            try {
                QueryBuilder queryBuilder = this.dao.queryBuilder();
                Where where = queryBuilder.where();
                where.eq("secure_item_id", new SelectArg(secureItemId));
                where.and();
                where.eq("active", new SelectArg(Boolean.TRUE));
                query = queryBuilder.query();
            } catch (SQLException e) {
                throw new DataException(e);
            }
        } catch (Throwable th) {
            // The DataException from the inner catch is caught here again and rethrown unchanged
            // through sneakyThrow, so callers see DataException although the method declares
            // nothing.
            throw sneakyThrow(th);
        }
        return query;
    }

    /**
     * Selects active rows whose identifier is android_package_name and whose value equals the
     * given package; any exception from building or running the query, not only SQLException,
     * becomes DataException.
     */
    public final List findActiveByPackageName(String packageName) {
        List query;
        try {
            Dao dao = this.dao;
            try {
                QueryBuilder queryBuilder = dao.queryBuilder();
                Where where = queryBuilder.where();
                where.eq("active", Boolean.TRUE);
                where.and();
                where.eq("value", packageName);
                where.and();
                where.eq("identifier", "android_package_name");
                query = dao.query(queryBuilder.prepare());
            } catch (Exception e) {
                throw new DataException(e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
        return query;
    }

    /**
     * Builds a query for active SecureItem rows of the given type and joins it into the data
     * query, so only data rows belonging to such items come back. identifierPattern goes to LIKE,
     * so the caller supplies wildcards: "pass%" matches both "password" and "passphrase".
     */
    public final List findActiveItemsByTypeAndIdentifier(String identifierPattern, String type) throws DataException {
        try {
            QueryBuilder queryBuilder = this.dbHelper.getDao(SecureItem.class).queryBuilder();
            Where where = queryBuilder.where();
            where.eq("type", type);
            where.and();
            where.eq("active", Boolean.TRUE);
            QueryBuilder dataQueryBuilder = this.dao.queryBuilder();
            Where dataWhere = dataQueryBuilder.where();
            dataWhere.like("identifier", identifierPattern);
            dataWhere.and();
            dataWhere.eq("active", Boolean.TRUE);
            dataQueryBuilder.join(queryBuilder);
            return dataQueryBuilder.query();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public final ArrayList getIdentifierValuePairs(String secureItemId) throws DataException {
        try {
            ArrayList arrayList = new ArrayList();
            // Each raw row is a String array in select order, so row[0] is the identifier and
            // row[1] the value.
            List<String[]> results = this.dao.queryRaw("select identifier, value from secure_item_data where active = 1 and secure_item_id = ?", secureItemId).getResults();
            // A null result list yields an empty list rather than null.
            if (results == null) {
                return arrayList;
            }
            for (String[] row : results) {
                arrayList.add(new Pair(row[0], row[1]));
            }
            return arrayList;
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Upsert keyed on item and identifier with the active flag ignored, so an inactive row with
     * the same key is updated in place rather than duplicated. SQL errors are reported and
     * swallowed, so callers cannot tell that a save failed.
     */
    public final void save(SecureItemData secureItemData) {
        try {
            QueryBuilder queryBuilder = this.dao.queryBuilder();
            Where where = queryBuilder.where();
            where.eq("secure_item_id", secureItemData.getSecureItem());
            where.and();
            where.eq("identifier", secureItemData.getIdentifier());
            if (((SecureItemData) queryBuilder.queryForFirst()) != null) {
                update(secureItemData);
            } else {
                insert(secureItemData);
            }
        } catch (SQLException e) {
            Logger2.report(e);
        }
    }

    /**
     * Example: stored active rows are username=a and password=x, and the incoming list holds
     * password=y. The password pair differs, so history records x, the stats are detached and
     * "Password changed" is logged, and y is saved with x's created date. username is left over,
     * so it becomes inactive with the value pending_delete.
     */
    public final void synchronizeItemData(SecureItem secureItem, List list) throws DataException {
        SecureDatabaseHelper secureDatabaseHelper = this.dbHelper;
        try {
            HistoryDao historyDao = new HistoryDao(secureDatabaseHelper);
            DalmeTixDao statsDao = new DalmeTixDao(secureDatabaseHelper, 5);
            List<SecureItemData> existingData = findActiveByItemId(secureItem.getId());
            for (SecureItemData data : (List<SecureItemData>) list) {
                // An inactive item makes every one of its incoming rows inactive too.
                if (!secureItem.isActive()) {
                    data.setActive(false);
                }
                Iterator<SecureItemData> iterator = existingData.iterator();
                // The scan goes on after a match, so every stored row with this identifier is
                // removed from existingData; whatever is left after the outer loop had no incoming
                // counterpart.
                while (iterator.hasNext()) {
                    SecureItemData existing = iterator.next();
                    if (!existing.getIdentifier().equals(data.getIdentifier())) {
                        continue;
                    }
                    iterator.remove();
                    // A stored row with an empty value counts as matched, but it passes on neither
                    // dates nor history.
                    if (StringUtils.isNullOrEmpty(existing.getValue())) {
                        continue;
                    }
                    data.setCreatedDate(existing.getCreatedDate());
                    // When the value is the same and non-empty, the old last-modified date is
                    // kept, so an unchanged field does not look edited; an empty incoming value
                    // over a non-empty stored one counts as a change.
                    if (!StringUtils.isNullOrEmpty(data.getValue()) && existing.getValue().equals(data.getValue())) {
                        data.setLastModifiedDate(existing.getLastModifiedDate());
                        continue;
                    }
                    // The old row is recorded here, before save overwrites it.
                    historyDao.recordHistory(secureItem, existing);
                    if (data.getIdentifier().equals("password")) {
                        SecureItemStats stats = statsDao.findStatsByItem(secureItem);
                        if (stats != null) {
                            // The item's stats go whenever the password changes (persistStats only deletes
                            // stats without an item): the score makes them again from the new password.
                            stats.setSecureItem(null);
                            statsDao.persistStats(stats);
                        }
                        // The event text depends on whether the item is still active.
                        new AnalyticsTracker().logEvent(secureItem, secureItem.isActive() ? "Password changed" : "Password deleted");
                    }
                }
                // Every incoming row is saved, matched or not, so new identifiers are inserted.
                save(data);
            }
            // Entries no longer present are deactivated and marked for deletion.
            for (SecureItemData removed : existingData) {
                removed.setActive(false);
                removed.setValue("pending_delete");
                removed.setLastModifiedDateNow();
                // update matches on item and identifier, so the retired row keeps its key.
                update(removed);
            }
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Rewrites the row matched by identifier and item with this object's column values, each bound
     * through SelectArg. A key with no row updates nothing and raises no error; failures are only
     * logged.
     */
    public final void update(SecureItemData secureItemData) {
        try {
            UpdateBuilder updateBuilder = this.dao.updateBuilder();
            updateBuilder.updateColumnValue("active", new SelectArg(Boolean.valueOf(secureItemData.isActive())));
            updateBuilder.updateColumnValue("created_date", new SelectArg(secureItemData.getCreatedDate()));
            updateBuilder.updateColumnValue("identifier", new SelectArg(secureItemData.getIdentifier()));
            updateBuilder.updateColumnValue("last_modified_date", new SelectArg(secureItemData.getLastModifiedDate()));
            updateBuilder.updateColumnValue("order", new SelectArg(Integer.valueOf(secureItemData.getOrder())));
            updateBuilder.updateColumnValue("secure_item_id", new SelectArg(secureItemData.getSecureItem()));
            updateBuilder.updateColumnValue("sys_value", new SelectArg(secureItemData.getSysValue()));
            updateBuilder.updateColumnValue("value", new SelectArg(secureItemData.getValue()));
            Where where = updateBuilder.where();
            where.eq("identifier", new SelectArg(secureItemData.getIdentifier()));
            where.and();
            where.eq("secure_item_id", new SelectArg(secureItemData.getSecureItem()));
            updateBuilder.update();
        } catch (SQLException e) {
            Logger2.log(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
