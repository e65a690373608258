package unnamed;

/**
 * The event bus ({@link EventBus}) under another name, and the calls the app makes on it; {@link AppEventBus} and
 * {@link EventDispatcher} are further names of it.
 */
public interface EventBusWrapper {
    static EventBusWrapper getInstance() {
        return MessageBus.getDefault();
    }

    static EventBusWrapper instance() {
        return MessageBus.getDefault();
    }

    static EventBusWrapper getDefault() {
        return MessageBus.getDefault();
    }

    void post(Object event);

    void postSticky(Object event);

    void register(Object subscriber);

    void unregister(Object subscriber);

    boolean isRegistered(Object subscriber);

    <T> T removeStickyEvent(Class<T> eventType);

    boolean removeStickyEvent(Object event);

    void cancelEventDelivery(Object event);
}
