package unnamed;

/** The outcome of a developer action: on failure its message is shown as a toast. */
public final class ToastResult {
    public final boolean success;
    public final String message;

    public ToastResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
