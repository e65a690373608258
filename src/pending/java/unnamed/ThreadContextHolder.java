/*
 * Context element with update and restore calls, both given a ContextChain.
 */
package unnamed;

public interface ThreadContextHolder extends ContextElement {
    void restoreThreadContext(ContextChain chain, Object value);
    Object updateThreadContext(ContextChain chain);
}
