package unnamed;

import android.content.Context;

import com.j256.ormlite.stmt.Where;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.EquivalentDomains;
import com.dalmetix.android.database.beans.EquivalentDomainsType;

import java.sql.SQLException;
import java.util.List;

/**
 * The v5 equivalent-domain rules (EquivalentDomains table) for the domain settings screen. A
 * deleted rule stays as an inactive row, as the v6 screen keeps it.
 */
public final class DomainRepository {
    private final EquivalentDomainsDao dao;

    public DomainRepository(SecureDatabaseHelper helper) throws SQLException {
        dao = new EquivalentDomainsDao(helper);
    }

    /** The repository over the open database, made when subscribed. */
    public static ResultSingle<DomainRepository> get() {
        return ResultFactory.defer(() -> ResultFactory.just(new DomainRepository(SecureDatabaseHelper.getInstance())));
    }

    /** Active rules of the type; a null type gives the rules of every type. */
    @SuppressWarnings("unchecked")
    public List<EquivalentDomains> getDomains(EquivalentDomainsType type) throws DataException {
        try {
            Where where = dao.dao.queryBuilder().where().eq("active", true);
            if (type != null) {
                where.and().eq("type", type);
            }
            return where.query();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** Reloads the global rules from the app's asset. */
    public void updateDomains(Context context) {
        dao.syncGlobalEquivalentDomains(context);
    }

    public void addDomain(EquivalentDomains domain) throws DataException {
        domain.setActive(true);
        saveDomain(domain);
    }

    public void deleteDomain(EquivalentDomains domain) throws DataException {
        domain.setActive(false);
        domain.setLastModifiedDate(Clock.now());
        saveDomain(domain);
    }

    public void saveDomain(EquivalentDomains domain) throws DataException {
        dao.insertOrUpdate(domain);
    }
}
