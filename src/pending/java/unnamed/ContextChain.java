/*
 * Contract for a keyed context chain: fold over elements, get or remove an element by key, and add
 * another chain.
 */
package unnamed;

public interface ContextChain {
    Object fold(Object r, BinaryFunction operation);

    ContextElement get(MediaRetrieverSetter key);

    ContextChain minusKey(MediaRetrieverSetter key);

    ContextChain plus(ContextChain context);
}
