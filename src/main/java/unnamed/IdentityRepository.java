package unnamed;

import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.UserIdentity;

import java.sql.SQLException;
import java.util.List;

/** The user's identities (table user_identity); one of them is the default. */
public final class IdentityRepository extends BaseBll<UserIdentity> {

    public IdentityRepository(Dao<UserIdentity, ?> dao) {
        super(dao);
    }

    public IdentityRepository(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(UserIdentity.class));
    }

    public List<UserIdentity> getAll() throws DataException {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** The active default identity, or null. */
    public UserIdentity getDefaultIdentity() throws DataException {
        try {
            return dao.queryBuilder().where().eq("isdefault", true).and().eq("active", true).queryForFirst();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
