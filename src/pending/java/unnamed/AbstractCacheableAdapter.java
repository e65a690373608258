package unnamed;

/**
 * Abstract base that adds no members; subclasses supply whatever Cacheable requires.
 */
public abstract class AbstractCacheableAdapter
        implements Cacheable {
}
