package unnamed;

/** The event bus ({@link EventBus}) under another name. */
public interface EventDispatcher extends EventBusWrapper {
    static EventDispatcher getDefault() {
        return MessageBus.getDefault();
    }

    static EventDispatcher getInstance() {
        return MessageBus.getDefault();
    }
}
