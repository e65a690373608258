package unnamed;

/** The event bus ({@link q41}) under another name. */
public interface EventBusWrapper extends q41 {
    static EventBusWrapper getInstance() {
        return MessageBus.getDefault();
    }

    static EventBusWrapper instance() {
        return MessageBus.getDefault();
    }

    static EventBusWrapper getDefault() {
        return MessageBus.getDefault();
    }
}
