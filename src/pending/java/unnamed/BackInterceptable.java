package unnamed;

/**
 * A fragment that wants a say when the user leaves its screen. onBackPressed answers true when it
 * has handled back itself or has changes that should not be dropped without asking.
 */
public interface BackInterceptable {
    boolean onBackPressed();

    /** The host activities ask under this name before they leave the screen. */
    default boolean shouldInterceptBack() {
        return onBackPressed();
    }
}
