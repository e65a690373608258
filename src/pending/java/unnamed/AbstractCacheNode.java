package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Empty base. Subclasses get the Cacheable type without any shared state.
 */
public abstract class AbstractCacheNode implements FlowCollector {
}
