/*
 * Reads and refreshes equivalent-domain groups, each stored as one comma-separated string of
 * domains. findEquivalentDomains turns a domain into the other members of the active groups whose
 * text contains it. syncGlobalEquivalentDomains replaces the global groups with lines from an
 * asset file through a kind 2 DatabaseTask.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.EquivalentDomains;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EquivalentDomainsDao extends OrmRepository {
    public EquivalentDomainsDao(SecureDatabaseHelper secureDatabaseHelper) throws SQLException {
        this((Dao) secureDatabaseHelper.getDao(EquivalentDomains.class));
    }

    public EquivalentDomainsDao(Dao dao) {
        super(dao);
    }

    public final ArrayList findEquivalentDomains(String domain) throws DataException {
        try {
            List<EquivalentDomains> domains = dao.queryBuilder().where().
                    eq("active", true).and().
                    like("domains", "%" + domain + "%").query();
            if (domains == null) {
                return null;
            }
            ArrayList result = new ArrayList();
            for (EquivalentDomains equivalentDomains : domains) {
                // Each matched group is split on commas and trimmed. For the domain "a.com" and
                // the group "a.com, b.com", only "b.com" is added. Results from several groups are
                // appended in order, and repeats are kept.
                Iterator iterator = Lists.newArrayList(Splitter.on(",").split(equivalentDomains.getDomains())).iterator();
                while (iterator.hasNext()) {
                    String dom = ((String) iterator.next()).trim();
                    if (!dom.equals(domain)) {
                        result.add(dom);
                    }
                }
            }
            return result;
        } catch (Exception e) {
            throw new DataException(e);
        }
    }

    public final void syncGlobalEquivalentDomains(Context context) {
        Logger2.debug("syncGlobalEquivalentDomains");
        ArrayList equivalentDomains = AssetFileReader.readLines(context, "global_eq_domains.txt");
        // The asset lines go in as the task's target and this DAO as its payload, matching what
        // kind 2 casts them to.
        runBatch(new DatabaseTask(2, this, false, equivalentDomains));
        Logger2.debug("finish syncGlobalEquivalentDomains");
    }
}
