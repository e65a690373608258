package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Abstract base that adds no members to Cacheable.
 */
public abstract class AbstractKeyed implements FlowCollector {
}
