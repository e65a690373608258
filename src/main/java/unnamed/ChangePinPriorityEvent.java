package unnamed;

/** Request to change the PIN, handled before the plain ChangePinEvent. */
public class ChangePinPriorityEvent extends BaseEvent {
}
