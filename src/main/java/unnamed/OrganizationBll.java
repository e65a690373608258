package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Organization;

import java.sql.SQLException;

/** The organizations the account belongs to; the current one is the active organization the user holds a role in. */
public final class OrganizationBll extends BaseBll<Organization> {

    public OrganizationBll(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(Organization.class));
    }

    public Organization getOrganization(String uuid) throws DataException {
        return findById(uuid);
    }

    public Organization getCurrentOrganization() throws DataException {
        try {
            return dao.queryBuilder().where().eq("active", true).and().isNotNull("role").queryForFirst();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
