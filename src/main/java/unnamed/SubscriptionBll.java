/*
 * Looks up an account's stored subscription through the ORMLite DAO that the constructor takes
 * from the secure database helper.
 */
package unnamed;

import com.j256.ormlite.stmt.SelectArg;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.UserSubscription;

import java.sql.SQLException;

/** The stored subscription of an account. */
public final class SubscriptionBll extends BaseBll<UserSubscription> {

    public SubscriptionBll(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(UserSubscription.class));
    }

    public UserSubscription getSubscription(String email) throws DataException {
        try {
            // The email is bound as a SelectArg, and queryForFirst gives the first matching row or
            // null when none matches; SQL failures surface as DataException.
            return dao.queryBuilder().where().eq("email", new SelectArg(email)).queryForFirst();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
