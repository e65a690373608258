package unnamed;

/**
 * Abstract base that adds no members to Cacheable.
 */
public abstract class AbstractKeyed implements Cacheable {
}
