package unnamed;

/** Request to open the upgrade (subscription) screen. */
public class UpgradeEvent extends BaseEvent {
}
