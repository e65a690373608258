/*
 * Loads data for an item view fragment and wraps the outcome in a Result2; mode picks what is
 * loaded. With a nonzero mode the input is a TagItemDao, and the result holds the current item's
 * tags or is empty when none come back. With mode 0 the input is a SecureDatabaseHelper: it looks
 * up the active SecureItem whose id is the fragment's argId argument, collects that item's active
 * data entries into a SecureItemProperties, and returns both together. Failures in either mode
 * come back as Result2.error rather than being thrown.
 */
package unnamed;

import android.database.sqlite.SQLiteException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SecureItemLoader implements ItemClickListener {
    public final ItemViewFragment fragment;
    public final int mode;

    public SecureItemLoader(final ItemViewFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(final Object obj) {
        final ItemViewFragment fragment = this.fragment;
        int mode = this.mode;
        if (mode != 0) {
            final TagItemDao tagItemDao = (TagItemDao) obj;
            fragment.getClass();
            try {
                // Tags are read for the fragment's currentItem; a DataException becomes an error
                // result.
                final ArrayList tags = tagItemDao.getTags(fragment.currentItem);
                if (tags != null) {
                    return Result2.just(tags);
                }
                mode = Result2.bufferSize;
                // A null tag list yields EmptyFlowable.INSTANCE instead of a value.
                return EmptyFlowable.INSTANCE;
            }
            catch (DataException ex) {
                return Result2.error(ex);
            }
        }
        final SecureDatabaseHelper secureDatabaseHelper = (SecureDatabaseHelper) obj;
        // A null or empty argId skips the query, which leaves secureItem null and leads to the
        // not-found path below.
        final String id = fragment.getSafeArguments().getString("argId");
        final SecureItemProperties secureItemProperties = new SecureItemProperties();
        try {
            Intrinsics.checkNotNullParameter(secureDatabaseHelper, "databaseHelperSecure");
            final Dao dao = secureDatabaseHelper.getDao(SecureItem.class);
            new SecureItemDataDao(secureDatabaseHelper);
            new HistoryDao(secureDatabaseHelper);
            new SecureItemShareDao(secureDatabaseHelper, 0);
            SecureItem secureItem;
            if (id != null && id.length() != 0) {
                final QueryBuilder queryBuilder = dao.queryBuilder();
                // Only a row that matches the id and has active set to true qualifies;
                // queryForFirst gives null when there is no such row.
                final Where eq = queryBuilder.where().eq("id", id);
                eq.and().eq("active", true);
                secureItem = (SecureItem)dao.queryForFirst(queryBuilder.prepare());
            }
            else {
                secureItem = null;
            }
            if (secureItem == null) {
                // Before failing, the log lists the ids of active items and the ids of
                // inactive ones.
                final StringBuilder sb = new StringBuilder("active items: [");
                final StringBuilder sb2 = new StringBuilder("inactive items: [");
                final JsonSerializer jsonSerializer = new JsonSerializer();
                List<SecureItem> queryForAll;
                // If listing all items fails, the error is logged and an empty list is used, so
                // the diagnostic lines are still written.
                try {
                    queryForAll = (List<SecureItem>)dao.queryForAll();
                }
                catch (SQLException | SQLiteException ex2) {
                    Logger2.logThrowable((Throwable)ex2);
                    queryForAll = Collections.emptyList();
                }
                // Each id is followed by a space, so active ids 1, 2 and 3 give "active items: [1
                // 2 3 ]".
                for (final SecureItem secureItem2 : queryForAll) {
                    if (secureItem2.isActive()) {
                        sb.append(secureItem2.getId());
                        sb.append(" ");
                    }
                    else {
                        sb2.append(secureItem2.getId());
                        sb2.append(" ");
                    }
                }
                sb.append("]");
                sb2.append("]");
                Logger2.log("ViewSecureItemBaseFragment::prepareSecureItem: %s", sb.toString());
                Logger2.log("ViewSecureItemBaseFragment::prepareSecureItem: %s", sb2.toString());
                Logger2.log("ViewSecureItemBaseFragment::prepareSecureItem: secure item is null, id: %s", id);
                // The exception carries the localized NotFound message and is caught below, then
                // returned as an error result.
                throw new Exception(fragment.getString(R.string.NotFound));
            }
            // The data rows are fetched by the same id and stored in the properties keyed by each
            // row's identifier.
            final List<SecureItemData> activeByItemId = new SecureItemDataDao(secureDatabaseHelper).findActiveByItemId(id);
            for (final SecureItemData secureItemData : activeByItemId) {
                secureItemProperties.getSecureItemData().put(secureItemData.getIdentifier(), secureItemData);
            }
            return Result2.just(new SecureItemWithProperties(secureItem, secureItemProperties));
        }
        catch (Exception ex) {
            return Result2.error(ex);
        }
    }
}
