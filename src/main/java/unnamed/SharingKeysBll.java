package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SharingKeys;

import java.sql.SQLException;

/** The sharing key pairs, one row per account email. */
public final class SharingKeysBll extends BaseBll<SharingKeys> {

    public SharingKeysBll(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(SharingKeys.class));
    }

    public SharingKeys getSharingKeys(String email) throws DataException {
        return findById(email);
    }

    public long count() throws DataException {
        try {
            return dao.countOf();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
