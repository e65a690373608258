/*
 * Keeps settings and small objects as rows of a key/value table in the secure database, each row
 * holding either a plain string or a JSON-serialized object under a string key. Reads match only
 * rows flagged active, while writes look a row up by key alone, refresh its timestamps and value,
 * and insert or update it. The remaining methods build on these two paths: a share-sync date, an
 * account-updated flag, setup progress worked out from existing vault contents and then cached, a
 * list of previous master passwords, and archived sharing key pairs with rising version numbers.
 */
package com.dalmetix.android.database.bll;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.KeyValue;
import com.dalmetix.android.database.beans.PreviousMasterPassword;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SharingKeys;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.setupprogress.model.SetupProgress;
import com.dalmetix.android.ui.share.model.UserKeys;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.SneakyThrows;
import unnamed.AppComponentHolder;
import unnamed.AppServiceLocator;
import unnamed.Clock;
import unnamed.HistoryDao;
import unnamed.JsonSerializer;
import unnamed.Logger2;
import unnamed.OrmRepository;
import unnamed.PrefStore;
import unnamed.SecureDatabaseHelper;
import unnamed.SecureItemDataDao;
import unnamed.SecureItemShareDao;
import unnamed.ShareRepository;
import unnamed.PrefsRepository;
import unnamed.ResultFactory;
import unnamed.ResultSingle;
import unnamed.StringUtils;

/**
 * The inherited dao is the KeyValue DAO handed to the superclass in the constructor, and every
 * query here goes through it.
 */
public final class KeyValueStore extends OrmRepository {

    public final SecureDatabaseHelper databaseHelper;

    public final PrefStore preferences;

    /**
     * The field starts with a fresh serializer, and the constructor replaces it with the one from
     * the service locator, which saveValue and getTypedValue then use.
     */
    public JsonSerializer gson = new JsonSerializer();

    public KeyValueStore(SecureDatabaseHelper databaseHelperSecure) throws SQLException {
        // getDao can throw SQLException, which leaves the constructor unchanged.
        super(databaseHelperSecure.getDao(KeyValue.class));
        databaseHelper = databaseHelperSecure;
        App app = App.instance;
        AppServiceLocator serviceLocator = AppComponentHolder.getServiceLocator();
        gson = (JsonSerializer) serviceLocator.jsonSerializerProvider.get();
        preferences = (PrefStore) serviceLocator.prefStoreProvider.get();
    }

    public static final String KEY_SHARES_SYNC_DATE = "share_latest_sync";

    /** The store over the open vault, built when subscribed. */
    public static ResultSingle<KeyValueStore> load() {
        return ResultFactory.defer(() -> ResultFactory.just(new KeyValueStore(SecureDatabaseHelper.getInstance())));
    }

    /** When all shares were last fetched, or null before the first complete share sync. */
    public DateTime getSharesSyncDate() {
        // A null or empty stored string both mean "never synced"; any other value is parsed as a
        // date-time string and placed in UTC.
        String value = getStringValue(KEY_SHARES_SYNC_DATE);
        return value == null || value.isEmpty() ? null : new DateTime(value, DateTimeZone.UTC);
    }

    public static final String KEY_ACCOUNT_UPDATED = "account_updated";

    /** Whether the account was updated and the user has not been told yet. */
    public boolean isAccountUpdated() {
        // parseBoolean gives false for null and for anything other than "true" in any letter case,
        // so a missing row reads as not updated.
        return Boolean.parseBoolean(getStringValue(KEY_ACCOUNT_UPDATED));
    }

    public void resetAccountUpdated() throws DataException {
        // The flag is cleared by storing "false" rather than by deleting the row.
        saveStringValue(KEY_ACCOUNT_UPDATED, String.valueOf(false));
    }

    public String getStringValue(String key) {
        KeyValue keyValue = getKeyValue(key);
        // Null comes back both when no active row exists and when the active row holds a null
        // value.
        return keyValue == null ? null : keyValue.getValue();
    }

