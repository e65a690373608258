package unnamed;

/** Base of the recycle bin list's event bus events. */
public abstract class EventBase extends BaseEvent {
}
