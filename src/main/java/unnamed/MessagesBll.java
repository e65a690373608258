package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Message;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * The v5 messages kept in the secure database, for the drawer's badge.
 */
public final class MessagesBll {
    private final SecureDatabaseHelper helper;

    public MessagesBll(SecureDatabaseHelper helper) {
        this.helper = helper;
    }

    /** How many active messages the user has not seen yet. */
    public long getMessagesCount() throws DataException {
        try {
            Dao<Message, String> dao = helper.getDao(Message.class);
            return dao.queryBuilder().where().eq("active", true).and().eq("seen", false).countOf();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
