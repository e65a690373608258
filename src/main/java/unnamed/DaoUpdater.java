/*
 * Reads and writes UserInfo rows through an ORMLite DAO, turning each SQLException into a
 * DataException. Reads take the first row the query returns. The two-step flag methods build on
 * that read, treating a missing row as off and as nothing to change.
 */
package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.UserInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;

/** The signed-in user's row (UserInfo) in the vault: its details and the two-step verification flag. */
public final class DaoUpdater {
    private final Dao<UserInfo, ?> dao;

    public DaoUpdater(Dao<UserInfo, ?> dao) {
        this.dao = dao;
    }

    @SuppressWarnings("unchecked")
    public DaoUpdater(SecureDatabaseHelper helper) throws SQLException {
        this((Dao<UserInfo, ?>) helper.getDao(UserInfo.class));
    }

    /** The vault holds one user row; null before it is written. */
    public UserInfo getUserInfo() throws DataException {
        try {
            // queryForFirst returns null when the table is empty, which hasUserInfo and the flag
            // methods rely on.
            return dao.queryBuilder().queryForFirst();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public UserInfo getUserInfo(String email) throws DataException {
        try {
            // SelectArg passes the email as a bound argument rather than as text in the SQL; when
            // several rows match, only the first is returned.
            return dao.queryBuilder().where().eq("email", new SelectArg(email)).queryForFirst();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public boolean hasUserInfo() throws DataException {
        return getUserInfo() != null;
    }

    public boolean isTwoStepVerificationEnabled() throws DataException {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && userInfo.isMultiFactorAuthentication();
    }

    public boolean isEnabled() throws DataException {
        return isTwoStepVerificationEnabled();
    }

    public void save(UserInfo userInfo) throws DataException {
        try {
            // createOrUpdate inserts when the row's id is not in the table yet and updates the row
            // otherwise.
            dao.createOrUpdate(userInfo);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public void update(UserInfo userInfo) throws DataException {
        try {
            // update writes the row with this id; it does not insert a row that is missing.
            dao.update(userInfo);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** Turns two-step verification on or off for the user row, if there is one. */
    public void update(boolean twoStepVerification) throws DataException {
        UserInfo userInfo = getUserInfo();
        // With no user row the flag change is dropped without an error.
        if (userInfo != null) {
            userInfo.setMultiFactorAuthentication(twoStepVerification);
            update(userInfo);
        }
    }

    public void setEnabled(boolean twoStepVerification) throws DataException {
        update(twoStepVerification);
    }
}
