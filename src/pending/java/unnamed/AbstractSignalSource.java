package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Has no members of its own; subclasses become Cacheable through it.
 */
public abstract class AbstractSignalSource implements FlowCollector {}
