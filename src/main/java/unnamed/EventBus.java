package unnamed;

/**
 * The app's event bus, also known as {@link EventBusWrapper}, {@link AppEventBus} and {@link EventDispatcher};
 * every call is handed on to greenrobot's default
 * {@link org.greenrobot.eventbus.EventBus}, so all of them, and the classes that use greenrobot's bus
 * directly, share one set of subscribers and sticky events.
 */
public class EventBus implements EventBusWrapper, AppEventBus, EventDispatcher {

    public static EventBus getDefault() {
        return MessageBus.getDefault();
    }

    private static org.greenrobot.eventbus.EventBus bus() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    @Override
    public void post(Object event) {
        bus().post(event);
    }

    @Override
    public void postSticky(Object event) {
        bus().postSticky(event);
    }

    @Override
    public void register(Object subscriber) {
        bus().register(subscriber);
    }

    @Override
    public void unregister(Object subscriber) {
        bus().unregister(subscriber);
    }

    @Override
    public boolean isRegistered(Object subscriber) {
        return bus().isRegistered(subscriber);
    }

    @Override
    public <T> T removeStickyEvent(Class<T> eventType) {
        return bus().removeStickyEvent(eventType);
    }

    @Override
    public boolean removeStickyEvent(Object event) {
        return bus().removeStickyEvent(event);
    }

    /**
     * Stops the event reaching subscribers of lower priority. greenrobot allows it only from a handler of mode POSTING;
     * the app asks from handlers of mode MAIN, where greenrobot refuses with an exception that would end the rest of the
     * handler: there the request is dropped and the handler goes on.
     */
    @Override
    public void cancelEventDelivery(Object event) {
        try {
            bus().cancelEventDelivery(event);
        } catch (org.greenrobot.eventbus.EventBusException refused) {
            Logger2.debug("event delivery goes on: " + refused.getMessage());
        }
    }
}
