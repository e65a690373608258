/*
 * Static one-line wrappers around newer platform calls: SDK extension versions for extensions 30
 * and 1000000, the historical process exit reasons, and the user authentication parameters on a
 * key spec builder.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;
import android.security.keystore.KeyGenParameterSpec;

import java.util.List;

public abstract class VersionCompat {
    public static int getSdkExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and max 0 ask for the calling package's records for all processes,
        // with no count limit.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setAuthenticationParameters(KeyGenParameterSpec.Builder builder, int timeout, int authType) {
        builder.setUserAuthenticationParameters(timeout, authType);
    }

    public static int getSdkExtensionVersion1000000() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
