package unnamed;

/**
 * Has no members of its own; subclasses become Cacheable through it.
 */
public abstract class AbstractSignalSource implements Cacheable {}
