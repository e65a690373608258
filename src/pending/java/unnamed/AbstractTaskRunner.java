package unnamed;

/**
 * Declares no members, so concrete subclasses must implement KeyParameters entirely.
 */
public abstract class AbstractTaskRunner implements KeyParameters {}
