package unnamed;

import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Configuration;
import com.dalmetix.android.store.MemoryStore;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The configuration rows of the non-secure (Controller) database, read and written through
 * ConfigurationRepository: one value per account email and key.
 */
public final class ConfigurationQuery {
    public final ConfigurationRepository repository;

    public ConfigurationQuery(DatabaseHelperNonSecure helper) throws SQLException {
        this.repository = new ConfigurationRepository(helper);
    }

    /** The active row of the account and key, or null. */
    public final Configuration getConfiguration(String email, String key) {
        return repository.findConfiguration(email, key);
    }

    public final void setValue(String email, String key, String value) {
        repository.upsertConfiguration(email, key, value);
    }

    /** Whether the account still has to answer the setup screens (the marketing e-mail opt-in). */
    public final boolean isSetupRequired() {
        Configuration configuration = repository.findConfiguration(MemoryStore.INSTANCE.EMAIL, Configuration.VALUE_MARKETING_EMAIL_OPT_IN_REQUIRED);
        return configuration != null && Boolean.parseBoolean(configuration.getValue());
    }

    /**
     * The emails of the accounts on this device that are to be remembered ("remember_email" is
     * "1"), offered as suggestions on the sign-in screen.
     */
    public final List<String> getEmails() throws SQLException {
        List<String> emails = new ArrayList<>();
        List<Configuration> rows = repository.dao.queryBuilder().where()
                .eq(Configuration.COLUMN_KEY, Configuration.VALUE_REMEMBER_EMAIL)
                .and().eq(Configuration.COLUMN_VALUE, "1")
                .and().eq("active", Boolean.TRUE).query();
        for (Configuration row : rows) {
            String email = row.getEmail();
            if (email != null && !Configuration.NO_EMAIL.equals(email) && !emails.contains(email)) {
                emails.add(email);
            }
        }
        return emails;
    }
}
