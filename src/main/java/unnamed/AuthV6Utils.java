package unnamed;

import com.dalmetix.android.http.beans.MigrationStatus;

/** Account state helpers of the v6 sign-in. */
public final class AuthV6Utils {

    private AuthV6Utils() {}

    /** Whether the account has completed its move to v6, so the v5 data is no longer synced. */
    public static boolean isV6Only(AuthV6Store store) {
        return store.getMigrationStatus() == MigrationStatus.COMPLETE;
    }
}
