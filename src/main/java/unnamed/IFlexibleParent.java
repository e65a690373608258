package unnamed;

import java.util.List;

/**
 * The row a sub row belongs to.
 */
public interface IFlexibleParent {
    List getSubItems();
}
