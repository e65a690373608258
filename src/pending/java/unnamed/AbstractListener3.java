package unnamed;
import kotlinx.coroutines.flow.Flow;

/**
 * Adds no members of its own, so subclasses supply Flow's methods.
 */
public abstract class AbstractListener3 implements Flow {
}
