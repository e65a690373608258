package unnamed;

/** Whether the backup settings' upgrade dialog is on screen, so a second one is not opened over it. */
public final class UpgradeDialogState {
    public static boolean shown;

    private UpgradeDialogState() {
    }
}
