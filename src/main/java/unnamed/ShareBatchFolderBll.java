package unnamed;

import com.j256.ormlite.stmt.SelectArg;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.ShareBatchFolder;

import java.sql.SQLException;
import java.util.List;

/** The folders placed at the root of a share batch (table share_batch_folder). */
public final class ShareBatchFolderBll extends BaseBll<ShareBatchFolder> {

    public ShareBatchFolderBll(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(ShareBatchFolder.class));
    }

    /** Every root folder row of the batch, active or not. */
    public List<ShareBatchFolder> getByShareGroup(String shareGroup) throws DataException {
        try {
            return dao.queryBuilder().where().eq("share_group", new SelectArg(shareGroup)).query();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** The active root folders of the batch. */
    public List<ShareBatchFolder> getRootFolders(String shareGroup) throws DataException {
        try {
            return dao.queryBuilder().where().eq("share_group", new SelectArg(shareGroup))
                .and().eq("active", true).query();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** Whether the folder is already a root folder of the batch. */
    public boolean exists(String folderId, String shareGroup) throws DataException {
        try {
            return dao.queryBuilder().where().eq("folder_id", new SelectArg(folderId))
                .and().eq("share_group", new SelectArg(shareGroup)).countOf() > 0;
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
