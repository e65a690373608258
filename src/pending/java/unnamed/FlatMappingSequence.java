/*
 * Lazy flat-mapping sequence holding a source sequence and two functions, all passed to
 * Checks.paramNotNull at construction; the constructor only stores them, and each iterator() call
 * hands this object to a new FlatMappingIterator.
 */
package unnamed;

import java.util.Iterator;

public final class FlatMappingSequence implements ElementSequence {
    public final ElementSequence sequence;
    public final SingleArgFunction transformer;
    public final SingleArgFunction iteratorTransformer;

    public FlatMappingSequence(ElementSequence sequence, SingleArgFunction transformer, SingleArgFunction iterator) {
        Checks.paramNotNull(sequence, "sequence");
        Checks.paramNotNull(transformer, "transformer");
        Checks.paramNotNull(iterator, "iterator");
        this.sequence = sequence;
        this.transformer = transformer;
        this.iteratorTransformer = iterator;
    }

    @Override
    public final Iterator iterator() {
        return new FlatMappingIterator(this);
    }
}
