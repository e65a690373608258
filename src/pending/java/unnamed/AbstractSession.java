package unnamed;

public abstract class AbstractSession implements Cacheable {
}
