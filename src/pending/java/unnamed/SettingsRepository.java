package unnamed;

import com.j256.ormlite.stmt.SelectArg;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Settings;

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
}
