package unnamed;

/** Asks the screen in front to open the upgrade (premium) screen. */
public class UpgradeRequestEvent extends BaseEvent {
}
