package unnamed;

/** The event bus ({@link EventBus}) as the object graph hands it out: one default instance. */
public class MessageBus extends EventBus {
    public static volatile MessageBus defaultInstance;

    public static MessageBus getDefault() {
        MessageBus instance = defaultInstance;
        if (instance == null) {
            synchronized (MessageBus.class) {
                instance = defaultInstance;
                if (instance == null) {
                    instance = new MessageBus();
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }
}
