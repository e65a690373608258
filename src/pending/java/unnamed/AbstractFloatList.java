/*
 * Abstract random-access float list; subclasses supply addFloat, and construction always passes
 * false to AbstractPrimitiveList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractFloatList extends AbstractPrimitiveList implements RandomAccess, PrimitiveCollection {
    public abstract void addFloat(float v);

    protected AbstractFloatList() {
        super(false);
    }
}
