package unnamed;

/** A binding of the object graph ({@link AppServiceLocator}): javax.inject's Provider under the graph's name. */
public interface Provider2<T> extends javax.inject.Provider<T> {
}
