package com.dalmetix.android.database.bll;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Settings;
import com.dalmetix.android.database.beans.SharingKeys;

import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import unnamed.ResultFactory;
import unnamed.ResultSingle;
import unnamed.SecureDatabaseHelper;
import unnamed.SettingsRepository;

/**
 * The account's settings as the sync job reads and writes them: text settings in the settings
 * table, typed values and archived sharing keys in the key/value table.
 */
public final class SettingsBll {

    public final SettingsRepository settings;
    public final KeyValueStore keyValues;

    public SettingsBll(SecureDatabaseHelper databaseHelper) throws SQLException {
        this.settings = new SettingsRepository(databaseHelper);
        this.keyValues = new KeyValueStore(databaseHelper);
    }

    /** The settings of the open vault, built when subscribed. */
    public static ResultSingle<SettingsBll> load() {
        return ResultFactory.defer(() -> ResultFactory.just(new SettingsBll(SecureDatabaseHelper.getInstance())));
    }

    public Settings getSettingByKey(String key) throws DataException {
        return settings.getSetting(key);
    }

    /** The server's object version stored by the last sync, or null. */
    public String getVersion() throws DataException {
        return getString("temporary_object_version");
    }

    /** A missing setting, or any text but "true", gives false. */
    public boolean isMasterPasswordChangeRequired() throws DataException {
        return Boolean.parseBoolean(getString("master_password_change_required"));
    }

    public String getString(String key) throws DataException {
        Settings setting = settings.getSetting(key);
        return setting == null ? null : setting.getValue();
    }

    public void setString(String key, String value) throws DataException {
        settings.saveSetting(key, value);
    }

    public Object getObject(Class<?> type, String key) {
        return keyValues.getTypedValue(type, key);
    }

    /** Keeps the replaced sharing key pair, so shares sent to the old key can still be opened. */
    public void onKeysRegenerated(SharingKeys oldKeys) throws DataException {
        keyValues.archiveUserKeys(oldKeys);
    }

    /** All active settings of the account as one JSON object of key to value. */
    @SuppressWarnings("unchecked")
    public Settings getAccountSettings() throws DataException {
        Map<String, String> values = new LinkedHashMap<>();
        for (Settings setting : (List<Settings>) settings.findActive()) {
            values.put(setting.getKey(), setting.getValue());
        }
        Settings all = new Settings();
        all.setValue(new Gson().toJson(values));
        return all;
    }
}
