package unnamed;

import com.j256.ormlite.stmt.SelectArg;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Configuration;
import com.dalmetix.android.database.beans.Settings;
import com.dalmetix.android.store.MemoryStore;

import java.sql.SQLException;

/** The vault's settings table: one active text value per key. */
public final class SettingsRepository extends OrmRepository {

    public SettingsRepository(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(Settings.class));
    }

    /** The setting row of the key, active or not, or null. */
    public Settings findByKey(String key) throws DataException {
        try {
            return (Settings) dao.queryForId(key);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** The active setting of the key, or null. */
    public Settings getSetting(String key) throws DataException {
        try {
            return (Settings) dao.queryBuilder().where().eq("key", new SelectArg(key)).and().eq("active", true).queryForFirst();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** Stores the value under the key, creating the row when there is none. */
    public void saveSetting(String key, String value) throws DataException {
        Settings settings = findByKey(key);
        if (settings == null) {
            settings = new Settings();
            settings.setKey(key);
            settings.setCreatedDateNow();
        }
        settings.setActive(true);
        settings.setValue(value);
        settings.setLastModifiedDateNow();
        insertOrUpdate(settings);
    }

    /**
     * The master password version the vault was last opened with. It is kept outside the vault,
     * in the account's configuration, so it can be checked before the vault opens.
     */
    public int getLastMasterPasswordVersion(int defaultVersion) throws SQLException {
        Configuration stored = configuration().findConfiguration(MemoryStore.INSTANCE.EMAIL, Configuration.VALUE_LAST_MASTER_PASSWORD_VERSION);
        try {
            return stored == null ? defaultVersion : Integer.parseInt(stored.getValue());
        } catch (NumberFormatException e) {
            return defaultVersion;
        }
    }

    public void setLastMasterPasswordVersion(int version) throws SQLException {
        configuration().upsertConfiguration(MemoryStore.INSTANCE.EMAIL, Configuration.VALUE_LAST_MASTER_PASSWORD_VERSION, String.valueOf(version));
    }

    private static ConfigurationRepository configuration() throws SQLException {
        return new ConfigurationRepository(DatabaseHelperNonSecure.getHelper(AppComponentHolder.getAppContext()));
    }
}
