/*
 * Abstract random-access collection of primitive doubles whose subclasses define how addDouble
 * stores values.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class PrimitiveDoubleList extends AbstractPrimitiveList implements RandomAccess, PrimitiveCollection  {

    public abstract void addDouble(double d);

    protected PrimitiveDoubleList(){
        super(false);
    }
}
