package unnamed;
import kotlinx.coroutines.flow.Flow;

/**
 * Declares no members of its own. Its behaviour comes only from Flow.
 */
public abstract class AbstractRequestHandler implements Flow {
}
