package unnamed;

import com.dalmetix.android.database.DataException;

/** One unit of v5 data work, run by the share sync once its inputs are gathered. */
public abstract class DataTask {
    public abstract void execute() throws DataException;
}
