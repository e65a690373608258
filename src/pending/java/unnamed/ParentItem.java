package unnamed;

import java.util.List;

/**
 * A list row that holds other rows.
 */
public interface ParentItem {
    List getChildren();
}
