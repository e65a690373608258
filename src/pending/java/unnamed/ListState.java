package unnamed;
import kotlinx.coroutines.NodeList;

/**
 * A state that may hold a node list and reports whether it is active.
 */
public interface ListState {
    NodeList getList();

    boolean isActive();
}
