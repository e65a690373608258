package unnamed;

/** The root of the events posted on the app's event bus. */
public abstract class BaseEvent {
    protected BaseEvent() {
    }
}
