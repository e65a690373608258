package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Abstract base that adds no members; subclasses supply whatever Cacheable requires.
 */
public abstract class AbstractCacheableAdapter
        implements FlowCollector {
}
