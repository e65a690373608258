package unnamed;

/** The PIN switch was turned on: the PIN is to be set up. */
public class SetupPinEvent extends BaseEvent {
}
