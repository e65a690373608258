package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.database.beans.Settings;

import org.joda.time.DateTime;

import java.sql.SQLException;

import io.reactivex.functions.Function;

/**
 * The account's settings as the settings screens read them (SettingsRepository's table), with the
 * account's country and trusted-device flag; load() gives one over the vault once it is open.
 */
public final class CountryRepository {
    private final SettingsRepository settings;

    public CountryRepository(SecureDatabaseHelper databaseHelper) throws SQLException {
        this.settings = new SettingsRepository(databaseHelper);
    }

    public static re1<CountryRepository> load() {
        return Result2.from(SecureDatabaseHelper.observeInstance().map(CountryRepository::new).toFlowable());
    }

    public static re1<CountryRepository> query() {
        return load();
    }

    public static Loader getInstance() {
        return new Loader();
    }

    public Settings getSetting(String key) throws DataException {
        return settings.getSetting(key);
    }

    public Settings findSetting(String key) throws DataException {
        return settings.getSetting(key);
    }

    public void upsertSetting(String key, String value) throws DataException {
        settings.saveSetting(key, value);
    }

    public void putSetting(String key, String value) throws DataException {
        settings.saveSetting(key, value);
    }

    /** The two-step verification prompt is due when it was never shown or last shown a week ago or more. */
    public boolean isPromptDue() throws DataException {
        Settings lastShown = settings.getSetting("two_step_verification_prompt_last_shown");
        if (lastShown == null || lastShown.getValue() == null || lastShown.getValue().isEmpty()) {
            return true;
        }
        return !new DateTime(lastShown.getValue()).plusDays(7).isAfterNow();
    }

    /** The account's country (the "country" setting) in the country table, or null. */
    public Country findCountry(DatabaseHelperNonSecure helper) throws DataException {
        Settings country = settings.getSetting("country");
        if (country == null) {
            return null;
        }
        try {
            return new DalmeTixDao(helper, 0).findCountry(country.getValue());
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public Country getCountry(DatabaseHelperNonSecure helper) throws DataException {
        return findCountry(helper);
    }

    /** Set to "1" once the device passed two-step verification as trusted. */
    public boolean isDeviceTrusted() throws DataException {
        Settings trusted = settings.getSetting("is_device_trusted");
        return trusted != null && "1".equals(trusted.getValue());
    }

    public boolean isTrustedDevice() throws DataException {
        return isDeviceTrusted();
    }

    /** load() with the work to do on the repository. */
    public static final class Loader {
        public <R> re1<R> execute(Function<CountryRepository, ? extends org.reactivestreams.Publisher<? extends R>> work) {
            return Result2.from(load().flatMap(work));
        }
    }
}
