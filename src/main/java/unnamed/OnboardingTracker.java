package unnamed;

/** Records that the share editor's third tab was opened (analytics are not sent from this build; the step is logged). */
public final class OnboardingTracker {

    public void track() {
        AppLog.logInfo("Share: editor's third tab shown");
    }
}
