/*
 * Reads and writes the prompt's show count and last-shown time as string settings through
 * CountryRepository, and leaves the due check to that repository.
 */
package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Settings;

import java.sql.SQLException;

/** How often and when the two-step verification prompt was last shown (the vault's settings). */
public final class TwoStepReminder {
    private static final String SHOW_COUNT = "two_step_verification_prompt_show_count";
    private final CountryRepository settings;

    public TwoStepReminder(SecureDatabaseHelper helper) throws SQLException {
        this.settings = new CountryRepository(helper);
    }

    /** A missing count counts as 1. */
    public int getShowCount() throws DataException {
        Settings count = settings.getSetting(SHOW_COUNT);
        // The stored value must be a decimal integer; any other text throws NumberFormatException.
        return count != null ? Integer.parseInt(count.getValue()) : 1;
    }

    public boolean isDue() throws DataException {
        return settings.isPromptDue();
    }

    public void incrementShowCount() throws DataException {
        // Reads, then writes, in two separate steps; with no stored count, the first call stores
        // "2".
        settings.putSetting(SHOW_COUNT, String.valueOf(getShowCount() + 1));
    }

    public void updateLastShown() throws DataException {
        // Stored as the toString text of the clock's value.
        settings.putSetting("two_step_verification_prompt_last_shown", Clock.now().toString());
    }
}
