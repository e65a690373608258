package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Settings;

/** Whether the account's data is backed up online (the "enableStorageCloudBackup" account setting). */
public final class CloudBackupChecker {

    public boolean isEnabled(CountryRepository settings) throws DataException {
        Settings setting = settings.getSetting("enableStorageCloudBackup");
        return setting != null && Boolean.parseBoolean(setting.getValue());
    }
}
