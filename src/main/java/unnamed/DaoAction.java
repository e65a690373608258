package unnamed;

import com.dalmetix.android.database.beans.Message;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A batch run over the active v5 messages of a message DAO: case 0 marks them seen, case 2
 * deletes them (they stay as inactive rows).
 */
public final class DaoAction implements Callable<Void> {
    public final DalmeTixDao dao;
    public final int action;

    public DaoAction(DalmeTixDao dao, int action) {
        this.dao = dao;
        this.action = action;
    }

    @Override
    public Void call() {
        for (Message message : (List<Message>) dao.findActive()) {
            if (action == 0) {
                message.markSeen();
            } else {
                message.deactivate();
                message.updateLastModifiedDate();
            }
            dao.update(message);
        }
        return null;
    }
}
