package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Message;

import java.sql.SQLException;

/**
 * Batch work on the messages table marking what the user has been shown. Kind 1: every unseen
 * message got its notification.
 */
public final class SeenMarker extends BatchTask {

    public final DalmeTixDao messages;
    public final int kind;

    public SeenMarker(DalmeTixDao messages, int kind) {
        this.messages = messages;
        this.kind = kind;
    }

    @Override
    public void run() throws DataException, SQLException {
        if (kind == 1) {
            for (Message message : messages.findUnseen()) {
                message.markNotificationSeen();
                message.updateLastModifiedDate();
                messages.dao.update(message);
            }
        }
    }
}
