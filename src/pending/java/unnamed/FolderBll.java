package unnamed;

import com.j256.ormlite.stmt.SelectArg;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SharedFoldersByShareGroupView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** v5 folders: the tree, the folders of a share batch, and their shared flag. */
public final class FolderBll extends BaseBll<Folder> {

    public final SecureDatabaseHelper databaseHelper;

    public FolderBll(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(Folder.class));
        this.databaseHelper = databaseHelper;
    }

    public Folder getFolder(String id) throws DataException {
        return findById(id);
    }

    public boolean exists(String id) throws DataException {
        try {
            return id != null && dao.idExists(id);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** The active folders directly inside the folder. */
    public ArrayList<Folder> getSubFolders(Folder folder) throws DataException {
        try {
            return new ArrayList<>(dao.queryBuilder().where().eq(Folder.COLUMN_PARENT, new SelectArg(folder.getId()))
                .and().eq("active", true).query());
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** How many folders lie above the folder: 0 for a top-level folder. */
    public int getLevel(Folder folder) throws DataException {
        int level = 0;
        try {
            Folder parent = folder.getParent();
            while (parent != null && parent.getId() != null && level < 64) {
                dao.refresh(parent);
                level++;
                parent = parent.getParent();
            }
        } catch (SQLException e) {
            throw new DataException(e);
        }
        return level;
    }

    /** The folders of a share batch, as the shared-folders view lists them. */
    public List<Folder> getSharedFolders(String shareGroup) throws DataException {
        try {
            List<String> ids = new ArrayList<>();
            for (SharedFoldersByShareGroupView view : databaseHelper.getDao(SharedFoldersByShareGroupView.class)
                .queryBuilder().where().eq("share_group", new SelectArg(shareGroup)).query()) {
                ids.add(view.getFolderId());
            }
            if (ids.isEmpty()) {
                return new ArrayList<>();
            }
            return dao.queryBuilder().where().in(Folder.COLUMN_ID, ids.toArray()).query();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public void shareFolder(Folder folder) throws DataException {
        setShared(folder, true);
    }

    public void unshareFolder(Folder folder) throws DataException {
        setShared(folder, false);
    }

    private void setShared(Folder folder, boolean shared) throws DataException {
        try {
            folder.setShared(shared);
            folder.setLastModifiedDateNow();
            dao.update(folder);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
