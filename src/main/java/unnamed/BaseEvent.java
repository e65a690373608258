package unnamed;

/**
 * Root of the event-bus events. An event may carry one value given to the constructor (a sync
 * failure carries its Throwable, read back by hasFailure); most carry none and pass null.
 */
public abstract class BaseEvent {
    public Object wrapped;

    protected BaseEvent() {
    }

    protected BaseEvent(Object wrapped) {
        this.wrapped = wrapped;
    }

    /** The failure the event carries, or null. */
    public Throwable getError() {
        return (Throwable) this.wrapped;
    }

    /** Whether the event carries a failure. */
    public boolean hasFailure() {
        return (Throwable) this.wrapped != null;
    }
}
