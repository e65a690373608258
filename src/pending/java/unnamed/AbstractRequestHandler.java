package unnamed;

/**
 * Declares no members of its own. Its behaviour comes only from Flow.
 */
public abstract class AbstractRequestHandler implements Flow {
}
