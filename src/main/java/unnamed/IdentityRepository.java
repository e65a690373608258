package unnamed;

import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.UserIdentity;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

/** The user's identities (table user_identity); one of them is the default. */
public final class IdentityRepository extends BaseBll<UserIdentity> {

    public IdentityRepository(Dao<UserIdentity, ?> dao) {
        super(dao);
    }

    public IdentityRepository(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(UserIdentity.class));
    }

    /** A new identity (no id yet) gets its id and created date as it is first stored. */
    @Override
    public void save(UserIdentity identity) throws SQLException {
        stamp(identity);
        super.save(identity);
    }

    @Override
    public int create(UserIdentity identity) throws SQLException {
        stamp(identity);
        return super.create(identity);
    }

    private static void stamp(UserIdentity identity) {
        if (identity.isNew()) {
            identity.setId(UUID.randomUUID().toString());
            identity.setCreatedDateNow();
            identity.setLastModifiedDateNow();
        }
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
