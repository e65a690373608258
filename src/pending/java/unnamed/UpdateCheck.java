/*
 * Subclass whose DEFAULT instance and manager-taking constructor both pass 5 to the superclass.
 * The manager is only null-checked and is not stored.
 */
package unnamed;

public final class UpdateCheck extends CoroutineBuilders {
    public static final UpdateCheck DEFAULT = new UpdateCheck(5);

    public UpdateCheck(UpdateManager updateManager) {
        super(5);
        ConfigFlag.checkNotNull(updateManager, "appUpdateManager");
    }

    public UpdateCheck(int kind) {
        super(kind);
    }
}
