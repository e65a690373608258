/*
 * Reads and writes per-account key/value settings through an ORMLite DAO. findConfiguration is the
 * single lookup: it matches key, active flag and account email and yields the first row or null.
 * getAutoLockTimeout reads through it, and upsertConfiguration calls it first to choose between a
 * raw UPDATE and inserting a fresh row.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Configuration;
import com.dalmetix.android.store.MemoryStore;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

public final class ConfigurationRepository extends OrmRepository {
    public ConfigurationRepository(DatabaseHelperNonSecure databaseHelperNonSecure) throws SQLException {
        super(databaseHelperNonSecure.getDao(Configuration.class));
    }

    /**
     * Falls back to 3 when no active row exists or the stored text is not an integer: "10" gives
     * 10, while "abc" or a null value gives 3, since parseInt throws NumberFormatException for
     * both.
     */
    public final int getAutoLockTimeout(String str) {
        Configuration configurationFindConfiguration = findConfiguration(str, "auto_lock");
        if (configurationFindConfiguration == null) {
            return 3;
        }
        try {
            return Integer.parseInt(configurationFindConfiguration.getValue());
        } catch (NumberFormatException e) {
            return 3;
        }
    }

    public final Configuration findConfiguration(String str, String str2) {
        try {
            QueryBuilder queryBuilderQueryBuilder = this.dao.queryBuilder();
            Where whereEq = queryBuilderQueryBuilder.where().eq("key", str2);
            Boolean bool = Boolean.TRUE;
            // Only active rows count; if several match, the first one returned wins, and an
            // SQLException is logged and reported as null, the same as no match.
            List listQuery = this.dao.query(whereEq.and().eq("active", bool).and().eq("account_e_mail", str).prepare());
            if (listQuery.isEmpty()) {
                return null;
            }
            return (Configuration) listQuery.get(0);
        } catch (SQLException e) {
            Logger2.logException(e);
            return null;
        }
    }

    public final void setMasterPasswordChanged(boolean z) {
        upsertConfiguration(MemoryStore.INSTANCE.EMAIL, "master_password_changed", z ? "1" : "0");
    }

    public final void upsertConfiguration(String str, String str2, String str3) {
        // A null account email makes the call do nothing; any failure while looking up, updating
        // or inserting is logged rather than thrown.
        if (str != null) {
            try {
                if (findConfiguration(str, str2) != null) {
                    try {
                        // The update writes the modification time as ISO text and matches rows on
                        // account and key.
                        this.dao.executeRaw("UPDATE `configuration` SET value=?, last_modified_date=? WHERE account_e_mail=? and key=?", str3, Clock.now().toDateTimeISO().toString(), str, str2);
                    } catch (SQLException e2) {
                        Logger2.logException(e2);
                    }
                } else {
                    // A new row gets a random UUID, active set to true, order 0 and creation and
                    // modification times of now.
                    Configuration configuration2 = new Configuration();
                    configuration2.setAccountEmail(str);
                    configuration2.setActive(true);
                    configuration2.setCreatedDateNow();
                    configuration2.setLastModifiedDateNow();
                    configuration2.setKey(str2);
                    configuration2.setUuid(UUID.randomUUID().toString());
                    configuration2.setValue(str3);
                    configuration2.setOrder(0);
                    insert(configuration2);
                }
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

    public ConfigurationRepository(Dao dao) {
        super(dao);
    }
}
