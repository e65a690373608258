package unnamed;
import kotlinx.coroutines.flow.Flow;

/**
 * Empty base that adds nothing to Flow. Subclasses supply all behavior.
 */
public abstract class AbstractSinkBase implements Flow {}
