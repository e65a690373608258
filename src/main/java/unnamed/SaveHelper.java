package unnamed;

import com.dalmetix.android.database.beans.UserIdentity;

import java.sql.SQLException;

/** The identities of the vault database, as the merge of a downloaded database cleans them up. */
public final class SaveHelper extends OrmRepository {

    public SaveHelper(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(UserIdentity.class));
    }
}
