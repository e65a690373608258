package unnamed;

/** Hands out an instance (a system service, a lazily made object). */
public interface InstanceProvider<T> {
    T get();
}
