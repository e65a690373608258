package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Empty base that adds nothing to Cacheable. Subclasses supply all behavior.
 */
public abstract class AbstractListenerBase implements FlowCollector {}
