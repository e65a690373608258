/*
 * Looks up and inserts user_info rows through the ORMLite DAO held by BaseBll.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.UserInfo;

import java.sql.SQLException;

/** The signed-in account's details (table user_info), one row per e-mail. */
public final class UserInfoRepository extends BaseBll<UserInfo> {

    public UserInfoRepository(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(UserInfo.class));
    }

    public UserInfoRepository(Dao<UserInfo, ?> dao) {
        super(dao);
    }

    public UserInfo findByEmail(String email) throws DataException {
        try {
            // SelectArg binds the e-mail as a query argument. queryForFirst gives null when no row
            // matches, and the first row when several do.
            return dao.queryBuilder().where().eq("email", new SelectArg(email)).queryForFirst();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public int insert(UserInfo userInfo) throws SQLException {
        // Unlike findByEmail, this lets SQLException through unwrapped.
        return create(userInfo);
    }
}
