package unnamed;

/**
 * greenrobot's EventBus as the app's classes see it, under its obfuscated name: the real member names,
 * and the short names (g = post, j = postSticky, ...) handed on to them. {@link EventBus} is the bus;
 * {@link EventBusWrapper}, {@link AppEventBus} and {@link EventDispatcher} are further names of it.
 */
public interface q41 {
    /** getDefault */
    static q41 c() {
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

    default void g(Object event) {
        post(event);
    }

    default void send(Object event) {
        post(event);
    }

    default void j(Object event) {
        postSticky(event);
    }

    default void l(Object subscriber) {
        register(subscriber);
    }

    default void p(Object subscriber) {
        unregister(subscriber);
    }

    default boolean f(Object subscriber) {
        return isRegistered(subscriber);
    }

    default <T> T m(Class<T> eventType) {
        return removeStickyEvent(eventType);
    }

    default boolean n(Object event) {
        return removeStickyEvent(event);
    }

    default void b(Object event) {
        cancelEventDelivery(event);
    }

    default <T> T removeStickyEventOfType(Class<T> eventType) {
        return removeStickyEvent(eventType);
    }

    default void publish(Object event) {
        post(event);
    }
}
