/*
 * Shares the items of the creation profile with one account, one share per folder. For each folder
 * it queries the active items of that profile filed in it. It then passes them, with a single
 * recipient of the given permission, to ShareSyncManager.createShare under a name made from the
 * prefix and the folder name.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.SharedItems;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class ItemSharer {
    public static void shareItemsWithFolders(SecureDatabaseHelper databaseHelperSecure, String sharePrefix, String recipient, Permission permission) throws DataException, SQLException {
        Intrinsics.checkNotNullParameter(databaseHelperSecure, "databaseHelperSecure");
        Dao dao = databaseHelperSecure.getDao(SecureItem.class);
        new SecureItemDataDao(databaseHelperSecure);
        new HistoryDao(databaseHelperSecure);
        new SecureItemShareDao(databaseHelperSecure, 0);
        ShareRecipient shareRecipient = new ShareRecipient(recipient, ShareRecipient.Type.ACCOUNT, permission);
        Profile active = Profiles.INSTANCE.getProfileForCreation();
        List<ShareRecipient> recipients = Collections.singletonList(shareRecipient);
        List<Folder> folders = new FolderRepository(databaseHelperSecure).getFolders(active);
        ShareSyncManager shareSyncManager = new ShareSyncManager();
        for (Folder folder : folders) {
            List<SecureItem> secureItems;
            try {
                QueryBuilder queryBuilder = dao.queryBuilder();
                Intrinsics.checkNotNullExpressionValue(queryBuilder, "queryBuilder(...)");
                // The active-item filter for the profile is narrowed to one folder; a null entry
                // in the folder list matches items with no folder_id.
                Where where = SecureItemBll.activeItemsWhere(queryBuilder, active, null);
                if (folder == null) {
                    where.and().isNull("folder_id");
                } else {
                    where.and().eq("folder_id", folder);
                }
                secureItems = where.query();
                // A null result fails here and is rethrown as DataException by the catch below.
                Intrinsics.checkNotNull(secureItems);
            } catch (Exception exception) {
                throw new DataException(exception);
            }
            // A null folder gives a share named by the prefix alone. Each share gets its own
            // random UUID, and the full folder list goes with every call.
            shareSyncManager.createShare(PathBuilderHelper.newStringBuilder(sharePrefix).append(folder == null ? "" : folder.getName()).toString(), null, SharedItems.INDIVIDUAL, recipients, active, folders, secureItems, UUID.randomUUID().toString());
        }
    }
}
