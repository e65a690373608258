package unnamed;

import java.util.List;

/**
 * A list row that opens to show sub rows (the security score's section headers).
 */
public interface IExpandableItem {
    List getSubItems();

    boolean isExpandable();

    boolean isExpanded();

    void setExpanded(boolean expanded);

    /** A row that cannot open. */
    default boolean isLeaf() {
        return !isExpandable();
    }
}
