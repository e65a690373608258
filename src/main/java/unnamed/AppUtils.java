package unnamed;

/**
 * The app's static helpers (md5Hex, listAssets, logBundle, describeViewNode, getTimerOptions, ...) under
 * the name its Java classes call them by; they stand in {@link PasswordHash}'s companion.
 */
public abstract class AppUtils extends PasswordHash {
    private AppUtils() {
    }
}
