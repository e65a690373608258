package unnamed;

import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Configuration;

/** The per-user configuration values of the Controller database, loaded off the caller's thread. */
public final class ConfigurationBll {
    public final ConfigurationRepository repository;

    public ConfigurationBll(ConfigurationRepository repository) {
        this.repository = repository;
    }

    public static ResultSingle<ConfigurationBll> load() {
        return ResultFactory.defer(() -> ResultFactory.just(new ConfigurationBll(
                new ConfigurationRepository(DatabaseHelperNonSecure.getHelper(AppComponentHolder.getAppContext())))));
    }

    /** The value stored under [key] for the user, or null. */
    public Configuration getConfiguration(String email, String key) {
        return repository.findConfiguration(email, key);
    }
}
