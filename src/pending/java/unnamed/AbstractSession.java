package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

public abstract class AbstractSession implements FlowCollector {
}
