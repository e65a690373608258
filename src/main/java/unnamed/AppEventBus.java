package unnamed;

/** The event bus ({@link EventBus}) under another name. */
public interface AppEventBus extends EventBusWrapper {
    static AppEventBus getDefault() {
        return MessageBus.getDefault();
    }

    static AppEventBus getInstance() {
        return MessageBus.getDefault();
    }
}
