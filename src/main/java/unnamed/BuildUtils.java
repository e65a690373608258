package unnamed;

import android.content.pm.ApplicationInfo;

/** What kind of build is running. */
public final class BuildUtils {
    private BuildUtils() {
    }

    /** A release build: the app is not debuggable. */
    public static boolean isProduction() {
        return (AppComponentHolder.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }
}