    @SneakyThrows
    public KeyValue getKeyValue(String key) {
        try {
            QueryBuilder<KeyValue, String> qb = dao.queryBuilder();
            Where<KeyValue, String> where = qb.where()
                                              .idEq(key)
                                              .and()
                                              .eq("active", Boolean.TRUE);
            qb.setWhere(where);
            return qb.queryForFirst();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public void saveStringValue(String key, String value) throws DataException {
        try {
            // queryForId ignores the active flag, so an existing inactive row with this key is
            // reused instead of a second row being inserted.
            KeyValue keyValue = (KeyValue) dao.queryForId(key);
            if (keyValue == null) {
                keyValue = new KeyValue();
                keyValue.setKey(key);
                keyValue.activate();
                // Only a newly built row is activated and given a creation date; an existing row
                // keeps its active flag.
                keyValue.setCreatedDateToNow();
            }
            // New and existing rows alike get a fresh modified date before the write.
            keyValue.updateLastModifiedDate();
            keyValue.setValue(value);
            insertOrUpdate(keyValue);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Same lookup and write as saveStringValue, but the value is obj serialized to JSON, and the
     * key comes second.
     */
    public void saveValue(Object obj, String key) throws DataException {
        try {
            KeyValue keyValue = (KeyValue) dao.queryForId(key);
            if (keyValue == null) {
                keyValue = new KeyValue();
                keyValue.setKey(key);
                keyValue.setCreatedDateToNow();
                keyValue.activate();
            }
            keyValue.updateLastModifiedDate();
            keyValue.setValue(gson.toJson(obj));
            insertOrUpdate(keyValue);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Returns null for no active row, for a null or empty value, and for SQL or JSON syntax
     * errors, which are logged rather than thrown, so callers cannot tell missing data from
     * unreadable data.
     */
    public Object getTypedValue(Class<?> c, String key) {
        try {
            KeyValue kv = (KeyValue) dao.queryBuilder().where().idEq(key).and().eq("active", Boolean.TRUE)
                    .queryForFirst();
            if (kv == null) return null;
            String json = kv.getValue();
            if (!StringUtils.isNullOrEmpty(json)) {
                return gson.fromJson(c, json);
            }
        } catch (JsonSyntaxException | SQLException e) {
            Logger2.logError(e);
        }
        return null;
    }

    @SneakyThrows
    public SetupProgress getSetupProgress() {
        SecureDatabaseHelper helper = databaseHelper;
        // Once the progress is cached it is returned as stored, and the vault is not checked
        // again.
        SetupProgress progress = (SetupProgress) getTypedValue(SetupProgress.class, "setup_progress");
        if (progress == null) {
            progress = new SetupProgress();
            try {
                Dao secureItemDao = helper.getDao(SecureItem.class);
                new SecureItemDataDao(helper);
                new HistoryDao(helper);
                new SecureItemShareDao(helper, 0);
                ItemType passwordType = ItemType.Password;
                QueryBuilder passwordQuery = secureItemDao.queryBuilder();
                // The count covers the rows that SecureItemBll.activeItemsWhere selects for the
                // Password type.
                SecureItemBll.activeItemsWhere(passwordQuery, null, passwordType);
                if (passwordQuery.countOf() > 0L) {
                    progress.setSavePassword();
                }
                ItemType secureNotesType = ItemType.SecureNotes;
                QueryBuilder secureNotesQuery = secureItemDao.queryBuilder();
                SecureItemBll.activeItemsWhere(secureNotesQuery, null, secureNotesType);
                if (secureNotesQuery.countOf() > 0L) {
                    progress.setSaveSecureNote();
                }
                // The identity check loads every active UserIdentity row and tests the list size.
                if (helper.getDao(UserIdentity.class).queryBuilder().where().eq("active", Boolean.TRUE).query().size()
                        > 0) {
                    progress.setCreateYourIdentity();
                }
                // Any row at all in the share table marks the emergency-access step, with no
                // active filter.
                if (new ShareRepository(helper).getShareDao().countOf() > 0L) {
                    progress.setSetupEmergencyAccess();
                }
            } catch (SQLException e) {
                throw new DataException(e);
            }
            // Saving the derived progress means the next call takes the cached branch above.
            saveValue(progress, "setup_progress");
        } else if (progress.isAllComplete()) {
            ((PrefsRepository) preferences).storeBoolean("SHOW_SETUP_PROGRESS", false);
        }
        return progress;
    }

    /**
     * Sorts the stored list newest first and compares value by exact equality against at most
     * numberOfMostRecent entries; for example, with five stored passwords and numberOfMostRecent
     * 3, only the three newest are checked, and 0 or less always gives false.
     */
    public boolean isRecentMasterPassword(int numberOfMostRecent, String value) {
        String json = getStringValue("previous_master_passwords");
        if (StringUtils.isNullOrEmpty(json)) {
            return false;
        }
        List<PreviousMasterPassword> previousMasters = (List<PreviousMasterPassword>) new JsonSerializer()
                .fromJson(json, new TypeToken<List<PreviousMasterPassword>>() {}.getType());
        if (previousMasters == null) {
            return false;
        }
        Collections.sort(previousMasters, PreviousMasterPassword.NEWEST_FIRST);
        int count = 0;
        // i and count rise together, so count always equals i and the loop ends at whichever limit
        // comes first.
        for (int i = 0; i < previousMasters.size() && count < numberOfMostRecent; i++, count++) {
            PreviousMasterPassword pmp = previousMasters.get(i);
            if (pmp.getMasterPassword().equals(value)) return true;
        }
        return false;
    }

    /**
     * Appends to the end and rewrites the whole JSON list under "previous_master_passwords"; the
     * list is never trimmed, and its newest-first order is applied only when it is read.
     */
    public void addPreviousMasterPassword(String value) throws DataException {
        String json = getStringValue("previous_master_passwords");
        List<PreviousMasterPassword> previousMasters;
        if (StringUtils.isNullOrEmpty(json)) {
            previousMasters = new ArrayList<>();
        } else {
            previousMasters = (List<PreviousMasterPassword>) new JsonSerializer()
                    .fromJson(json, new TypeToken<List<PreviousMasterPassword>>() {}.getType());
        }
        previousMasters.add(new PreviousMasterPassword(value));
        saveValue(previousMasters, "previous_master_passwords");
    }

    public void archiveUserKeys(SharingKeys sharingKeys) throws DataException {
        byte[] publicKey = sharingKeys.getPublicKey();
        byte[] privateKey = sharingKeys.getPrivateKey();
        // When either half of the pair is missing, nothing is archived and only a log line is
        // written.
        if (publicKey == null || privateKey == null) {
            Logger2.logFormat("archiveUserKeys: public key '%s'", publicKey == null ? "<null>" : new String(publicKey));
            Logger2.logFormat("archiveUserKeys: private key '%s'", privateKey == null ? "<null>" : "<set>");
            return;
        }
        List<UserKeys> previousKeys = getArchivedKeys();
        int versionNumber = 0;
        for (UserKeys keys : previousKeys) {
            // The new version is one above the highest archived version, e.g. archived versions 1
            // and 3 give 4, and no archives give 1.
            versionNumber = Math.max(keys.getVersion(), versionNumber);
        }
        versionNumber++;
        UserKeys keys = new UserKeys(versionNumber, privateKey, publicKey);
        // archived key pairs are stored under a timestamped key
        String key = "previous_keys_" + Clock.now().toString("yyyyMMddHHmmss");
        saveValue(keys, key);
    }

    public ArrayList<UserKeys> getArchivedKeys() throws DataException {
        ArrayList<UserKeys> keys;
        try {
            // Matches active rows whose key starts with the archive prefix used by
            // archiveUserKeys.
            List<KeyValue> previousKeys = dao.queryBuilder().where().like("key", "previous_keys_%").and()
                    .eq("active", Boolean.TRUE).query();
            keys = new ArrayList<>(previousKeys.size());
            JsonSerializer serializer = new JsonSerializer();
            KeyValue previousKey;
            UserKeys key;
            for (int i = 0; i < previousKeys.size(); i++) {
                previousKey = previousKeys.get(i);
                try {
                    // A row whose JSON cannot be parsed is logged and skipped, so the list can be
                    // shorter than the row count, and it keeps query order rather than version
                    // order.
                    key = (UserKeys) serializer.fromJson(UserKeys.class, previousKey.getValue());
                    keys.add(key);
                } catch (JsonSyntaxException e) {
                    Logger2.logError("getArchivedKeys", e);
                }
            }
            return keys;
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
