package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SharedFoldersByShareGroupView;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.profile.core.ProfileType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** The v5 folders of the open vault: the tree of a profile, its items, the folders of a share batch and their shared flag. */
public final class FolderRepository extends OrmRepository {

    public final SecureDatabaseHelper databaseHelper;

    public FolderRepository(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(Folder.class));
        this.databaseHelper = databaseHelper;
    }

    public Folder getFolder(String id) throws DataException {
        try {
            return (Folder) dao.queryForId(id);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** Every folder row, deleted ones included. */
    public List<Folder> getAll() throws DataException {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** The active folders of the profile; a null profile, or the all-profiles view, gives every one. */
    public List<Folder> getFolders(Profile profile) throws DataException {
        try {
            Where where = dao.queryBuilder().where().eq(Folder.COLUMN_ACTIVE, true);
            byProfile(where, profile);
            return where.query();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** The active folders of the profile directly inside the folder; a null folder means the top level. */
    public ArrayList<Folder> getActiveChildren(Profile profile, Folder folder) throws DataException {
        try {
            Where where = dao.queryBuilder().where().eq(Folder.COLUMN_ACTIVE, true);
            if (folder == null) {
                where.and().isNull(Folder.COLUMN_PARENT);
            } else {
                where.and().eq(Folder.COLUMN_PARENT, new SelectArg(folder.getId()));
            }
            byProfile(where, profile);
            return new ArrayList<Folder>(where.query());
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** The active folders directly inside the folder, whatever their profile. */
    public ArrayList<Folder> getSubFolders(Folder folder) throws DataException {
        try {
            return new ArrayList<Folder>(dao.queryBuilder().where().eq(Folder.COLUMN_PARENT, new SelectArg(folder.getId()))
                .and().eq(Folder.COLUMN_ACTIVE, true).query());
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

    /** The folder's name as stored now. */
    public String getDisplayName(Folder folder) throws DataException {
        try {
            dao.refresh(folder);
            return folder.getName();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public boolean exists(String id) throws DataException {
        try {
            return id != null && dao.idExists(id);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** The folders of a share batch, as the shared-folders view lists them. */
    public List<Folder> findByShareGroup(String shareGroup) throws DataException {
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

    /** The active items directly inside the folder. */
    public int countItems(Folder folder) throws DataException {
        try {
            Dao<SecureItem, String> items = databaseHelper.getDao(SecureItem.class);
            return (int) items.queryBuilder().where().eq("active", true)
                .and().eq("folder_id", new SelectArg(folder.getId())).countOf();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** Whether an active shared item lies in the folder or in one of its subfolders. */
    public boolean hasSharedItems(Folder folder) throws DataException {
        if (folder.getId() == null) {
            return false; // a new folder, not saved yet, holds nothing
        }
        try {
            Dao<SecureItem, String> items = databaseHelper.getDao(SecureItem.class);
            if (items.queryBuilder().where().eq("active", true).and().eq("shared", true)
                .and().eq("folder_id", new SelectArg(folder.getId())).countOf() > 0) {
                return true;
            }
        } catch (SQLException e) {
            throw new DataException(e);
        }
        for (Folder subFolder : getSubFolders(folder)) {
            if (hasSharedItems(subFolder)) {
                return true;
            }
        }
        return false;
    }

    public void shareFolder(Folder folder) throws DataException {
        setShared(folder, true);
    }

    public void unshareFolder(Folder folder) throws DataException {
        setShared(folder, false);
    }

    private void setShared(Folder folder, boolean shared) throws DataException {
        folder.setShared(shared);
        folder.setLastModifiedDateNow();
        update(folder);
    }

    public void save(Folder folder) {
        insertOrUpdate(folder);
    }

    /** Marks the folder deleted; the next sync sends it as inactive. */
    public void delete(Folder folder) throws DataException {
        folder.setActive(false);
        folder.setLastModifiedDateNow();
        update(folder);
    }

    /** Removes the folder's row (the folders of an organization the account has left). */
    public void deleteFolder(Folder folder) throws DataException {
        delete2(folder);
    }

    public void callInTransaction(TransactionBlock block) throws SQLException {
        TransactionManager.callInTransaction(dao.getConnectionSource(), () -> {
            block.run();
            return null;
        });
    }

    private static void byProfile(Where where, Profile profile) throws SQLException {
        if (profile != null && profile.getType() != ProfileType.ALL) {
            where.and().eq(Folder.COLUMN_PROFILE_ID, new SelectArg(profile.name));
        }
    }
}
