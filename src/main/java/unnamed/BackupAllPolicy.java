/*
 * Exposes the backup-all-company-items policy and turns its stored value, read as whole minutes,
 * into an upload interval in milliseconds.
 */
package unnamed;

import com.dalmetix.android.database.beans.Policy;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class BackupAllPolicy extends BasePolicy {
    @Override
    public final Policy.Identifier getIdentifier() {
        return Policy.Identifier.BACKUP_ALL_COMPANY_ITEMS;
    }

    public final long getUploadIntervalMillis() {
        int minutes = 60;
        try {
            // A null or non-numeric value is logged and the 60-minute default stays, so "90" gives
            // 5,400,000 ms and null gives 3,600,000 ms.
            minutes = Integer.parseInt(Objects.requireNonNull(getValue()));
        } catch (NumberFormatException | NullPointerException e) {
            Logger2.error(e, "getUploadInterval: value '%s'", getValue());
        }
        return TimeUnit.MINUTES.toMillis(minutes);
    }
}
