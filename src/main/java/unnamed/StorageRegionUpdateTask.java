package unnamed;

import android.content.Context;

import com.dalmetix.android.database.beans.StorageRegion;
import com.dalmetix.android.database.beans.UserInfo;
import com.dalmetix.android.http.beans.StorageRegionHttpPost;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.settings.event.SaveStorageRegionSettingResultEvent;
import com.j256.ormlite.dao.Dao;

/**
 * Moves the account's online backup to another storage region: tells the server (with the
 * current cloud backup choice), then records the region as the user's, and reports the result as
 * a sticky SaveStorageRegionSettingResultEvent (carrying the failure, if any).
 */
public final class StorageRegionUpdateTask extends Thread {
    public final Context context;
    public final StorageRegion storageRegion;
    public final boolean cloudBackupEnabled;

    public StorageRegionUpdateTask(Context context, StorageRegion storageRegion, boolean cloudBackupEnabled) {
        this.context = context;
        this.storageRegion = storageRegion;
        this.cloudBackupEnabled = cloudBackupEnabled;
    }

    @Override
    public void run() {
        try {
            ApiClient api = AppComponentHolder.getComponent().apiProvider.get();
            api.patchStorageRegion(new StorageRegionHttpPost(cloudBackupEnabled, storageRegion.getUuid(),
                    MemoryStore.INSTANCE.EMAIL, MemoryStore.INSTANCE.INSTALLATION_UUID));
            Dao<UserInfo, ?> userInfoDao = SecureDatabaseHelper.getHelper().getDao(UserInfo.class);
            UserInfo userInfo = userInfoDao.queryBuilder().where().eq("email", MemoryStore.INSTANCE.EMAIL).queryForFirst();
            if (userInfo != null) {
                userInfo.setStorageRegionUuid(storageRegion);
                userInfoDao.update(userInfo);
            }
            EventBus.getDefault().postSticky(new SaveStorageRegionSettingResultEvent());
        } catch (Exception e) {
            Logger2.logException(e);
            EventBus.getDefault().postSticky(new SaveStorageRegionSettingResultEvent(e));
        }
    }
}
