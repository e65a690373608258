/*
 * Interface for types that expose a ContextChain through getCoroutineContext.
 */
package unnamed;

public interface CoroutineScopeOwner {
    ContextChain getCoroutineContext();
}
