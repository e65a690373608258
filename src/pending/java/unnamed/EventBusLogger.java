/*
 * Event bus that logs each post, sticky post, cancellation, registration, unregistration and
 * sticky removal by the simple class name involved, then calls the base bus unchanged. The name is
 * read first, so a null event or subscriber fails before the base class sees it.
 */
package unnamed;

public final class EventBusLogger extends EventBus {
    public static final int logLevel = 0;

    @Override
    public final void cancelEventDelivery(TypeVisitor event) {
        Logger2.log("cancelEventDelivery: ".concat(event.getClass().getSimpleName()));
        super.cancelEventDelivery(event);
    }

    @Override
    public final void post(Object event) {
        Logger2.log("post: ".concat(event.getClass().getSimpleName()));
        super.post(event);
    }

    @Override
    public final void postSticky(Object event) {
        Logger2.log("postSticky: ".concat(event.getClass().getSimpleName()));
        super.postSticky(event);
    }

    @Override
    public final synchronized void unregister(Object subscriber) {
        // Synchronized on this bus, so the log line and the unregistration run under the same lock
        // as the bus's other synchronized calls.
        Logger2.log("unregister from subscriber: ".concat(subscriber.getClass().getSimpleName()));
        super.unregister(subscriber);
    }

    @Override
    public final void registerSubscriber(Object subscriber) {
        Logger2.log("registered at subscriber: ".concat(subscriber.getClass().getSimpleName()));
        super.registerSubscriber(subscriber);
    }

    @Override
    public final Object removeStickyEventByClass(Class eventType) {
        // Logs the name of the class itself, because this argument is a type and not an instance.
        Logger2.log("removeStickyEvent: ".concat(eventType.getSimpleName()));
        return super.removeStickyEventByClass(eventType);
    }

    @Override
    public final boolean removeStickyEventByObject(Object event) {
        Logger2.log("removeStickyEvent: ".concat(event.getClass().getSimpleName()));
        return super.removeStickyEventByObject(event);
    }
}
