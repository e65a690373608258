/*
 * Abstract base type that only marks its subclasses as DataStream implementations.
 */
package unnamed;

public abstract class AbstractTaskHandle implements DataStream {
}
