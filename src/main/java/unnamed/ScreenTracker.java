package unnamed;

/** Records that the share item picker was shown (analytics are not sent from this build; the step is logged). */
public final class ScreenTracker {

    public void track() {
        AppLog.logInfo("Share: item picker shown");
    }
}
