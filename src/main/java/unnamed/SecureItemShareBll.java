/*
 * Finds secure items shared more than once into the same share group under one uuid, counting only
 * active items and active share links. A raw SQL query first lists each duplicated pair of uuid
 * and share group. For each pair, a second query loads that group's active links to active items,
 * and only the items carrying that uuid are kept. The result holds one list of copies per pair,
 * and an SQLException is raised again as a DataException.
 */
package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemShare;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** The links between share batches and secure items (table secure_item_share). */
public final class SecureItemShareBll extends BaseBll<SecureItemShare> {

    public SecureItemShareBll(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(SecureItemShare.class));
    }

    /** Per share group, the active items shared into it more than once under one uuid. */
    public List<List<SecureItem>> getDuplicatedSecureItemsAtShare() throws DataException {
        try {
            // Each row is {uuid, share_group}, the order the select names them in.
            List<String[]> rows = dao.queryRaw("select si.uuid, sis.share_group from secure_item as si join secure_item_share as sis on sis.secure_item_id = si.id where sis.active = 1 and si.active = 1 group by si.uuid, sis.share_group having count(*) > 1")
                    .getResults();
            List<List<SecureItem>> duplicated = new ArrayList<>();
            for (String[] row : rows) {
                List<SecureItem> copies = new ArrayList<>();
                // The group value is bound through SelectArg rather than pasted into the SQL text.
                for (SecureItemShare share : dao.queryBuilder().where().eq("share_group", new SelectArg(row[1])).and()
                        .eq("active", new SelectArg(Boolean.TRUE)).and()
                        .raw("secure_item_id in (select id from secure_item where active = 1)").query()) {
                    // The group query returns every duplicated uuid in the group, so this check
                    // keeps one uuid's copies: links to A and B (uuid u) and C (uuid v) give [A,
                    // B] for the row (u, group).
                    if (share.getSecureItem() != null && row[0].equals(share.getSecureItem().getUuid())) {
                        copies.add(share.getSecureItem());
                    }
                }
                duplicated.add(copies);
            }
            // With no duplicates the query has no rows and the result is an empty list.
            return duplicated;
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
