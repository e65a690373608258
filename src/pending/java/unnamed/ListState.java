package unnamed;

/**
 * A state that may hold a node list and reports whether it is active.
 */
public interface ListState {
    NodeList getList();

    boolean isActive();
}
