package unnamed;

/** The event bus ({@link q41}) under another name. */
public interface AppEventBus extends q41 {
    static AppEventBus getDefault() {
        return MessageBus.getDefault();
    }

    static AppEventBus getInstance() {
        return MessageBus.getDefault();
    }
}
