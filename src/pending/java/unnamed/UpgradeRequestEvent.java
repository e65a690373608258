package unnamed;

/** Asks the current screen to open the upgrade (purchase) screen. */
public class UpgradeRequestEvent extends BaseEvent {
    public UpgradeRequestEvent() {
        super((Object) null);
    }
}
