/*
 * Subinterface of raw Callable that adds no members.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface TaskCallable extends Callable {
}
