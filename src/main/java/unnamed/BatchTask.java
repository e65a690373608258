package unnamed;

import com.dalmetix.android.database.DataException;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * A unit of database work run in one ORMLite batch (Dao.callBatchTasks). Subclasses override run,
 * or execute when the work throws nothing checked.
 */
public abstract class BatchTask implements Callable<Void> {

    public void execute() {
    }

    public void run() throws DataException, SQLException {
        execute();
    }

    @Override
    public Void call() throws Exception {
        run();
        return null;
    }

    /** The block as a batch task; its checked exceptions other than SQL ones arrive as DataException. */
    public static BatchTask of(TransactionBlock block) {
        return new BatchTask() {
            @Override
            public void run() throws DataException, SQLException {
                try {
                    block.run();
                } catch (DataException | SQLException e) {
                    throw e;
                } catch (Exception e) {
                    throw new DataException(e);
                }
            }
        };
    }
}
