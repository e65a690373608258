/*
 * Base for random-access boolean lists whose subclasses must supply addBoolean.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractBooleanList extends ModifiableList implements RandomAccess, PrimitiveBooleanList {
    public abstract void addBoolean(final boolean b);
}
