package unnamed;

/**
 * Empty base that adds nothing to Flow. Subclasses supply all behavior.
 */
public abstract class AbstractHandlerBase implements Flow {}
