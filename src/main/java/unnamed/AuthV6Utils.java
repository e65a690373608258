package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dalmetix.android.http.beans.MigrationStatus;

/** Account state helpers of the v6 sign-in. */
public final class AuthV6Utils {

    private AuthV6Utils() {}

    /**
     * Whether the v5 data is no longer synced: the account has completed its move to v6 and the
     * remote config has turned the v5 side off ("android_v5_migration_disabled", the key the app
     * watches for it). Until then the v5 vault steps keep running beside v6, and they keep the
     * local master password version that tells a wrong password from a changed one.
     */
    public static boolean isV6Only(AuthV6Store store) {
        return store.getMigrationStatus() == MigrationStatus.COMPLETE
                && FirebaseRemoteConfig.getInstance().getBoolean("android_v5_migration_disabled");
    }
}
