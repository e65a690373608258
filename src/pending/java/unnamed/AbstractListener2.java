package unnamed;
import kotlinx.coroutines.flow.Flow;

/**
 * Declares nothing itself; concrete subclasses supply every Flow method.
 */
public abstract class AbstractListener2 implements Flow {
}
