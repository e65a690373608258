/*
 * Sets the permission of the folder linked to a share batch entry, using the Folder DAO inherited
 * from BaseBll. The three public methods differ only in the Permission they hand to grant, which
 * reloads the folder, sets the permission and writes it back.
 */
package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.ShareBatchFolder;

import java.sql.SQLException;

/** Gives the folders at a share batch's root the batch member's permission. */
public final class ShareBatchBll extends BaseBll<Folder> {

    public ShareBatchBll(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(Folder.class));
    }

    public void grantOwner(ShareBatchFolder folder) throws DataException {
        grant(folder, Permission.OWNER);
    }

    public void grantEditor(ShareBatchFolder folder) throws DataException {
        grant(folder, Permission.EDITOR);
    }

    public void grantReadOnly(ShareBatchFolder folder) throws DataException {
        grant(folder, Permission.READONLY_VISIBLE);
    }

    private void grant(ShareBatchFolder batchFolder, Permission permission) throws DataException {
        Folder folder = batchFolder.getFolder();
        // An entry with no linked folder is skipped silently instead of failing.
        if (folder == null) {
            return;
        }
        try {
            // Reloading first means the update writes back the stored row with only the permission
            // changed, not whatever values the batch's copy of the folder held.
            dao.refresh(folder);
            folder.setPermission(permission);
            dao.update(folder);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
