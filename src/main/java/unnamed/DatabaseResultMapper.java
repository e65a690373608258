package unnamed;

import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.ui.settings.general.GeneralSettingsFragment;

import io.reactivex.functions.Function;

/**
 * A screen's repositories made once the secure database is open (kind 22: the general settings'
 * account settings from the secure database and user settings from the device database); the
 * database is handed on.
 */
public final class DatabaseResultMapper implements Function<SecureDatabaseHelper, SecureDatabaseHelper> {
    public final Object target;
    public final int kind;

    public DatabaseResultMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public SecureDatabaseHelper apply(SecureDatabaseHelper database) throws Exception {
        GeneralSettingsFragment fragment = (GeneralSettingsFragment) target;
        fragment.appSettings = new CountryRepository(database);
        fragment.databaseHelper = DatabaseHelperNonSecure.getInstance(fragment.requireContext());
        fragment.userSettings = new ConfigurationRepository(fragment.databaseHelper);
        return database;
    }
}
