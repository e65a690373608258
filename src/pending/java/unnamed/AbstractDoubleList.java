/*
 * Abstract random-access list of double values that subclasses complete by implementing addDouble.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractDoubleList extends BaseMutableList implements RandomAccess, PrimitiveDoubleList {
   public abstract void addDouble(double value);
}
