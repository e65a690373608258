package unnamed;

import com.j256.ormlite.stmt.SelectArg;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SharedFoldersByShareGroupView;

import java.sql.SQLException;

/** Reads the view of shared folders by share group: which local folder a shared folder uuid is. */
public final class SharedFoldersViewBll extends BaseBll<SharedFoldersByShareGroupView> {

    public SharedFoldersViewBll(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(SharedFoldersByShareGroupView.class));
    }

    public SharedFoldersByShareGroupView findFolder(String shareGroup, String folderUuid) throws DataException {
        try {
            return dao.queryBuilder().where().eq("share_group", new SelectArg(shareGroup))
                .and().eq("folder_uuid", new SelectArg(folderUuid)).queryForFirst();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
