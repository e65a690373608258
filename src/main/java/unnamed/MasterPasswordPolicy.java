package unnamed;

import com.dalmetix.android.database.beans.Policy;

import org.joda.time.DateTime;

public final class MasterPasswordPolicy extends BasePolicy {

    @Override
    public final Policy.Identifier getIdentifier() {
        return Policy.Identifier.MASTER_PASSWORD_CHANGE;
    }

    @Override
    public final boolean isValid() {
        // Valid only when both parts of the value parse.
        return super.isValid() && getChangeDate() != null && getChangeInterval() != null;
    }

    /**
     * The value is "date,interval[,count]". Any parse failure, including a missing part, is logged
     * and gives null.
     */
    public final DateTime getChangeDate() {
        try {
            String[] split = getValue().split(",");
            return StringUtils.parseDateTime(split[0].trim());
        } catch (Exception e) {
            Logger2.logWithMessage(e, "Error of parsing policy with value " + getValue());
            return null;
        }
    }

    /**
     * Third comma-separated part, when the policy has one: how many of the latest master passwords
     * (kept in the vault by DatabaseSyncer) may not be used again. Null when absent.
     */
    public final Integer getRecentPasswordCount() {
        String[] split = getValue().split(",");
        if (split.length < 3) {
            return null;
        }
        try {
            return Integer.valueOf(split[2].trim());
        } catch (NumberFormatException e) {
            Logger2.logWithMessage(e, "Error of parsing policy with value " + getValue());
            return null;
        }
    }

    /**
     * Second comma-separated part, trimmed; for example "…, 90" gives 90.
     */
    public final Integer getChangeInterval() {
        try {
            String[] split = getValue().split(",");
            return Integer.valueOf(split[1].trim());
        } catch (Exception e) {
            Logger2.logWithMessage(e, "Error of parsing policy with value " + getValue());
            return null;
        }
    }
}
