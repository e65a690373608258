package unnamed;

/** Whether an "upgrade required" dialog is on screen, so a second one is not opened over it. */
public final class UpgradePrompt {
    public static boolean isShowing;

    private UpgradePrompt() {
    }
}
