package unnamed;

/** The event bus ({@link q41}) under another name. */
public interface EventDispatcher extends q41 {
    static EventDispatcher getDefault() {
        return MessageBus.getDefault();
    }

    static EventDispatcher getInstance() {
        return MessageBus.getDefault();
    }
}
