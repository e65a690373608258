package unnamed;

public interface Subscription2 {
    boolean isActive();

    void unregister();
}
